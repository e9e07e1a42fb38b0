/*
 * Declares the personal-area job and profile requests: reading, posting, editing, deleting,
 * refreshing and sharing jobs, following users and hunters, sending a resume, and updating
 * personal and company data. Each method takes a Context, the request fields as separate values,
 * and a DoPostCallback for the reply. The fields are Strings except jobList's int page. Every
 * method returns void, so results reach the caller only through that callback.
 */
package com.weldarix.tongxiangbang.service;

import android.content.Context;

import com.weldarix.tongxiangbang.net.content.DoPostCallback;

/**
 * EditMessageImpl implements this by turning each argument into one named form field. Adding or
 * reordering parameters here means changing that class in step. Since nearly all fields are plain
 * Strings, the compiler will not catch two swapped arguments, such as tradeid and professionid in
 * addJob or editJob.
 */
public interface IPersonService {
    //获取职位详情
    public void getdetailJob(Context context, String userid, String jobid, String hunterid,
                             String huntjobid, String userid1,
                             final DoPostCallback callback);

    //获取单个职位
    public void getJob(Context context, String userid, String jobid,
                       DoPostCallback callback);

    //关注用户
    public void addFollow(Context context, String truename, String userid,
                          String followuserid,
                          DoPostCallback callback);

    //关注hunter
    public void addHunter(Context context, String hunter_truename, String hunterid,
                          String userid, String jobid, DoPostCallback callback);

    //发布职位
    public void addJob(Context context, String userid, String jobname, String tradeid,
                       String professionid, String cityid, String salary,
                       String address, String contacts, String contactsmobile,
                       String contactsemail, String reward, String rewarddescription,
                       String duty, DoPostCallback callback);

    //删除职位
    public void deleteJob(Context context, String userid, String jobid,
                          DoPostCallback callback);


    //修改职位
    public void editJob(Context context, String userid, String jobid, String jobname,
                        String tradeid, String professionid,
                        String cityid, String salary, String address,
                        String contacts, String contactsmobile, String contactsemail,
                        String reward, String rewarddescription,
                        String duty, DoPostCallback callback);


    //修改个人信息
    public void editMessageUrl(Context context, String userId, String truename, String gender,
                               String birthYear, String hometown, String mobileData,
                               String cityId, final DoPostCallback callback);


    //修改公司信息
    public void uppersonenterprisedata(Context context, String userId, String companyname
            , String companyaddress, String description, final DoPostCallback callback);

    //获取职位列表
    public void jobList(Context context, String userid, int page, String type,
                        DoPostCallback callback);


    //刷新职位
    public void refreshJob(Context context, String userid, String jobid,
                           DoPostCallback callback);

    //发表简历
    public void sendResume(Context context, String sendTruename, String userId,
                           String jobId, String hunterJobId, DoPostCallback callback);

    //企业加入推广
    public void setCompanyPromote(Context context, String userId,
                                  String status,
                                  DoPostCallback callback);

    //企业加入认证
    public void setCompanyVerify(Context context, String userId,
                                 String registerNum,
                                 DoPostCallback callback);

    //分享职位
    public void shareJob(Context context, String userId, String jobId,
                         DoPostCallback callback);
}
