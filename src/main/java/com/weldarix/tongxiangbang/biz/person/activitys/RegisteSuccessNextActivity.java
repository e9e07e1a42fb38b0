/*
 * Runs the form that completes a user's profile after registration: name, gender, birthday,
 * hometown, phone number and current city. Taps reach onClick, which opens OptionActivity for
 * gender or an area (onActivityResult reads the pick) or a date dialog for the birthday. The
 * labels on screen double as the stored answers, and city_id and hometown_id hold the ids behind
 * the area labels. editMessageData reads these back, turns the gender label into a code, requires
 * all six fields, then posts them through the person service. On a 200 reply it replaces the saved
 * user and moves to MainActivity.
 */
package com.weldarix.tongxiangbang.biz.person.activitys;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.AppCtx;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.home.activitys.MainActivity;
import com.weldarix.tongxiangbang.biz.person.ItemData;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.OptionActivity;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.Userjson;

import java.util.Calendar;

/**
 * 注册完成之后，必须要做的补充完整资料的页面
 * 注意：这里保存用户信息的时候，一定要全部都有，缺一不可
 * 头像暂时不做上传动作
 */
public class RegisteSuccessNextActivity extends BaseActivity implements View.OnClickListener{

    final String TAG = RegisteSuccessNextActivity.class.getSimpleName();

    /**
     * Request codes tell onActivityResult which OptionActivity launch a result belongs to.
     */
    private final int REQUEST_CODE_SELECT_GENDER = 100;
    private final int REQUEST_CODE_SELECT_BIRTHDAY = 101;
    private final int REQUEST_CODE_SELECT_HOMETOWN = 102;
    private final int REQUEST_CODE_SELECT_CUR_CITY = 103;

    private Button btn_commite;
    private RelativeLayout rl_gender,rl_birthday,rl_current_city,rl_hometown;

    private EditText et_username,et_phone_number;
    private TextView tv_gender,tv_birthday,tv_current_city,tv_hometown;

    /**
     * Last items picked from OptionActivity, sent back to it as "selected_area" on the next
     * launch; null until the first pick.
     */
    private ItemData selected_city,selected_hometown;

    /**
     * Ids sent on submit in place of the shown area names; onActivityResult overwrites them with
     * the picked item's id.
     */
    private String city_id = "1";//用户当前所在城市id
    private String hometown_id = "1";//用户家乡的ID

    /**
     * Gender code: 0 is 保密, 1 is 男, 2 is 女; passed to the picker as the current choice.
     */
    private int selected_gender = 0;

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleTextColor(getResources().getColor(R.color.colorPrimary));
        titleBar.setBackgroundResource(R.color.colorPrimary);
        titleBar.setTitleTextColor(getResources().getColor(R.color.white));
        titleBar.setTitleText(getResources().getString(R.string.fill_in_individual_information));
        titleBar.setRightText(getResources().getString(R.string.commit));
        titleBar.setRightTextColor(getResources().getColor(R.color.white));
        titleBar.setLeftImageResource(R.drawable.back_btn_selector);
        titleBar.setLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title bar's right-hand commit text is hidden; submission goes through btn_commite
        // instead.
        titleBar.hideRight();
        return true;
    }

    @Override
    protected void doCreate() {
        initEnv();
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registe_success_next;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing intent leaves the earlier choice and labels unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_GENDER:
                    // The code is turned into a label; any code other than 1 or 2 shows 保密 because
                    // of the default set before the switch, e.g. code 2 shows 女, which
                    // editMessageData later maps back to "2".
                    selected_gender = data.getIntExtra("selected_gender", 0);
                    String gender = "保密";
                    switch (selected_gender) {
                        case 0:
                            gender = "保密";
                            break;
                        case 1:
                            gender = "男";
                            break;
                        case 2:
                            gender = "女";
                            break;
                    }
                    tv_gender.setText(gender);
                    break;
                case REQUEST_CODE_SELECT_CUR_CITY:
                    // The extra is cast straight to ItemData and its fields are read, so a result
                    // without "item_data" would fail here.
                    selected_city = (ItemData) data.getSerializableExtra("item_data");
                    Log.i(TAG, "REQUEST_CODE_SELECT_CITY ---> selected_city = " + selected_city);
                    tv_current_city.setText(selected_city.name);
                    // Only the id is submitted; the name is just for display and for the non-empty
                    // check.
                    city_id = selected_city.id;
                    break;
                case REQUEST_CODE_SELECT_HOMETOWN:
                    selected_hometown = (ItemData) data.getSerializableExtra("item_data");
                    Log.i(TAG, "REQUEST_CODE_SELECT_HOMETOWN ---> selected_hometown = " + selected_hometown);
                    hometown_id = selected_hometown.id;
                    tv_hometown.setText(selected_hometown.name);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_commite:
                editMessageData();
                break;
            case R.id.rl_gender:
                intent = new Intent(mContext,OptionActivity.class);
                intent.putExtra("start_type", "gender");
                intent.putExtra("selected_gender",selected_gender);
                startActivityForResult(intent, REQUEST_CODE_SELECT_GENDER);
                break;
            case R.id.rl_birthday:
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                // No date-set listener is given; the positive button below reads the picker
                // directly. The dialog opens on today's date.
                DatePickerDialog dialog = new DatePickerDialog(mContext, null, year, month, day);
                dialog.setCancelable(false);
                // Caps the picker at now, so no future birthday can be chosen.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.setCanceledOnTouchOutside(false);
                dialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the year is written, so the submitted birthday is a year string
                        // such as "1990".
                        tv_birthday.setText(String.valueOf(((DatePickerDialog) dialog).getDatePicker().getYear()));
                    }
                });

                dialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling leaves tv_birthday as it was.
                        dialog.cancel();
                    }
                });
                dialog.show();
                break;
            case R.id.rl_current_city:
                intent = new Intent(mContext,OptionActivity.class);
                intent.putExtra("start_type", "select_area_city");
                intent.putExtra("selected_area",selected_city);
                startActivityForResult(intent, REQUEST_CODE_SELECT_CUR_CITY);
                break;
            case R.id.rl_hometown:
                intent = new Intent(mContext,OptionActivity.class);
                intent.putExtra("start_type", "select_area_hometown");
                intent.putExtra("selected_area",selected_hometown);
                startActivityForResult(intent, REQUEST_CODE_SELECT_HOMETOWN);
                break;
            default:break;
        }
    }

    private void initEnv() {
        // Must run before initView, since the click handlers and service calls use mContext.
        mContext = this;
    }

    private void initView() {
        et_username = (EditText) findViewById(R.id.et_username);

        rl_gender = (RelativeLayout) findViewById(R.id.rl_gender);
        rl_gender.setOnClickListener(this);
        tv_gender = (TextView) findViewById(R.id.tv_gender);

        rl_birthday = (RelativeLayout) findViewById(R.id.rl_birthday);
        rl_birthday.setOnClickListener(this);
        tv_birthday = (TextView) findViewById(R.id.tv_birthday);

        rl_hometown = (RelativeLayout) findViewById(R.id.rl_hometown);
        rl_hometown.setOnClickListener(this);
        tv_hometown = (TextView) findViewById(R.id.tv_hometown);

        et_phone_number = (EditText) findViewById(R.id.et_phone_number);

        rl_current_city = (RelativeLayout) findViewById(R.id.rl_current_city);
        rl_current_city.setOnClickListener(this);
        tv_current_city = (TextView) findViewById(R.id.tv_current_city);

        btn_commite = (Button) findViewById(R.id.btn_commite);
        btn_commite.setOnClickListener(this);
    }

    /**
     * 编辑后的数据信息进行提交
     */
    private void editMessageData() {
        String gender,birthday,phone_number,username,current_city,hometown;
        username = et_username.getText().toString().trim();
        gender = tv_gender.getText().toString().trim();
        // Maps the label back to the code the server expects, e.g. "男" becomes "1"; any other
        // label becomes "", which the check below rejects.
        if(!TextUtils.isEmpty(gender)){
            if("男".equals(gender)){
                gender = "1";
            }else if("女".equals(gender)){
                gender = "2";
            }else if("保密".equals(gender)){
                gender = "0";
            }else{
                gender = "";
            }
        }
        birthday = tv_birthday.getText().toString().trim();
        // The hometown label is used only for the non-empty check; hometown_id is what gets sent.
        hometown= tv_hometown.getText().toString().trim();
        phone_number = et_phone_number.getText().toString().trim();
        current_city = tv_current_city.getText().toString().trim();

        Log.i(TAG,"username = "+username+",gender = "+gender+",birthday = "+birthday+",hometown = "
        +hometown+",phone_number = "+phone_number+",current_city = "+current_city);

        // All six fields must be filled, as the class note requires; if any is empty nothing is
        // sent.
        if(!TextUtils.isEmpty(username) && !TextUtils.isEmpty(birthday)
                && !TextUtils.isEmpty(hometown)
               && !TextUtils.isEmpty(phone_number) && !TextUtils.isEmpty(current_city)
                && !TextUtils.isEmpty(gender) ){
            // Sends the saved user's id together with city_id and hometown_id rather than the area
            // names.
            AppCtx.getInstance().getPersonService().editMessageUrl(mContext, UserUtils.getUser(mContext).getUser_id(),
                    username, gender, birthday, hometown_id, phone_number, city_id, new DoPostCallback() {
                @Override
                public void callback(String t) {
                    Log.i(TAG, "t = " + t);
                    Userjson userjson = new Gson().fromJson(t, Userjson.class);
                    // Joining the code onto "" makes the 200 check a string comparison, whatever
                    // type getCode returns.
                    if ("200".equals("" + userjson.getCode())) {
                        System.out.println("-------用户信息"+userjson.getCode());
                        System.out.println("-------用户信息"+userjson.getData());
                        //保存用户信息
                        UserUtils.removeUser(RegisteSuccessNextActivity.this);
                        UserUtils.saveUser(mContext,userjson.getData());

                        Intent intent = new Intent(mContext,MainActivity.class);
                        startActivity(intent);

                        // Finishing removes this form from the back stack, so Back from
                        // MainActivity does not come here.
                        finish();
                    } else {
                        // Any other code shows the server's message and keeps the user on the form
                        // to retry.
                        showPromptMessage(userjson.getMsg());
                    }
                }

                @Override
                public void onError(Exception e) {
                    // A network error is only logged; the user sees no prompt.
                    Log.i(TAG, "e = " + e.getMessage());
                }
            });
        }else{
            // Shown when any required field is empty, including an unrecognised gender label.
            showPromptMessage(getResources().getString(R.string.edit_error));
        }
    }
}
