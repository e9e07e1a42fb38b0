/*
 * Implements the personal-area job and profile requests by posting form data. Each method looks up
 * its endpoint from AppUrlMaker and packs its arguments into a String[][] of {key, value} pairs,
 * keyed by snake_case field names. It then passes the endpoint, the pairs and the caller's
 * DoPostCallback to UploaddataUtil.dopost. No state is kept between calls apart from the log tag,
 * so the methods can be called in any order.
 */
package com.weldarix.tongxiangbang.service.impl;

import android.content.Context;
import android.util.Log;

import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.IPersonService;

public class EditMessageImpl implements IPersonService {
    /**
     * Log tag, the simple class name "EditMessageImpl"; only editMessageUrl writes with it.
     */
    private final String TAG = EditMessageImpl.class.getSimpleName();


    //获取职位详情
    @Override
    public void getdetailJob(Context context, String userid, String jobid, String hunterid,
                             String huntjobid, String userid1,
                             final DoPostCallback callback) {

        // Two user ids are sent: userid becomes user_id and userid1 becomes current_user_id, so
        // callers must pass them in this order; hunterid and huntjobid become hunter_id and
        // hunter_job_id.
        UploaddataUtil.dopost(AppUrlMaker.detailJob(), new String[][]{{"user_id", userid},
                        {"job_id", jobid}, {"hunter_id", hunterid},
                        {"hunter_job_id", huntjobid}, {"current_user_id", userid1}},
                callback);
    }

    //获取单个职位数据
    @Override
    public void getJob(Context context, String userid, String jobid, DoPostCallback callback) {
        // Looks a job up by the user_id and job_id pair; deleteJob, refreshJob and shareJob send
        // this same pair to their own endpoints.
        UploaddataUtil.dopost(AppUrlMaker.getJob(), new String[][]{{"user_id", userid},
                {"job_id", jobid}}, callback);
    }

    //关注用户
    @Override
    public void addFollow(Context context, String truename, String userid, String followuserid,
                          DoPostCallback callback) {
        // truename travels with the two ids: userid becomes user_id and followuserid becomes
        // follow_user_id.
        UploaddataUtil.dopost(AppUrlMaker.addFollow(), new String[][]{{"truename", truename},
                        {"user_id", userid}, {"follow_user_id", followuserid}},
                callback);
    }

    //关注hunter
    @Override
    public void addHunter(Context context, String hunter_truename, String hunterid,
                          String userid, String jobid, DoPostCallback callback) {
        // Same shape as addFollow but keyed on the hunter, with job_id added and the name sent as
        // hunter_truename.
        UploaddataUtil.dopost(AppUrlMaker.addHunter(), new String[][]{{"hunter_truename", hunter_truename},
                        {"hunter_id", hunterid}, {"user_id", userid}, {"job_id", jobid}},
                callback);
    }

    //发布职位
    @Override
    public void addJob(Context context, String userid, String jobname, String tradeid,
                       String professionid, String cityid, String salary, String address,
                       String contacts, String contactsmobile, String contactsemail, String reward,
                       String rewarddescription, String duty, DoPostCallback callback) {
        // Thirteen fields are posted. editJob sends the same keys plus job_id, so a new job field
        // has to be added to both arrays and both interface signatures.
        UploaddataUtil.dopost(AppUrlMaker.addJob(), new String[][]{{"user_id", userid},
                        {"job_name", jobname}, {"trade_id", tradeid},
                        {"profession_id", professionid}, {"city_id", cityid}, {"salary", salary},
                        {"address", address}, {"contacts", contacts}, {"contacts_mobile", contactsmobile},
                        {"contacts_email", contactsemail}, {"reward", reward},
                        {"reward_description", rewarddescription}, {"duty", duty}}, callback);
    }

    //删除职位
    @Override
    public void deleteJob(Context context, String userid, String jobid,
                          DoPostCallback callback) {
        UploaddataUtil.dopost(AppUrlMaker.deleteJob(), new String[][]{{"user_id", userid},
                {"job_id", jobid}}, callback);
    }

    //修改职位
    @Override
    public void editJob(Context context, String userid, String jobid, String jobname,
                        String tradeid, String professionid,
                        String cityid, String salary, String address,
                        String contacts, String contactsmobile, String contactsemail,
                        String reward, String rewarddescription,
                        String duty, DoPostCallback callback) {
        // job_id, placed right after user_id, names the job being changed; every other key matches
        // addJob.
        UploaddataUtil.dopost(AppUrlMaker.editJob(), new String[][]{{"user_id", userid},
                        {"job_id", jobid}, {"job_name", jobname}, {"trade_id", tradeid},
                        {"profession_id", professionid}, {"city_id", cityid}, {"salary", salary},
                        {"address", address}, {"contacts", contacts}, {"contacts_mobile", contactsmobile},
                        {"contacts_email", contactsemail}, {"reward", reward},
                        {"reward_description", rewarddescription}, {"duty", duty}},
                callback);
    }

    //修改个人信息
    @Override
    public void editMessageUrl(Context context, String userId, String truename, String gender, String birthyYear,
                               String hometown, String mobileData, String cityid, final DoPostCallback callback) {
        // Writes every field at info level under the class tag before sending, so the exact values
        // posted can be checked in logcat.
        Log.i(TAG, "user_id = " + userId + ",truename = " + truename + ",gender = " + gender
                + ",birth_year = " + birthyYear + ",hometown = " + hometown + ",mobile_data = " + mobileData
                + ",city_id = " + cityid);
        // The pairs list city_id before mobile_data, the reverse of the parameter order, so match
        // keys to arguments by name, not by position.
        UploaddataUtil.dopost(AppUrlMaker.getUserInfoUrl(), new String[][]{{"user_id", userId},
                {"truename", truename}, {"gender", gender}, {"birth_year", birthyYear},
                {"hometown", hometown},
                {"city_id", cityid}, {"mobile_data", mobileData}}, callback);
    }

    //个人中心-修改公司信息
    @Override
    public void uppersonenterprisedata(Context context, String userId, String companyname
            , String companyaddress, String description, final DoPostCallback callback) {
        // The company address is sent under the plain key address, the same key job posts use. The
        // trailing comma after the last pair is legal in a Java array initializer.
        UploaddataUtil.dopost(AppUrlMaker.setCompanyInfo(), new String[][]{{"user_id", userId},
                {"company_name", companyname},
                {"address", companyaddress}, {"description", description},
        }, callback);
    }

    @Override
    public void jobList(Context context, String userid, int page, String type, DoPostCallback callback) {
        // page is an int turned into text by concatenation, so page 3 is sent as "3"; type + ""
        // leaves a String unchanged, except that a null type is sent as the text "null".
        UploaddataUtil.dopost(AppUrlMaker.jobList(), new String[][]{{"user_id", userid},
                {"page", page + ""}, {"type", type + ""}}, callback);
    }

    //刷新职位
    @Override
    public void refreshJob(Context context, String userid, String jobid, DoPostCallback callback) {
        UploaddataUtil.dopost(AppUrlMaker.refreshJob(), new String[][]{{"user_id", userid},
                {"job_id", jobid}}, callback);
    }

    //发表简历
    @Override
    public void sendResume(Context context, String sendTruename, String userId, String jobId, String hunterJobId, DoPostCallback callback) {
        // The pairs reorder the arguments: userId and jobId come first, then sendTruename as
        // send_truename, then hunter_job_id.
        UploaddataUtil.dopost(AppUrlMaker.sendResume(), new String[][]{{"user_id", userId},
                {"job_id", jobId}, {"send_truename", sendTruename},
                {"hunter_job_id", hunterJobId}}, callback);
    }

    //企业加入推广
    @Override
    public void setCompanyPromote(Context context, String userId, String status, DoPostCallback callback) {
        // status is forwarded exactly as given, with no check on its value.
        UploaddataUtil.dopost(AppUrlMaker.setCompanyPromote(), new String[][]{{"user_id", userId},
                {"status", status}}, callback);
    }

    //企业加入认证
    @Override
    public void setCompanyVerify(Context context, String userId, String registerNum, DoPostCallback callback) {
        // registerNum is sent as register_num with no check on its format.
        UploaddataUtil.dopost(AppUrlMaker.setCompanyVerify(), new String[][]{{"user_id", userId},
                {"register_num", registerNum}}, callback);
    }

    //分享职位
    @Override
    public void shareJob(Context context, String userId, String jobId,
                         DoPostCallback callback) {
        UploaddataUtil.dopost(AppUrlMaker.shareJob(), new String[][]{{"user_id", userId},
                {"job_id", jobId}}, callback);
    }
}
