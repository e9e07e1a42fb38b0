/*
 * Edits one education entry of a resume and returns the saved record to the caller. initEnv reads
 * the entry and resume ids from the launching intent, which are 0 when absent. initView wires up
 * the degree spinner and the graduation pickers, and the title bar's save button runs
 * saveEducatioinInfo. The spinner and pickers write into degree_id and yearhehe, and the save
 * posts these with the trimmed school and major text. On a reply, the parsed data goes back in a
 * RESULT_OK intent and the screen finishes.
 */
package com.weldarix.tongxiangbang.biz.person.activitys;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.widget.DateSelectorDialog;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.EducationJson;

import java.util.Calendar;

/**
 * @Description 教育经历
 */

public class PersonEducatHistoryActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemSelectedListener {
    private EditText et_school_name, et_professional;
    /**
     * Id of the entry being edited, posted unchanged; it is 0 when the intent carries none.
     */
    private int education_id;
    TextView tv_graduate;
    private Spinner education_spinner;
    private Intent intent;
    private Resources r;
    private DateSelectorDialog dialog;
    private int resume_id;
    /**
     * Zero-based position of the chosen row in the degree array, set by onItemSelected and posted
     * as the degree value.
     */
    private int degree_id;

    private void initEnv() {
        intent = getIntent();
        r = getResources();
        education_id = intent.getIntExtra("education_id", 0);
        resume_id = intent.getIntExtra("resume_id", 0);
    }

    private void initView() {
        et_school_name = (EditText) findViewById(R.id.et_school_name);
        et_professional = (EditText) findViewById(R.id.et_professional);
        tv_graduate = (TextView) findViewById(R.id.tv_graduate);
        education_spinner = (Spinner) findViewById(R.id.education_spinner);
        // Spinner rows come from the degree string array, so a position maps straight to its index
        // there; the closed spinner uses layout_training_time and the open list uses the platform
        // dropdown row.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, R.layout.layout_training_time, r.getStringArray(R.array.degree));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        education_spinner.setAdapter(adapter);
        education_spinner.setOnItemSelectedListener(this);
        dialog = new DateSelectorDialog(mContext);
        // When this dialog reports a pick, it stores both year and month and writes them into the
        // graduation label as year 年 month 月 text.
        dialog.setOnClickListener(new DateSelectorDialog.onClickListener() {
            @Override
            public void onClick(int year, int month) {
                yearhehe = year;
                mouthhehe = month;
                tv_graduate.setText(String.format("%s年%s月", year, month));

            }
        });
        findViewById(R.id.ll_graduate).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                // The picker starts at the current year; yearhehe changes only when a year is
                // confirmed, so a cancelled pick leaves the shown year to be posted.
                int year = calendar.get(Calendar.YEAR);
                // 月份从0开始计算，0-11
                int mouth = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // No date-set listener is passed, so the year is read by the custom positive
                // button below, which replaces the default confirm action.
                DatePickerDialog datePickDialog = new DatePickerDialog(mContext, null,
                        year, mouth, day);
                DatePicker datePicker = datePickDialog.getDatePicker();
                datePicker.setMaxDate(System.currentTimeMillis()); // 最多只能当前日期
                // With both flags off, only the two buttons can close the dialog.
                datePickDialog.setCancelable(false);
                // 点击dialog以外不消失
                datePickDialog.setCanceledOnTouchOutside(false);
                datePickDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface Dialog, int which) {

                                // 得到时间
                                DatePickerDialog datePickDialog1 = (DatePickerDialog) Dialog;
                                DatePicker datePicker = datePickDialog1
                                        .getDatePicker();
                                // Only the year is kept and shown; the picked month and day are
                                // dropped, and mouthhehe keeps whatever value it had.
                                yearhehe = datePicker.getYear();
                                tv_graduate.setText(datePicker.getYear() + "");
                            }
                        });
                datePickDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                // Cancelling leaves yearhehe and the label untouched.
                                dialog.cancel();
                            }

                        });
                datePickDialog.show();
            }
        });

    }

    /**
     * 保存教育经历
     */
    final void saveEducatioinInfo() {
        String school = et_school_name.getText().toString().trim();
        String room = et_professional.getText().toString().trim();
        String graduate = tv_graduate.getText().toString().trim();

        // Blank school, major or graduation text stops the save here with a toast, before any
        // progress dialog or request.
        if (TextUtils.isEmpty(school)
                || TextUtils.isEmpty(room)
                || TextUtils.isEmpty(graduate)
                || TextUtils.isEmpty(String.valueOf(degree_id))) {
            Toast.makeText(mContext, "信息填写不完整....", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgressDialog("正在保存....");
        // Each row is a name/value pair for the POST body; graduate sends yearhehe rather than the
        // label text, so it is 0 if no year was ever confirmed.
        String postParams[][] = {
                {"education_id",
                        String.valueOf(education_id)},
                {"resume_id",
                        String.valueOf(resume_id)},
                {"school_name", school},
                {"position", room},
                {"degree", String.valueOf(degree_id)},
                {"graduate", yearhehe + ""},
        };

        UploaddataUtil.dopost(AppUrlMaker.setUserEducation(), postParams, new DoPostCallback() {

            @Override
            public void onError(Exception e) {
                System.out.println("setUserEducation e = " + e.getMessage());
                hideDialog();
                Toast.makeText(mContext, "保存失败..请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void callback(String t) {
                System.out.println("setUserEducation t = " + t);
                hideDialog();
                // The reply is parsed as EducationJson, and its data goes back under the key
                // "edutcation", which the caller must read with that exact spelling.
                EducationJson json = new Gson().fromJson(t, EducationJson.class);
                Intent intent = new Intent();
                intent.putExtra("edutcation", json.data);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setLeftImageResource(R.drawable.btn_back);
        titleBar.setLeftBtnClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Finishing here sets no result, so the caller gets the platform's default
                // cancelled result.
                finish();// 返回
            }
        });
        titleBar.setTitleText("教育经历");
        titleBar.setRightText("保存");
        titleBar.setRightTextColor(getResources().getColor(
                R.color.title_right_text));
        titleBar.setRightClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                saveEducatioinInfo();
            }
        });
        return true;
    }

    @Override
    protected void doCreate() {
        // initEnv must run first because initView reads the Resources that initEnv stores in r.
        initEnv();
        initView();
    }

    /**
     * *********************** 选择时间 **********************************
     **/
    int mouthhehe, yearhehe;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_educational_background;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_graduate:
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // The position is stored as-is, so the first degree in the array is sent as 0.
        degree_id = pos;
        System.out.println("degree_id = " + degree_id);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

}
