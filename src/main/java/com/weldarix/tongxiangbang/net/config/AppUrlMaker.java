/*
 * Builds the address of each server request the app makes by joining the host read through
 * UrlHosts with a fixed query fragment in makeUrl. Nearly all fragments share the m=Home&c=Api
 * prefix and differ only in the a= action name, so each public method stands for one action.
 * getVoteResultUrl takes its fragment from UrlPaths instead, and getThridLoginUrl returns a fixed
 * absolute address. The class holds no state, so the builders may be called in any order, and each
 * call looks up the host afresh.
 */
package com.weldarix.tongxiangbang.net.config;

/**
 * Every member is static and there are no fields, so callers use the methods directly without an
 * instance.
 */
public class AppUrlMaker {

     /**抢单列表**/
	public static String awardPosition(){

		// The host is fetched on each call rather than cached, so the address follows whatever
		// APP_MAIN_ADDRESS yields at call time; the action myHunterJobList differs from
		// hunterJobList further down by its my prefix, and the two are separate a= values.
		return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=myHunterJobList");
	}

    /**我的抢单企业**/
    public static String awardCompany(){

        // Uses the same action as hunterCompanyList near the end, so the two methods return
        // identical addresses, and a change to one does not carry over to the other.
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=hunterCompanyList");
    }
    /**发送简历列表**/
    public static String deliverCount(){

        // The method name and the action differ: this returns the candidateList action.
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=candidateList");
    }
    /**猎头列表**/
    public static String moneyPerson(){

        // The method name and the action differ: this returns the hunterList action.
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=hunterList");
    }

    /**
     * 首页接口
     */
    public static String getHomeUrl(){
        return makeUrl(UrlHosts.getHttpMainAddress(), "m=Home&c=Api&a=main");

    }

    /**
     * 获得地区
     */
    public static String getArea() {
        return makeUrl(UrlHosts.getHttpMainAddress(), "m=Home&c=Api&a=area");
    }

    /**
     * 获得行业
     */
    public static String getTrade() {
        return makeUrl(UrlHosts.getHttpMainAddress(), "m=Home&c=Api&a=trade");
    }

    /**
     * 获得职位
     */
    public static String getProfession() {
        return makeUrl(UrlHosts.getHttpMainAddress(), "m=Home&c=Api&a=profession");
    }

    /**
     * 行业，选择
     */
    public static String getSearchTradeUrl() {
        // Returns the same address as getTrade, built from an identical fragment; the two are
        // separate methods, so editing one leaves the other as it was.
        return makeUrl(UrlHosts.getHttpMainAddress(), "m=Home&c=Api&a=trade");
    }

    /**
     * 职位，选择
     */
    public static String getSearchPositionUrl() {
        // Gives the same result as getProfession, for the same reason that getSearchTradeUrl
        // matches getTrade.
        return makeUrl(UrlHosts.getHttpMainAddress(), "m=Home&c=Api&a=profession");
    }

    /**
     * 获得登录
     */
    public static String getLoginUrl() {
        // The address carries only the m, c and a parameters, with action login.
        return makeUrl(UrlHosts.getHttpMainAddress(), "m=Home&c=Api&a=login");
    }

    /**
     * 第三方登录
     */
    public static String getThridLoginUrl() {
        // Bypasses makeUrl and UrlHosts: the fixed absolute address ignores the configured host,
        // and its query uses m=api with a=connect rather than the Home/Api pair, so switching
        // servers through APP_MAIN_ADDRESS leaves this address unchanged.
        return "http://www.training-site.example/api/index.php?m=api&a=connect";
    }

    /**
     * 投票结果
     */
    public static String getVoteResultUrl() {
        // Appends the UrlPaths fragment for VOTE_RESULT, which is "&a=detailVote", straight after
        // the host, so the result has no m or c parameter: host H gives "H&a=detailVote", whereas
        // getLoginUrl gives "Hm=Home&c=Api&a=login".
        return makeUrl(UrlHosts.getHttpMainAddress(), UrlPaths.getVoteResultUrlPath());
    }
    

    /**
     * 注册猎头账号
     */
    public static String getRegisterResultUrl(){

        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=register");
    }

    /**
     *  寻求签名code
     */
    public static String getsecuritycodeUrl(){

        // UrlPaths also stores the action a=code, as "&a=code" under REGISTER_YAN_ZHENG_MA, but
        // this builder does not read that table and uses its own full Home/Api fragment.
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=code");
    }

    /**
     * 上传头像
     */
    public static String getuploadAvatarUrl(){

        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=uploadAvatar");
    }

    /**
     * 重置密码
     */
    public static String getresetpasswordUrl(){

        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=resetPassword");
    }

    /**
     * 绑定用户信息 （修改）
     */
    public static String getUserInfoUrl(){

        // Returns the setUserInfo action, a write action despite the get prefix on the method
        // name.
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=setUserInfo");
    }

    /**
     * 设置用户更多信息
     */
    public static String getMoreUserInfoUrl(){

        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=setUserMoreInfo");
    }

    /**
     * 微招列表
     */
    public static String getMeWork(){

        // The method name and the action differ: this returns the sendJobList action.
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=sendJobList");
    }

    // ----------添加好友-------------
    /**
     * 搜索联系人
     */
    public static String getsearchfriendsUrl() {
        // The action is searchHxUser, which the method name does not show.
        return makeUrl(UrlHosts.getHttpMainAddress(), "m=Home&c=Api&a=searchHxUser");
    }

    public static String getaddfriendsUrl() {
        return makeUrl(UrlHosts.getHttpMainAddress(), "m=Home&c=Api&a=addHxFriend");
    }
    // end...................

    public static String hxOneFriendsList() {

        return makeUrl(UrlHosts.getHttpMainAddress(), "m=Home&c=Api&a=hxOneFriendsList");
    }
    public static String hxTwoFriendsList() {

        return makeUrl(UrlHosts.getHttpMainAddress(), "m=Home&c=Api&a=hxTwoFriendsList");
    }
    public static String createHxGroup() {
        return makeUrl(UrlHosts.getHttpMainAddress(), "m=Home&c=Api&a=createHxGroup");
    }
    public static String getConversationGroup() {
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=getConversationGroup");
    }

    public static String getConversationUser(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=getConversationUser");
    }
    public static String getConversationGroupUser(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=getConversationGroupUser");
    }
    public static String agreeHxFriend(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=agreeHxFriend");
    }
    public static String deleteHxFriend(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=deleteHxFriend");
    }
    /**群聊添加成员**/
    public static String batchAddHxGroupUser(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=batchAddHxGroupUser");
    }
    /**邀请用户列表**/
    public static String batchAddHxGroupUserList(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=batchAddHxGroupUserList");
    }
    /**编辑群聊**/
    public static String editHxGroup(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=editHxGroup");
    }
    /**删除群聊**/
    public static String deleteHxGroup(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=deleteHxGroup");
    }
    /**测试添加环信好友**/
    public static String addHxFriendTest() {
        return makeUrl(UrlHosts.getHttpMainAddress(), "m=Home&c=Api&a=addHxFriendTest");
    }
    /**删除群员**/
    public static String deleteHxGroupUser() {
        return makeUrl(UrlHosts.getHttpMainAddress(), "m=Home&c=Api&a=deleteHxGroupUser");
    }
    /**获取我的简历信息**/
    public static String getResumeDetail() {
        // The action is detailResume, not the method name's word order, so search for detailResume
        // when matching this builder to the server side.
        return makeUrl(UrlHosts.getHttpMainAddress(), "m=Home&c=Api&a=detailResume");
    }
    /**推荐给猎头**/
    public static String addHunter() {
        return  makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=addHunter");
    }

    /**
     * 设置企业信息
     */
    public static String setCompanyInfo() {
        return makeUrl(UrlHosts.getHttpMainAddress(), "m=Home&c=Api&a=setCompanyInfo");
    }
    /**
     * 企业发布简历页面
     */
    public static String pushList() {
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=pushList");
    }
    /**
     * 发布页面添加暂停的时间--跟重活用同一个接口
     */
    public static String editJob() {
        return makeUrl(UrlHosts.getHttpMainAddress(), "m=Home&c=Api&a=editJob");
    }
    /**我投递的职位**/
    public static String myHunterCandidateList(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=myHunterCandidateList");
    }
    /**我投递的职位（公司）**/
    public static String searchHunterJob(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=searchHunterJob");
    }
    /**推荐给指定猎头**/
    public static String sendResume() {
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=sendResume");
    }
    public static String uploadLicense() {
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=uploadLicense");
    }
    public static String uploadLogo() {
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=uploadLogo");
    }
    public static String verifyCode() {
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=verifyCode");
    }
    public static String setUserDescription() {
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=setUserDescription");
    }
    public static String setUserEducation() {
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=setUserEducation");
    }
    public static String setUserJobExperience() {
        // setUserJobExperience, addUserJobExperience and deleteUserJobExperience are three
        // distinct actions, and this class does not choose among them.
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=setUserJobExperience");
    }
    public static String setUserExpectJob() {
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=setUserExpectJob");
    }

    //----nearby----
    public static String searchCompanyJob(){

        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=searchCompanyJob");
    }

    public static String searchContactsJob(){

        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=searchContactsJob");
    }

    public static String deleteHunterCompany(){

        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=deleteHunterCompany");
    }

    /**
     * Joins the two strings by plain concatenation and adds no separator, so anything needed
     * between host and query, such as a question mark, must already end the configured address.
     * Example: address "H/index.php?" with params "m=Home&c=Api&a=login" gives
     * "H/index.php?m=Home&c=Api&a=login". An empty address returns params alone, and StringBuffer
     * appends a null address as the text null, followed by params.
     */
    private static String makeUrl(String address, String params) {
    	
        // Each call gets a fresh buffer, so concurrent builders share nothing here.
        final StringBuffer sb = new StringBuffer();
        sb.append(address).append(params);
        return sb.toString();
    }

    /**
     * 企业认证
     */
    public static String setCompanyVerify(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=setCompanyVerify");
    }
    /**意见反馈**/
    public static String feedback() {
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=feedback");
    }
    /*******client*******/
    public static  String followList(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=followList");
    }
    public static  String addFollow(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=addFollow");
    }
    public static  String deleteFollow(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=deleteFollow");
    }
    public static  String contacts(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=contacts");
    }

    public static String confirmHunterFee(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=confirmHunterFee");
    }
    //------------
    public static String detailNews(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=detailNews");
    }

    public static String hideCompanyList(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=hideCompanyList");
    }
    public static String addHideCompany(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=addHideCompany");
    }
    public static String deleteHideCompany(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=deleteHideCompany");
    }



//-------------------------------------------------------------
    public static String newsList(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=newsList");
    }
    public static String getCompanyInfo(){
        // Its name pairs with setCompanyInfo above, but it sends a separate a= value.
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=getCompanyInfo");
    }
    public static String shareJob(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=shareJob");
    }
    public static String getJob(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=getJob");
    }
    public static String detailJob(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=detailJob");
    }
    public static String uploadHxGroupLogo(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=uploadHxGroupLogo");
    }
    public static String bindChannelId(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=bindChannelId");
    }

    public static String sendJobStatus(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=sendJobStatus");
    }

    public static String hunterCandidateList(){
        // Differs from myHunterCandidateList above only by the my prefix in the action, and each
        // is its own a= value.
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=hunterCandidateList");
    }

    public static String setCandidateJobStatus(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=setCandidateJobStatus");
    }
    public static String hunterCandidateJobStatus(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=hunterCandidateJobStatus");
    }

    public static String candidateJobStatus(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=candidateJobStatus");
    }
    public static String jobList(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=jobList");
    }
    public static String applyHunterFee(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=applyHunterFee");
    }
    public static String setCompanyPromote(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=setCompanyPromote");
    }
    public static String searchJob(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=searchJob");
    }
    public static String option(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=option");
    }
    public static String editOption(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=editOption");
    }
    public static String deleteHunter(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=deleteHunter");
    }
    public static String hxGroupList(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=hxGroupList");
    }
    public static String hxGroupUserList(){
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=hxGroupUserList");
    }
    public static String deleteJob() {
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=deleteJob");
    }
    public static String deleteUserJobExperience() {
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=deleteUserJobExperience");
    }
    public static String addUserJobExperience() {
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=addUserJobExperience");
    }
    public static String hunterJobList() {
        // The action hunterJobList is distinct from myHunterJobList, which awardPosition uses.
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=hunterJobList");
    }
    public static String hunterCompanyList() {
        // Same action and result as awardCompany near the top of the class.
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=hunterCompanyList");
    }
    public static String detailUserMoreInfo() {
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=detailUserMoreInfo");
    }
    public static String showUserInfo() {
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=showUserInfo");
    }
    public static String addJob() {
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=addJob");
    }
    public static String agreeHunter() {
        return makeUrl(UrlHosts.getHttpMainAddress(), "m=Home&c=Api&a=agreeHunter");
    }
    public static String hunterFeeList() {
        return makeUrl(UrlHosts.getHttpMainAddress(), "m=Home&c=Api&a=hunterFeeList");
    }
    public static String searchNearbyJob() {
        return makeUrl(UrlHosts.getHttpMainAddress(), "m=Home&c=Api&a=searchNearbyJob");
    }
    public static String searchCustomJob() {
        return makeUrl(UrlHosts.getHttpMainAddress(), "m=Home&c=Api&a=searchCustomJob");
    }
    public static String refreshJob() {
        return makeUrl(UrlHosts.getHttpMainAddress(), "m=Home&c=Api&a=refreshJob");
    }
    public static String refreshResume() {
        return makeUrl(UrlHosts.getHttpMainAddress(), "m=Home&c=Api&a=refreshResume");
    }
    public static String searchResume() {
        return makeUrl(UrlHosts.getHttpMainAddress(), "m=Home&c=Api&a=searchResume");
    }
    public static String version(){
        // As with every Home/Api builder, a new endpoint is added by a method of this shape that
        // passes its own a= action to makeUrl along with the shared host.
        return makeUrl(UrlHosts.getHttpMainAddress(),"m=Home&c=Api&a=version");
    }


}
