/*
 * Shows one candidate's delivery status for one job: a profile header, a timeline of status steps
 * and an optional contact button. doCreate runs initEnv, then initView, then initData. initEnv
 * picks the status endpoint from the start_type extra and reads the user and job ids. initData
 * fetches the status and hands the step list to updataStateUI. For an unread step the user picks
 * pass or fail and submits it, which posts the choice and rebuilds the timeline from the reply,
 * while user_id, job_id, start_type and hunterUser carry state between the fetch, the rows and the
 * click handler.
 */
package com.weldarix.tongxiangbang.biz.person.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.DeliverCountUserModel;
import com.weldarix.tongxiangbang.service.model.DeliverDataJson;
import com.weldarix.tongxiangbang.service.model.DeliverState;
import com.weldarix.tongxiangbang.service.model.HunterUser;
import com.weldarix.tongxiangbang.service.model.I_MutiTypesModel;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class DeliverStateActivity extends BaseActivity implements View.OnClickListener{
    final String TAG = DeliverStateActivity.class.getSimpleName();

    private ImageView iv_avatar;
    private TextView tv_username;
    private TextView tv_gender;
    private TextView tv_profession;
    private TextView tv_company;
    private TextView tv_hometown_name;
    private TextView check_resume_detail;
    private LinearLayout ll_state_list;//状态列表
    /**
     * Candidate id sent with both status requests and passed to the profile and resume screens;
     * taken from user when given, else from the user_id extra.
     */
    String user_id;
    private Intent mIntent;
    String job_id;
    private LayoutInflater mInflater;
    Button btn_contact_to_hunter;//联系猎人或者赏金企业
    /**
     * Candidate shown in the header; null when the caller passed only ids, in which case initData
     * fills it from send_user in the reply.
     */
    DeliverCountUserModel user;
    /**
     * Name of the launching screen; it selects the fetch endpoint, the contact button label and
     * the unread row layout.
     */
    String start_type;
    /**
     * Status fetch endpoint; stays null if start_type matches none of the three known values.
     */
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deliver_state;
    }

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setLeftImageResource(R.drawable.back_icon);
        titleBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setTitleText("投递状态");
        return true;
    }

    @Override
    protected void doCreate() {
        // Order matters: initData writes to views found by initView, and it needs url, ids and
        // mInflater set by initEnv.
        initEnv();
        initView();
        initData();

    }

    private void initView() {
        iv_avatar = (ImageView) findViewById(R.id.iv_avatar);
        iv_avatar.setOnClickListener(this);
        tv_username = (TextView) findViewById(R.id.tv_username);
        tv_gender = (TextView) findViewById(R.id.tv_gender);
        tv_profession = (TextView) findViewById(R.id.tv_profession);
        tv_company = (TextView) findViewById(R.id.tv_company);
        tv_hometown_name = (TextView) findViewById(R.id.tv_hometown_name);
        check_resume_detail = (TextView)findViewById(R.id.check_resume_detail);
        check_resume_detail.setOnClickListener(this);
        ll_state_list = (LinearLayout) findViewById(R.id.ll_state_list);
        btn_contact_to_hunter = (Button) findViewById(R.id.btn_contact_to_hunter);
        btn_contact_to_hunter.setOnClickListener(this);

    }

    private void initEnv() {
        mInflater = LayoutInflater.from(mContext);
        mIntent = getIntent();
        start_type = mIntent.getStringExtra("start_type");
        Log.i(TAG,"start_type = "+start_type);
        // The first branch uses the hunter-side endpoint; the other two share candidateJobStatus.
        if("PersonMeAwardPersonActivity".equals(start_type)){//个人中心---悬赏企业
            url = AppUrlMaker.hunterCandidateJobStatus();
        }else if("PersonAwardPositionActivity".equals(start_type)){//悬赏职位
            url = AppUrlMaker.candidateJobStatus();
        }else if("PersonPositionManageActivity".equals(start_type)){//职位管理
            url = AppUrlMaker.candidateJobStatus();
        }
        // A serialized user wins over the loose user_id and job_id extras, which are read only
        // when it is absent.
        user = (DeliverCountUserModel) mIntent.getSerializableExtra("user");
        if(user!=null){
            user_id = user.getUser_id();
            job_id =user.getJob_id();
        }else {
            user_id = mIntent.getStringExtra("user_id");
            job_id = mIntent.getStringExtra("job_id");
        }

    }

    private void initData() {
        // Draws the header at once from the intent's user; with null nothing is drawn until the
        // reply arrives.
        updataUserUI(user);
        showProgressDialog("正在加载...");
        UploaddataUtil.dopost(url, new String[][]{{"job_id", job_id}, {"user_id", user_id}}, new DoPostCallback() {

            @Override
            public void onError(Exception e) {
                Log.i(TAG, "投递状态---> e = " + e);
                // A failed request only closes the dialog, leaving the header and an empty
                // timeline.
                hideDialog();
            }

            @Override
            public void callback(String t) {
                hideDialog();
                Log.i(TAG, "投递状态---> t = " + t);
                // The reply is parsed twice: first into the generic model just to read code and
                // msg, then, on code "200", into DeliverDataJson for the data payload.
                I_MutiTypesModel imt = new Gson().fromJson(t,I_MutiTypesModel.class);
                if("200".equals(imt.getCode())){
                DeliverDataJson dsj = new Gson().fromJson(t,DeliverDataJson.class);
                Log.i(TAG,"投递状态---> dsj = "+dsj);

                // Only callers that passed ids without a user get the header filled from the
                // response.
                if(user == null){
                    user = dsj.data.send_user;
                    updataUserUI(user);
                }
                updataHuterUI(hunterUser);
                updataStateUI(dsj.data.send);
                // is_hunter "0" hides the contact button; any other value labels it by start_type,
                // shows it and keeps data.user so the button's click can open that person's
                // profile.
                if("0".equals(dsj.data.is_hunter)){//不显示"联系猎人按钮"
                    btn_contact_to_hunter.setVisibility(View.GONE);
                }else{
                    //显示"联系猎人按钮"
                    if("PersonMeAwardPersonActivity".equals(start_type)){//赏金企业
                        btn_contact_to_hunter.setText("联系悬赏企业");
                    }else if("PersonAwardPositionActivity".equals(start_type)){//猎人 赏金企业
                        btn_contact_to_hunter.setText("联系赏金猎人");
                    }else if("PersonPositionManageActivity".equals(start_type)){//职位管理
                        btn_contact_to_hunter.setText("联系赏金猎人");
                    }
                    btn_contact_to_hunter.setVisibility(View.VISIBLE);
                   hunterUser =  dsj.data.user;
                }
                }else{
                    // Any code other than "200" shows the server message and closes the screen.
                    Toast.makeText(mContext,imt.getMsg(),Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }

    /**
     * Fills the header from usr, falling back to the bundled default avatar when the avatar URL is
     * empty; does nothing for null.
     */
    final void updataUserUI(DeliverCountUserModel usr){
        Log.i(TAG, "initData ======>user = " + usr);
        if (usr != null) {
            if (!TextUtils.isEmpty(usr.getAvatar())) {
                Picasso.with(mContext).load(usr.getAvatar()).into(iv_avatar);
            } else {
                iv_avatar.setImageResource(R.drawable.default_avatar);
            }
            tv_username.setText(usr.getTruename());
            tv_gender.setText(usr.getGender_value());
            tv_profession.setText(usr.getProfession_name());
            tv_company.setText(usr.getCompany());
            tv_hometown_name.setText(usr.getHometown_value());
        }
    }
    /**
     * Contact target from the last reply whose is_hunter was not "0"; read by the contact button
     * handler.
     */
    HunterUser hunterUser;
    /**
     * Has an empty body, so calls to it change nothing on screen.
     */
    final void updataHuterUI(HunterUser hunterUser){
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        switch (vId) {
            // The avatar opens the candidate's profile with the job context; the resume link
            // passes only user_id.
            case R.id.iv_avatar:
                startActivity(new Intent(mContext,PersonalDetailActivity.class)
                .putExtra("job_id",job_id)
                .putExtra("user_id",user_id));
                break;
            case R.id.check_resume_detail:
                Intent intent = new Intent(mContext, ResumeDetailActivity.class);
                intent.putExtra("user_id", user_id);
                startActivity(intent);
                break;
            case R.id.btn_contact_to_hunter:
                Intent intent1 = new Intent(mContext, PersonalDetailActivity.class);
                // Reads hunterUser, which is set in the same reply branch that makes this button
                // visible.
                intent1.putExtra("user_id", hunterUser.user_id);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Rebuilds the timeline from scratch in list order. A "1" step is appended and the loop goes
     * on; the first "-1" or "0" step is appended and the loop stops there; any other status adds
     * nothing. Example: statuses 1, 1, -1, 1 give two passed rows, then one unread row, and the
     * fourth step is not drawn.
     */
    protected void updataStateUI(List<DeliverState> list) {
        ll_state_list.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View item = null;

            // ds is the list element itself, so the pass and fail buttons below change its status
            // in place before submit reads it.
            final DeliverState ds = list.get(i);

            //根据状态绘制界面
            int res_id = 0;

        /*
        状态 -1 未读，还可以修改
        状态 0 不通过，或暂不打赏
        状态 1 通过，可以打赏
        */
            if ("-1".equals(ds.status)) {
                View view_itme_unread = null;
                // Launched from PersonMeAwardPersonActivity, the unread row uses the variant that
                // only shows the name; every other start type gets the pass/fail controls.
                res_id = (!"PersonMeAwardPersonActivity".equals(start_type))?R.layout.layout_deliver_state_status_unread:R.layout.layout_deliver_state_status_unread_mehunter;
                view_itme_unread = mInflater.inflate(res_id, null);
                if(!"PersonMeAwardPersonActivity".equals(start_type)){
                    final ImageButton ib_pass1 = (ImageButton) view_itme_unread.findViewById(R.id.ib_pass1);
                    final ImageButton ib_pass2 = (ImageButton) view_itme_unread.findViewById(R.id.ib_pass2);
                    Button btn_submit = (Button) view_itme_unread.findViewById(R.id.btn_submit);
                    TextView tv_name = (TextView) view_itme_unread.findViewById(R.id.tv_name);
                    TextView tv_did_name = (TextView) view_itme_unread.findViewById(R.id.tv_did_name);
                    tv_name.setText(ds.name);
                    // Index 5, the sixth step, labels its fail choice 暂不打赏; every other index uses
                    // 未通过.
                    if(i==5){
                        tv_did_name.setText("暂不打赏");
                    }else{
                        tv_did_name.setText("未通过");
                    }
                    // The two buttons act as a radio pair: each swaps both images and sets
                    // ds.status to "1" for pass or "0" for fail.
                    ib_pass1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ib_pass1.setImageResource(R.drawable.pass_2);
                            ib_pass2.setImageResource(R.drawable.not_pass_1);
                            ds.status = "1";
                        }
                    });
                    ib_pass2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ib_pass2.setImageResource(R.drawable.pass_2);
                            ib_pass1.setImageResource(R.drawable.not_pass_1);
                            ds.status = "0";
                        }
                    });
                    btn_submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //提交状态
                            if ("-1".equals(ds.status)) {
                                // Status still "-1" means no choice was made, so nothing is sent.
                                Toast.makeText(mContext, "请您选择当前的状态...", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            showProgressDialog("正在加载...");
                            // Posts the chosen status for this step id; the reply carries the
                            // refreshed step list.
                            UploaddataUtil.dopost(AppUrlMaker.setCandidateJobStatus(), new String[][]{{"user_id", user_id}, {"job_id", job_id}, {"id", ds.id}, {"status", ds.status}}, new DoPostCallback() {
                                @Override
                                public void onError(Exception e) {
                                    hideDialog();
                                }

                                @Override
                                public void callback(String t) {
                                    hideDialog();
                                    Log.i(TAG, "setCandidateJobStatus---> t = " + t);
                                    DeliverDataJson dsj = new Gson().fromJson(t,DeliverDataJson.class);
                                    Log.i(TAG,"setCandidateJobStatus---> dsj = "+dsj);
                                    // Unlike the initial fetch, a failed submit keeps the screen
                                    // open and only shows the message.
                                    if (!"200".equals(dsj.getCode())) {
                                        showPromptMessage(dsj.getMsg());
                                        return;
                                    }
                                    // Redraws the whole timeline, so this row is replaced by
                                    // whatever the server now reports for the step.
                                    updataStateUI(dsj.data.send);
                                    if("0".equals(dsj.data.is_hunter)){//不显示"联系猎人按钮"
                                        btn_contact_to_hunter.setVisibility(View.GONE);
                                    }else{
                                        //显示"联系猎人按钮"
                                        btn_contact_to_hunter.setVisibility(View.VISIBLE);
                                        // The button is shown here without setting its label, so
                                        // it keeps the text from the initial fetch or the layout.
                                        hunterUser =  dsj.data.user;
                                        updataHuterUI(hunterUser);
                                        //录用  统计
                                        String str = ds.name;
                                        // The luyong_id analytics event fires only when the
                                        // submitted step's name is 录用 and is_hunter is not "0".
                                        if("录用".equals(str)){
                                            MobclickAgent.onEvent(DeliverStateActivity.this,"luyong_id");
                                        }
                                    }
                                }
                            });

                        }
                    });
                }else{
                    ((TextView)view_itme_unread.findViewById(R.id.tv_name)).setText(ds.name);
                }
                ll_state_list.addView(view_itme_unread);
                // Ends the loop: steps after the first unread one are not drawn.
                break;
            }

            //已读
            if ("0".equals(list.get(i).status)) {
                // A failed step uses the read layout with a red name and circle, hides iv_line3,
                // and ends the timeline.
                res_id = R.layout.layout_deliver_state_status_readed;
                item = mInflater.inflate(res_id, null);
                ImageView iv_line3 = (ImageView) item.findViewById(R.id.iv_line3);
                ImageView iv_circle1 = (ImageView) item.findViewById(R.id.iv_circle1);
                TextView tv_name = (TextView) item.findViewById(R.id.tv_name);
                TextView tv_deliver_time = (TextView) item.findViewById(R.id.tv_deliver_time);
                tv_name.setTextColor(Color.parseColor("#f2415e"));
                tv_name.setText(list.get(i).name);
                tv_deliver_time.setText(list.get(i).time_value);
                iv_circle1.setImageResource(R.drawable.circle_red);
                iv_line3.setVisibility(View.GONE);
                ll_state_list.addView(item);
                break;
            }
            //已读
            if ("1".equals(list.get(i).status)) {
                // Passed step; drawing continues with the next step.
                res_id = R.layout.layout_deliver_state_status_readed;

                item = mInflater.inflate(res_id, null);
                //判断位置
                ImageView iv_line1 = (ImageView) item.findViewById(R.id.iv_line1);
                ImageView iv_line3 = (ImageView) item.findViewById(R.id.iv_line3);
                ImageView iv_circle1 = (ImageView) item.findViewById(R.id.iv_circle1);
                TextView tv_name = (TextView) item.findViewById(R.id.tv_name);
                TextView tv_deliver_time = (TextView) item.findViewById(R.id.tv_deliver_time);
                TextView tv_count = (TextView) item.findViewById(R.id.tv_count);
                // The first step hides iv_line1 and the last hides iv_line3; a one-step list hides
                // both.
                if (i == 0) {//第一个点
                    iv_line1.setVisibility(View.GONE);
                }
                if (i == list.size() - 1) {//最后一个点
                    iv_line3.setVisibility(View.GONE);
                }
                // Passed rows never show the count field.
                tv_count.setVisibility(View.GONE);
                tv_name.setText(list.get(i).name);
                tv_deliver_time.setText(list.get(i).time_value);
                // pass_2 is the same image the pass button shows when selected.
                iv_circle1.setImageResource(R.drawable.pass_2);
                ll_state_list.addView(item);

            }

        }

    }
}
