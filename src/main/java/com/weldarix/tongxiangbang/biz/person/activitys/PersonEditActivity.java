/*
 * Loads one user's resume and shows its profile, job intention, education, work experience and
 * description; the resume's owner can also edit each section. doCreate runs initEnv, initView and
 * initData in that order: the first reads the target user_id and works out isOwn, the second binds
 * views and shows edit controls only when isOwn is true, and the third posts the request and fills
 * every section from the parsed result. Each edit control opens another screen for a result with
 * its own request code, and onActivityResult uses that code to refresh the matching section.
 * mDetailMode holds the loaded resume, and the experience list inside it is changed in place, then
 * redrawn.
 */
package com.weldarix.tongxiangbang.biz.person.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.OptionActivity;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.Education;
import com.weldarix.tongxiangbang.service.model.ExpectJob;
import com.weldarix.tongxiangbang.service.model.Experience;
import com.weldarix.tongxiangbang.service.model.ResumeDetailMode;
import com.weldarix.tongxiangbang.service.model.ResumeDetailModeJson;
import com.weldarix.tongxiangbang.service.model.User;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 类描述:编辑简历
 */
public class PersonEditActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Log tag used by every Log.i call in this class.
     */
    final String TAG = PersonEditActivity.class.getSimpleName();

    /**
     * Parsed from the "user_id" string extra; -1 when the extra is missing or empty.
     */
    private int user_id;
    /**
     * True when the shown resume belongs to the signed-in user; every edit, add, delete and
     * refresh control depends on it.
     */
    private boolean isOwn;
    /**
     * Set only in initData's callback, then read by onClick, refreshResume, the delete callback
     * and onActivityResult; its job_experience list is mutated in place and redrawn from there.
     */
    ResumeDetailMode mDetailMode;

    private Button btn_refresh;
    /**
     * Set in initEnv and used by updataExperience to inflate one row per experience.
     */
    private LayoutInflater mInflater;

    private LinearLayout ll_user_info;
    private ImageButton ib_edit_userinfo;
    private ImageView iv_avatar;
    private TextView tv_username;
    private TextView tv_position;
    private TextView tv_company;
    private TextView tv_hometown;
    private TextView tv_phone;
    private TextView tv_email;

    private ImageButton ib_edit_intention;
    private TextView tv_salary;
    private TextView tv_post;
    private TextView tv_trade;
    private TextView tv_area;

    private ImageButton ib_edit_edu;
    private TextView tv_school_name;
    private TextView tv_professional;
    private TextView tv_degree;
    private TextView tv_graduate;
    private ImageButton ib_add_experience;

    private LinearLayout ll_experience;
    private ImageButton ib_edit_feature;
    private TextView tv_description;

    /**
     * These request codes must stay distinct, because onActivityResult picks the section to
     * refresh from the code alone.
     */
    private final int REQUEST_CODE_EDIT_USERINFO = 100;
    private final int REQUEST_CODE_EDIT_INTENTION = 101;
    private final int REQUEST_CODE_EDIT_EDU = 102;
    private final int REQUEST_CODE_ADD_EXPERIENCE = 103;
    private final int REQUEST_CODE_EDIT_FEATURE = 104;
    private final int REQUEST_CODE_EDIT_EXPERIENCE = 105;

    private Intent mIntent;

    /**
     * Shows a progress dialog before the request; both callback paths hide it, so any new exit
     * path must also call hideDialog.
     */
    private void initData() {
        showProgressDialog(null);
        UploaddataUtil.dopost(
                AppUrlMaker.getResumeDetail(),
                new String[][] {
                        {"user_id", String.valueOf(user_id)}
                },
                new DoPostCallback() {

                    @Override
                    public void callback(final String t) {
                        Log.i(TAG, "getResumeDetail ====>" + t);
                        // Gson maps the raw response text onto ResumeDetailModeJson; the resume
                        // itself sits under its data field.
                        ResumeDetailModeJson json = new Gson().fromJson(t, ResumeDetailModeJson.class);
                        // mDetailMode stays null if the response has no data. The edit and add
                        // buttons then only show a toast; onActivityResult reads mDetailMode too.
                        mDetailMode = json == null ? null : json.data;
                        if (mDetailMode != null) {
                            updataUserInfo(mDetailMode.user);
                            updataIntention(mDetailMode.expect_job);
                            updataEducation(mDetailMode.education);
                            updataExperience(mDetailMode.job_experience);
                            // The description comes from the nested resume object, not from the
                            // user object.
                            updataDescription(mDetailMode.resume.description);
                        } else {
                            Toast.makeText(mContext, "获取个人信息失败...", Toast.LENGTH_SHORT).show();
                        }

                        hideDialog();
                    }
                    @Override
                    public void onError(Exception e) {
                        // On a network error mDetailMode keeps its previous value, which is null
                        // on first load, so later clicks other than back and edit-profile only
                        // show the failure toast.
                        e.printStackTrace();
                        hideDialog();
                    }
                });
    }

    private void initEnv() {
        mInflater = LayoutInflater.from(mContext);
        mIntent = getIntent();
        String id = mIntent.getStringExtra("user_id");
        // Integer.valueOf parses the extra, for example "42" to 42; text that is not a number
        // throws NumberFormatException here.
        user_id = TextUtils.isEmpty(id) ? -1 : Integer.valueOf(id);
        // isOwn decides whether every edit, add and refresh control below is shown or wired, so
        // initView must run after this. If the intent has no "user_id", user_id is -1 and the
        // comparison fails.
        isOwn = user_id == Integer.valueOf(UserUtils.getUserId(mContext));
    }

    private void initView() {
        // Back is wired for every viewer, owner or not.
        findViewById(R.id.bar_back).setOnClickListener(this);
        ll_user_info = (LinearLayout) findViewById(R.id.layout_tag_userinfo);
        // The bar_edit button is looked up inside the user-info block; onClick's R.id.bar_edit
        // case handles it as "edit profile".
        ib_edit_userinfo = (ImageButton) ll_user_info.findViewById(R.id.bar_edit);
        ib_edit_userinfo.setOnClickListener(this);
        ib_edit_userinfo.setVisibility(isOwn? View.VISIBLE: View.GONE);
        iv_avatar = (ImageView)ll_user_info.findViewById(R.id.iv_avatar);
        tv_username = (TextView)ll_user_info.findViewById(R.id.tv_username);
        tv_position = (TextView)ll_user_info.findViewById(R.id.tv_position);
        tv_company = (TextView)ll_user_info.findViewById(R.id.tv_company);
        tv_hometown = (TextView)ll_user_info.findViewById(R.id.tv_hometown);
        tv_phone = (TextView)ll_user_info.findViewById(R.id.tv_phone);
        tv_email = (TextView)ll_user_info.findViewById(R.id.tv_email);

        ib_edit_intention = (ImageButton) findViewById(R.id.tag_edit_btn_intention);
        ib_edit_intention.setOnClickListener(this);
        ib_edit_intention.setVisibility(isOwn? View.VISIBLE: View.GONE);
        tv_salary = (TextView) findViewById(R.id.tv_salary);
        tv_post = (TextView) findViewById(R.id.tv_post);
        tv_trade = (TextView) findViewById(R.id.tv_trade);
        tv_area = (TextView) findViewById(R.id.tv_area);

        ib_edit_edu = (ImageButton) findViewById(R.id.tag_edit_btn_edu);
        ib_edit_edu.setOnClickListener(this);
        ib_edit_edu.setVisibility(isOwn ? View.VISIBLE : View.GONE);
        tv_school_name = (TextView) findViewById(R.id.tv_school_name);
        tv_professional = (TextView) findViewById(R.id.tv_professional);
        tv_degree = (TextView) findViewById(R.id.tv_degree);
        tv_graduate = (TextView) findViewById(R.id.tv_graduate);

        ib_add_experience = (ImageButton) findViewById(R.id.tag_add_btn_experience);
        ib_add_experience.setOnClickListener(this);
        ib_add_experience.setVisibility(isOwn ? View.VISIBLE : View.GONE);
        ll_experience = (LinearLayout) findViewById(R.id.ll_experience);

        ib_edit_feature = (ImageButton) findViewById(R.id.tag_edit_btn_feature);
        ib_edit_feature.setOnClickListener(this);
        ib_edit_feature.setVisibility(isOwn ? View.VISIBLE : View.GONE);
        tv_description = (TextView) findViewById(R.id.tv_description);

        btn_refresh = (Button) findViewById(R.id.btn_refresh);
        // For other users the refresh button is hidden and never gets a listener, so refreshResume
        // can only run for the owner.
        if (isOwn) {
            btn_refresh.setOnClickListener(this);
        } else {
            btn_refresh.setVisibility(View.GONE);
        }

    }

    /**
     * 发布简历
     */
    private void refreshResume() {
        // Reached only from onClick, whose null guard makes sure mDetailMode and its resume_id are
        // loaded. Unlike initData, no progress dialog is shown.
        UploaddataUtil.dopost(
                AppUrlMaker.refreshResume(),
                new String[][] {
                        {"resume_id", mDetailMode.resume.resume_id},
                        {"user_id", String.valueOf(user_id)}
                },
                new DoPostCallback() {
                    @Override
                    public void callback(String t) {
                        Log.i(TAG, "refreshResume()----> t = " + t);
                        // Success is judged by the substring "200" appearing anywhere in the
                        // response, for example {"code":200}; any other response passes silently
                        // with no message.
                        if (!TextUtils.isEmpty(t) && t.contains("200")) {
                            showPromptMessage("发布成功");
                        }
                    }
                    @Override
                    public void onError(Exception e) {
                        // Errors are only logged, and nothing is shown to the user.
                        Log.i(TAG, "refreshResume()----> e = " + e);
                    }
                }
        );
    }

    /**
     * Called with the server's user on load and with the locally stored user after the profile
     * editor returns.
     */
    final void updataUserInfo(User u) {
        tv_username.setText(u.getTruename());
        tv_position.setText(u.getProfession_name());
        tv_company.setText(u.getCompany());
        tv_hometown.setText(u.getHometown_value());
        tv_phone.setText(u.getMobile_data());
        tv_email.setText(u.getEmail_data());
        // When the avatar URL is empty, Picasso is skipped and the ImageView keeps whatever it
        // showed before.
        if (!TextUtils.isEmpty(u.getAvatar())) {
            Picasso.with(mContext).load(u.getAvatar()).into(iv_avatar);
        }
    }

    /**
     * Shows the *_value fields, which are the display texts, while the ids stay in mDetailMode for
     * the editor intents.
     */
    final void updataIntention(ExpectJob expect_job) {
        tv_salary.setText(expect_job.salary_value);
        tv_post.setText(expect_job.profession_id_value);
        tv_trade.setText(expect_job.trade_id_value);
        tv_area.setText(expect_job.city_id_value);
    }

    /**
     * Shows the school, major, degree text and graduation field; the education id stays in
     * mDetailMode for the editor intent.
     */
    final void updataEducation(Education education) {
        tv_school_name.setText(education.school_name);
        tv_professional.setText(education.position);
        tv_degree.setText(education.degree_value);
        tv_graduate.setText(education.graduate);
    }

    /**
     * Clears and rebuilds all rows from the list each time, so after every add, edit or delete the
     * caller changes mDetailMode.job_experience first and then calls this.
     */
    final void updataExperience(List<Experience> experiences) {
        ll_experience.removeAllViews();
        for (final Experience experience : experiences) {
            // With a null parent, the root layout params of the row XML are not applied; the rows
            // are added to ll_experience below.
            View v = mInflater.inflate(R.layout.item_lay_company_job_experience, null, false);
            TextView tv_experience_time = (TextView) v.findViewById(R.id.tv_experience_time);
            // Shows the range as start, "至", end, for example "2015-01 至 2017-06".
            tv_experience_time.setText(experience.start_time + " 至 " + experience.end_time);
            ((TextView)v.findViewById(R.id.tv_company_name)).setText(experience.company_name);
            ((TextView)v.findViewById(R.id.tv_duties_name)).setText(experience.profession);
            // Only the owner gets long-click delete and click-to-edit on a row; for others the
            // rows are display-only.
            if (isOwn) {
                v.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The confirm dialog has a cancel button that does nothing and a confirm
                        // button that sends the delete request.
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setMessage("确定删除这条工作经历吗？");
                        builder.setNegativeButton("取消", null);
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showProgressDialog("");
                                // The delete request identifies the row by its resume_id and
                                // job_experience_id, both taken from the captured Experience.
                                UploaddataUtil.dopost(
                                        AppUrlMaker.deleteUserJobExperience(),
                                        new String[][] {
                                                {"resume_id", experience.resume_id},
                                                {"job_experience_id", experience.job_experience_id}
                                        },
                                        new DoPostCallback() {
                                            @Override
                                            public void callback(String t) {
                                                Log.i(TAG, "deleteUserJobExperience t = " + t);
                                                hideDialog();
                                                // Any response that reaches callback removes the
                                                // entry locally by equals and redraws; the response
                                                // text is only logged.
                                                mDetailMode.job_experience.remove(experience);
                                                updataExperience(mDetailMode.job_experience);
                                            }
                                            @Override
                                            public void onError(Exception e) {
                                                hideDialog();
                                                Log.i(TAG, "deleteUserJobExperience e = " + e.getMessage());
                                            }
                                        });
                            }
                        });
                        builder.create().show();
                        // Returning true consumes the long press, so the row's click listener does
                        // not also start the editor.
                        return true;
                    }
                });

                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PersonWorkExperienceActivity.class);
                        // The row's Experience goes to the editor as an extra; the edited copy
                        // comes back under the same "experience" key and is read with
                        // getSerializableExtra.
                        intent.putExtra("experience", experience);
                        startActivityForResult(intent, REQUEST_CODE_EDIT_EXPERIENCE);
                    }
                });
            }

            ll_experience.addView(v);
        }
    }

    final void updataDescription(String description) {
        tv_description.setText(description);
    }

    /**
     * Passes user_id as a String, because initEnv reads it with getStringExtra.
     */
    public static void launch(Activity activity, String user_id) {
        Intent intent = new Intent(activity, PersonEditActivity.class);
        intent.putExtra("user_id", user_id);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout that holds every view id looked up in initView.
        return R.layout.activity_person_edit;
    }

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        return false;
    }

    @Override
    protected void doCreate() {
        // Order matters: initView reads isOwn and mInflater from initEnv, and initData's callback
        // writes into views bound by initView.
        initEnv();
        initView();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code except RESULT_CANCELED is treated as a saved edit.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_CODE_EDIT_USERINFO:
                    // The profile editor's result is not read from data; the updated user is
                    // reloaded from UserUtils instead.
                    User u = UserUtils.getUser(mContext);
                    Log.i(TAG, "result u = " + u);
                    updataUserInfo(u);
                    break;
                case REQUEST_CODE_EDIT_INTENTION:
                    ExpectJob intention = (ExpectJob) data.getSerializableExtra("expect_job");
                    updataIntention(intention);
                    break;
                case REQUEST_CODE_EDIT_EDU:
                    // The key "edutcation" must match, character for character, the key the
                    // education editor puts its result under.
                    Education edu = (Education) data.getSerializableExtra("edutcation");
                    updataEducation(edu);
                    break;
                case REQUEST_CODE_EDIT_FEATURE:
                    // The new description arrives as a plain string extra under "description".
                    String featrue = data.getStringExtra("description");
                    updataDescription(featrue);
                    break;
                case REQUEST_CODE_ADD_EXPERIENCE:
                    Experience addExperience = (Experience) data.getSerializableExtra("experience");
                    // A new experience is appended at the end of the list, so it appears as the
                    // last row.
                    mDetailMode.job_experience.add(addExperience);
                    updataExperience(mDetailMode.job_experience);
                    break;
                case REQUEST_CODE_EDIT_EXPERIENCE:
                    Experience editExperience = (Experience) data.getSerializableExtra("experience");
                    // The edited entry is matched by job_experience_id and replaced at the same
                    // index, which keeps row order; for example, an edited id found at index 2 is
                    // removed and reinserted at index 2.
                    for (int i=0; i<mDetailMode.job_experience.size(); i++) {
                        Experience experience = mDetailMode.job_experience.get(i);
                        if (editExperience.job_experience_id.equals(experience.job_experience_id)) {
                            mDetailMode.job_experience.remove(i);
                            mDetailMode.job_experience.add(i, editExperience);
                        }
                    }
                    updataExperience(mDetailMode.job_experience);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // 简历没有加载成功时，只有返回和编辑个人信息可用
        if (mDetailMode == null && v.getId() != R.id.bar_back && v.getId() != R.id.bar_edit) {
            Toast.makeText(mContext, "获取个人信息失败...", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (v.getId()) {
            case R.id.bar_back:
                onBackPressed();
                break;
            case R.id.bar_edit:
                // 编辑个人信息
                Toast.makeText(mContext, "编辑个人信息", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.setClass(mContext, PersonMessageActivity.class);
                intent.putExtra("start_type", PersonEditActivity.class.getSimpleName());
                // The profile editor gets the id as a String, the same form this screen receives
                // it in.
                intent.putExtra("user_id", String.valueOf(user_id));
                startActivityForResult(intent, REQUEST_CODE_EDIT_USERINFO);
                break;
            case R.id.tag_edit_btn_intention:
                Intent intention = new Intent();
                intention.setClass(mContext, OptionActivity.class);
                intention.putExtra("start_type", "edit_intention");
                // The ids are held as strings in the model and are parsed to Integer extras for
                // the editor screens.
                intention.putExtra("resume_id", Integer.valueOf(mDetailMode.expect_job.resume_id));
                intention.putExtra("expect_job_id", Integer.valueOf(mDetailMode.expect_job.expect_job_id));
                startActivityForResult(intention, REQUEST_CODE_EDIT_INTENTION);
                break;
            case R.id.btn_refresh:
                refreshResume();
                break;
            case R.id.tag_edit_btn_edu:
                Intent edu = new Intent(mContext, PersonEducatHistoryActivity.class);
                edu.putExtra("education_id", Integer.valueOf(mDetailMode.education.education_id));
                // The education editor takes its resume_id from expect_job, not from the resume
                // object.
                edu.putExtra("resume_id", Integer.valueOf(mDetailMode.expect_job.resume_id));
                startActivityForResult(edu, REQUEST_CODE_EDIT_EDU);
                break;
            case R.id.tag_add_btn_experience:
                // At most 5 experiences can be added; with 5 rows a toast is shown and no editor
                // opens. The limit is checked only here, before adding.
                if (mDetailMode.job_experience.size() >= 5) {
                    Toast.makeText(mContext, "最多添加5条工作经历", Toast.LENGTH_SHORT).show();
                    break;
                }
                Intent experience = new Intent(mContext, PersonWorkExperienceActivity.class);
                experience.putExtra("resume_id", Integer.valueOf(mDetailMode.resume.resume_id));
                startActivityForResult(experience, REQUEST_CODE_ADD_EXPERIENCE);
                break;
            case R.id.tag_edit_btn_feature:
                Intent feature = new Intent(mContext, PsersonalLightSpotActivity.class);
                feature.putExtra("resume_id", Integer.valueOf(mDetailMode.resume.resume_id));
                // The light-spot screen gets the user id from the loaded resume, parsed to an
                // Integer.
                feature.putExtra("user_id", Integer.valueOf(mDetailMode.user.getUser_id()));
                startActivityForResult(feature, REQUEST_CODE_EDIT_FEATURE);
                break;
        }
    }

}
