/*
 * Shows one user's profile, and lets the logged-in user edit and save their own. initEnv runs
 * first and sets isOwn by comparing the intent's user_id with the logged-in id; initView and
 * initData both branch on that flag. On your own profile the data comes from the locally stored
 * user and every row is clickable. For anyone else the data is fetched from the server and the
 * page is read-only. The pickers (OptionActivity, the camera or gallery plus the crop screen, and
 * a date dialog) report back through onActivityResult into shared fields, which the save click
 * then validates and posts. A successful save replaces the stored user and finishes the page.
 */
package com.weldarix.tongxiangbang.biz.person.activitys;

import android.os.Bundle;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.contacts.activitys.GroupDetailsActivity;
import com.weldarix.tongxiangbang.biz.home.fragments.PersonFragment;
import com.weldarix.tongxiangbang.biz.person.ItemData;
import com.weldarix.tongxiangbang.common.utils.StringUtil;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.OptionActivity;
import com.weldarix.tongxiangbang.common.widget.PopupWindows;
import com.weldarix.tongxiangbang.common.widget.RoundAngleImageView;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.I_MutiTypesModel;
import com.weldarix.tongxiangbang.service.model.User;
import com.weldarix.tongxiangbang.service.model.Userjson;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Calendar;

/**
 * 个人中心-个人资料-页面
 */
public class PersonMessageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tag for the Log.i calls in the fetch callback and in onActivityResult.
     */
    final String TAG = PersonMessageActivity.class.getSimpleName();

    /*常量*/
    private final int REQUEST_CODE_SELECT_PICTURE = 200;    // 选择某张照片的请求码
    /**
     * onActivityResult picks its branch by these codes alone, so they must stay distinct; 201 and
     * 200 both lead on to 202 through the crop screen.
     */
    private final int REQUEST_CODE_TAKE_PHOTO = 201;    // 拍摄照片的请求码
    private final int REQUEST_CODE_CROP_IMAGE = 202;    // 裁剪图片的请求码
    private final int REQUEST_CODE_SELECT_GENDER = 203;  // 选择性别的请求码
    private final int REQUEST_CODE_SELECT_STATE = 204;  // 选择从业状态的请求码
    private final int REQUEST_CODE_SELECT_HOMETOWN = 205;   // 选择家乡的请求码
    private final int REQUEST_CODE_SELECT_CITY = 206;   // 选择当地城市的请求码

    /*公共*/
    String start_type;  // 启动类型
    /**
     * Whose profile is shown, read from the intent; initData also posts it to fetch another user's
     * details.
     */
    private String user_id;     // 用户id
    /**
     * Used for the right margin of the read-only layout and for the state string array.
     */
    private Resources r;

    /*标题栏*/
    private ImageButton ib_back;
    private TextView tv_save;

    /*头像*/
    private RelativeLayout rl_avatar;   // 头像布局
    private RoundAngleImageView iv_avatar;  // 头像

    /*姓名*/
    private EditText et_username;

    /*性别*/
    private RelativeLayout rl_gender;   // 性别布局
    private TextView tv_gender; // 性别
    private ImageView iv_gender_next_icon;  // 性别下一步箭头

    /*生日*/
    private RelativeLayout rl_birthday; // 生日布局
    /**
     * Holds only a year, whether it comes from birth_year or from the date picker, and that text
     * is posted as birth_year.
     */
    TextView tv_birthday;   // 生日
    private ImageView iv_birthday_next_icon;    // 生日下一步箭头

    /*出生地*/
    private RelativeLayout rl_hometown; // 出生地布局
    private TextView tv_hometown;   // 出生地
    private ImageView iv_hometown_next_icon; // 出生地下一步箭头

    /*手机*/
    private EditText et_phone;  // 手机号

    /*常用邮箱*/
    private EditText et_email;  // 常用邮箱

    /*所在公司*/
    private EditText et_company;    // 所在公司

    /*从事行业*/
    private EditText et_profession; // 从事行业

    /*当前城市*/
    private RelativeLayout rl_current_city; // 当前城市布局
    private TextView tv_current_city;   // 当前城市
    private ImageView iv_city_next_icon;    // 当前城市下一步箭头

    /*就业状态*/
    private RelativeLayout rl_current_state;    // 就业状态布局
    private TextView tv_current_state;  // 就业状态
    private ImageView iv_state_next_icon;   // 就业状态下一步箭头

    /*从系统存储中选取照片*/
    public static String getPickPhotoPath(Activity context, Intent data) {
        String imagePath = "";
        Uri selectedImage = data.getData();
        // compareTo returning 0 means the scheme is exactly "file".
        if (null != selectedImage && selectedImage.getScheme().compareTo("file") == 0) {
            imagePath = selectedImage.toString();
            imagePath = imagePath.replace("file://", "");
        } else {
            if (selectedImage != null) {
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // managedQuery leaves the cursor's lifecycle to the Activity, which is why it is
                // not closed here.
                Cursor cursor = context.managedQuery(selectedImage, filePathColumn, null, null, null);
                // getColumnIndexOrThrow throws IllegalArgumentException if the provider has no
                // DATA column.
                int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                if (cursor.moveToFirst()) {
                    imagePath = cursor.getString(columnIndex);
                }
            }
        }
        return imagePath;
    }

    @Override
    protected boolean buildTitle(TitleBar bar) {
        return false;
    }

    @Override
    protected void doCreate() {
        // Order matters: initEnv sets r and isOwn, which initView needs to choose between the
        // editable and the read-only layout, and initData needs to choose where the user comes
        // from.
        initEnv();
        initView();
        initData();
    }

    private void initEnv() {
        mContext = this;
        r = getResources();
        start_type = getIntent().getStringExtra("start_type");
        user_id = getIntent().getStringExtra("user_id");
        // equals returns false for a missing user_id extra, so such a launch opens the read-only
        // branch.
        isOwn = UserUtils.getUserId(mContext).equals(user_id);
    }

    private void initView() {
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This replaces the anonymous listener set just above, so the back button goes through
        // onClick, which calls onBackPressed.
        ib_back.setOnClickListener(this);
        tv_save = (TextView) findViewById(R.id.tv_save);
        rl_avatar = (RelativeLayout) findViewById(R.id.rl_avatar);
        iv_avatar = (RoundAngleImageView) findViewById(R.id.iv_avatar);
        et_username = (EditText) findViewById(R.id.et_username);
        rl_gender = (RelativeLayout) findViewById(R.id.rl_gender);
        tv_gender = (TextView) findViewById(R.id.tv_gender);
        iv_gender_next_icon = (ImageView) findViewById(R.id.iv_gender_next_icon);
        rl_birthday = (RelativeLayout) findViewById(R.id.rl_birthday);
        tv_birthday = (TextView) findViewById(R.id.tv_birthday);
        iv_birthday_next_icon = (ImageView) findViewById(R.id.iv_birthday_next_icon);
        rl_hometown = (RelativeLayout) findViewById(R.id.rl_hometown);
        tv_hometown = (TextView) findViewById(R.id.tv_hometown);
        iv_hometown_next_icon = (ImageView) findViewById(R.id.iv_hometown_next_icon);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_email = (EditText) findViewById(R.id.et_email);
        et_company = (EditText) findViewById(R.id.et_company);
        et_profession = (EditText) findViewById(R.id.et_profession);
        rl_current_city = (RelativeLayout) findViewById(R.id.rl_current_city);
        tv_current_city = (TextView) findViewById(R.id.tv_current_city);
        iv_city_next_icon = (ImageView) findViewById(R.id.iv_city_next_icon);
        rl_current_state = (RelativeLayout) findViewById(R.id.rl_current_state);
        tv_current_state = (TextView) findViewById(R.id.tv_current_state);
        iv_state_next_icon = (ImageView) findViewById(R.id.iv_state_next_icon);
        // Only your own profile gets click handlers on the save text and the picker rows; on other
        // profiles those rows do nothing when tapped.
        if (isOwn) {
            tv_save.setOnClickListener(this);
            rl_avatar.setOnClickListener(this);
            rl_gender.setOnClickListener(this);
            rl_birthday.setOnClickListener(this);
            rl_hometown.setOnClickListener(this);
            rl_current_city.setOnClickListener(this);
            rl_current_state.setOnClickListener(this);
        } else {
            // INVISIBLE rather than GONE keeps the save text's space in the bar.
            tv_save.setVisibility(View.INVISIBLE);
            et_username.setEnabled(false);
            et_phone.setEnabled(false);
            et_email.setEnabled(false);
            et_company.setEnabled(false);
            et_profession.setEnabled(false);
            // A single LayoutParams instance is shared by all five value TextViews. It aligns them
            // right, centres them vertically and adds a space_normal right margin, so they take
            // the place of the hidden arrows.
            RelativeLayout.LayoutParams rparams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            rparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rparams.addRule(RelativeLayout.CENTER_VERTICAL);
            rparams.setMargins(0, 0, r.getDimensionPixelSize(R.dimen.space_normal), 0);
            tv_gender.setLayoutParams(rparams);
            // Only the gender text also gets right gravity.
            tv_gender.setGravity(Gravity.RIGHT);
            iv_gender_next_icon.setVisibility(View.GONE);
            tv_birthday.setLayoutParams(rparams);
            iv_birthday_next_icon.setVisibility(View.GONE);
            tv_hometown.setLayoutParams(rparams);
            iv_hometown_next_icon.setVisibility(View.GONE);
            tv_current_city.setLayoutParams(rparams);
            iv_city_next_icon.setVisibility(View.GONE);
            tv_current_state.setLayoutParams(rparams);
            iv_state_next_icon.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // Own profile: read from local storage, with no network call. Otherwise: show a progress
        // dialog and post user_id to the details URL.
        if (isOwn) {
            User u = UserUtils.getUser(mContext);
            System.out.println("u = " + u);
            updataUI(u);
        } else {
            showProgressDialog("");
            UploaddataUtil.dopost(AppUrlMaker.detailUserMoreInfo(),
                    new String[][]{{"user_id", user_id}}, new DoPostCallback() {
                        @Override
                        public void callback(String t) {
                            hideDialog();
                            Log.i(TAG, "detailUserMoreInfo ---> t = " + t);
                            // The response body is parsed as Userjson, whose data field carries
                            // the User that fills the form.
                            Userjson user = new Gson().fromJson(t, Userjson.class);
                            User u = user.data;
                            updataUI(u);
                        }

                        @Override
                        public void onError(Exception e) {
                            // On failure the dialog is hidden and the form stays empty.
                            hideDialog();
                            Log.i(TAG, "detailUserMoreInfo ---> e = " + e);
                        }
                    });
        }
    }

    /**
     * Besides the visible fields, this seeds hometown_id, city_id, selected_gender and
     * selected_state, so a save without re-picking sends the existing values.
     */
    final void updataUI(User u) {
        // The avatar is only loaded when a URL is present; Picasso fills the view asynchronously.
        if (!TextUtils.isEmpty(u.getAvatar())) {
            Picasso.with(mContext).load(u.getAvatar()).into(iv_avatar);
        }
        et_username.setText(u.getTruename());
        tv_gender.setText(u.getGender_value());
        tv_birthday.setText(u.getBirth_year());
        // The hometown and city ids are kept apart from their display text, because the save posts
        // the ids while the rows show names.
        hometown_id = u.getHometown();
        tv_hometown.setText(u.getHometown_value());
        et_phone.setText(u.getMobile_data());
        et_email.setText(u.getEmail_data());
        et_company.setText(u.getCompany());
        et_profession.setText(u.getProfession_name());
        tv_current_state.setText(u.getStatus_value());
        tv_current_city.setText(u.getCity_id_value());
        city_id = u.getCity_id();
        // A non-numeric status or gender would make Integer.valueOf throw NumberFormatException.
        // An empty one leaves the field at its current value, which is 0 on first load.
        if (!TextUtils.isEmpty(u.getStatus())) {
            selected_state = Integer.valueOf(u.getStatus());
        }
        if (!TextUtils.isEmpty(u.getGender())) {
            selected_gender = Integer.valueOf(u.getGender());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_message;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel from any launched screen leaves every field untouched; any other result code
        // goes on to the switch.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            // The camera writes straight into cacheFile through EXTRA_OUTPUT and returns no data,
            // so whether the file exists is the only sign that a photo was taken. The path and the
            // avatar upload URL are then handed to the crop screen, whose result comes back as
            // 202.
            case REQUEST_CODE_TAKE_PHOTO: {
                Log.i(TAG, "File cacheFile = " + cacheFile.exists());
                if (!cacheFile.exists()) {
                    Toast.makeText(mContext, "未捕获拍照的图像...", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.i(TAG, "File cacheFile = " + Uri.fromFile(cacheFile));
                Intent intent = new Intent(mContext, CompleteInfomationPhotoEditActivity.class);
                intent.putExtra("imagePath", Uri.fromFile(cacheFile).getPath());
                intent.putExtra("url", AppUrlMaker.getuploadAvatarUrl());
                startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
                break;
            }
            // Gallery result: the Uri is turned into a path and sent to the same crop screen, with
            // the same upload URL as the camera branch.
            case REQUEST_CODE_SELECT_PICTURE: {
                if (data != null) {
                    String path = getPickPhotoPath(this, data);
                    Intent intent = new Intent(mContext, CompleteInfomationPhotoEditActivity.class);
                    intent.putExtra("imagePath", path);
                    intent.putExtra("url", AppUrlMaker.getuploadAvatarUrl());
                    startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
                }
                break;
            }
            case REQUEST_CODE_CROP_IMAGE: {
                // The crop screen returns the edited image's location as "avatar_path", and it is
                // shown locally. The save request below carries no avatar field.
                String avatar_path = data.getStringExtra("avatar_path");
                iv_avatar.setImageURI(Uri.parse(avatar_path));
                break;
            }
            // The code is mapped to a label: 0 is 保密, 1 is 男, 2 is 女. Any other value shows the
            // default 保密 while selected_gender keeps the raw number. Example: a result of 2 shows
            // 女 and later posts gender "2".
            case REQUEST_CODE_SELECT_GENDER: {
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
            }
            case REQUEST_CODE_SELECT_STATE: {
                selected_state = data.getIntExtra("selected_state", 0);
                // selected_state is used as an index into R.array.state, so it must lie within
                // that array. Example: 1 shows the array's second entry.
                String[] states = r.getStringArray(R.array.state);
                String s = states[selected_state];
                tv_current_state.setText(s);
                break;
            }
            case REQUEST_CODE_SELECT_HOMETOWN: {
                // OptionActivity returns a serialized ItemData under "item_data"; its id is kept
                // for the save and its name is displayed.
                ItemData item = (ItemData) data.getSerializableExtra("item_data");
                Log.i(TAG, "REQUEST_CODE_SELECT_HOMETOWN ---> item = " + item);
                hometown_id = item.id;
                tv_hometown.setText(item.name);
                break;
            }
            case REQUEST_CODE_SELECT_CITY: {
                // Hometown and city launch the same "select_area" screen; only the request code
                // tells their results apart.
                ItemData city = (ItemData) data.getSerializableExtra("item_data");
                Log.i(TAG, "REQUEST_CODE_SELECT_CITY ---> city = " + city);
                tv_current_city.setText(city.name);
                city_id = city.id;
                break;
            }
        }
    }

    /**
     * isOwn is set once in initEnv and read by initView and initData.
     */
    private boolean isOwn; // 是否为当前用户本人
    private boolean isEmail;
    private boolean isPhone;
    /**
     * Numeric codes, posted as strings on save. They are seeded by updataUI, changed by
     * onActivityResult, and passed back to OptionActivity as the current selection.
     */
    private int selected_gender; // 选中的性别
    private int selected_state; // 选中的从业状态
    /**
     * Server-side area ids, not names. Both must be non-empty for a save to pass validation.
     */
    private String hometown_id; // 家乡id
    private String city_id; // 当前城市id
    /**
     * The camera's output file. It is created when the camera option is chosen and kept across
     * activity recreation so the 201 result can find the photo.
     */
    File cacheFile;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 相机打开期间页面可能被重建，照片的路径要留下
        if (cacheFile != null) {
            outState.putString("cacheFile", cacheFile.getPath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the key written by onSaveInstanceState; if the key is absent, cacheFile keeps its
        // current value.
        if (savedInstanceState.getString("cacheFile") != null) {
            cacheFile = new File(savedInstanceState.getString("cacheFile"));
        }
    }

    @Override
    @SuppressWarnings("SuspiciousNameCombination")
    public void onClick(View v) {
        // ib_back is always registered; the remaining ids only receive clicks on your own profile.
        switch (v.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                // All values are read at click time. Gender and state are posted as their numeric
                // codes, and the uid is the logged-in user's, not the intent's user_id.
                String uid = UserUtils.getUserId(mContext),
                        username = et_username.getText().toString().trim(),
                        gender = String.valueOf(selected_gender),
                        birthday = tv_birthday.getText().toString().trim(),
                        phone = et_phone.getText().toString().trim(),
                        email = et_email.getText().toString().trim(),
                        company = et_company.getText().toString().trim(),
                        profession = et_profession.getText().toString().trim(),
                        state = String.valueOf(selected_state);
                // The checks run in order and the first failure shows a message and posts nothing:
                // login, then email format (only when an email is given, so it is optional), then
                // the required fields, then the mobile format. Example: an empty email with every
                // other field valid still passes.
                if (TextUtils.isEmpty(uid)) {
                    Toast.makeText(mContext, "用户未登录...", Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(email) && !StringUtil.checkEmail(email)) {
                    showPromptMessage("请填写正确的邮箱格式！");
                } else if (TextUtils.isEmpty(username) || TextUtils.isEmpty(birthday)
                        || TextUtils.isEmpty(hometown_id) || TextUtils.isEmpty(phone)
                        || TextUtils.isEmpty(city_id) || TextUtils.isEmpty(company)
                        || TextUtils.isEmpty(profession)) {
                    Toast.makeText(mContext, "资料不完善,请继续填写", Toast.LENGTH_SHORT).show();
                } else if (!StringUtil.isMobileNO(phone)) {
                    showPromptMessage("请填写正确的手机格式！");
                } else {
                    UploaddataUtil.dopost(AppUrlMaker.getMoreUserInfoUrl(),
                            new String[][]{{"user_id", uid}, {"truename", username},
                                    {"gender", gender}, {"birth_year", birthday},
                                    {"hometown", hometown_id}, {"mobile_data", phone},
                                    {"email_data", email}, {"city_id", city_id},
                                    {"company", company}, {"profession_name", profession},
                                    {"status", state}}, new DoPostCallback() {
                                @Override
                                public void callback(String t) {
                                    if (TextUtils.isEmpty(t)) {
                                        Toast.makeText(mContext, "操作失败....", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // The response is parsed twice: once as the generic model
                                        // to read code and msg, and once as Userjson to get the
                                        // returned user.
                                        I_MutiTypesModel model = new Gson().fromJson(t, I_MutiTypesModel.class);
                                        if ("200".equals(model.getCode())) {
                                            // Removing and then saving replaces the stored user,
                                            // so the next own-profile open (initData) shows the
                                            // saved values.
                                            UserUtils.removeUser(mContext);
                                            UserUtils.saveUser(mContext, new Gson().fromJson(t, Userjson.class).data);
                                            // RESULT_OK is set only when started from
                                            // ResumeDetailActivity, PersonEditActivity or
                                            // GroupDetailsActivity. Any
                                            // other caller, PersonFragment included, gets the
                                            // finish without it.
                                            if (!(PersonFragment.class.getSimpleName().equals(start_type))) {
                                                if (ResumeDetailActivity.class.getSimpleName().equals(start_type)
                                                        || PersonEditActivity.class.getSimpleName().equals(start_type)
                                                        || GroupDetailsActivity.class.getSimpleName().equals(start_type)) {
                                                    setResult(RESULT_OK);
                                                }
                                            }
                                            // On success the page always finishes, whatever the
                                            // caller.
                                            finish();
                                        } else {
                                            // Any code other than "200" shows the server's message
                                            // and keeps the page open for corrections.
                                            Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }

                                @Override
                                public void onError(Exception e) {
                                    System.out.println("getMoreUserInfoUrl e = " + e.getMessage());
                                }
                            });
                }
                break;
            case R.id.rl_avatar:
                // The popup is anchored to mTitleBar and reports the choice as a string: "1" means
                // camera and "2" means gallery.
                new PopupWindows(mContext, mTitleBar, new DoPostCallback() {
                    @Override
                    public void callback(String t) {
                        if ("1".equals(t)) { // 相机
                            // The photo goes into getExternalCacheDir, so the camera option needs
                            // mounted external storage.
                            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                Toast.makeText(mContext, "SD卡当前不可用,请检查后重试...", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // 创建File对象，用于存储拍照后的图片
                            cacheFile = new File(mContext.getExternalCacheDir().getAbsolutePath(),
                                    System.currentTimeMillis() + ".jpg");
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cacheFile));
                            startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
                        } else if ("2".equals(t)) { // 相册
                            Intent intent = new Intent(Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, REQUEST_CODE_SELECT_PICTURE);
                        }
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
                break;
            case R.id.rl_gender:
                Intent intent = new Intent();
                intent.setClass(mContext, OptionActivity.class);
                intent.putExtra("start_type", "gender");
                // The current code is passed along so the option screen can show what is already
                // selected.
                intent.putExtra("selected_gender", selected_gender);
                startActivityForResult(intent, REQUEST_CODE_SELECT_GENDER);
                break;
            case R.id.rl_birthday:
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int monthOfYear = calendar.get(Calendar.MONTH);
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                // The date listener is null; the year is read instead in the positive button
                // handler below. The dialog opens on today, and today is also the latest date it
                // allows.
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        mContext, null, year, monthOfYear, dayOfMonth);
                // 禁止点击周围圈消失
                datePickerDialog.setCancelable(false);
                // 日期选择最大日期，到今天
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.setCanceledOnTouchOutside(false);
                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the year is kept. Example: picking 1990-05-12 shows and
                                // posts "1990".
                                int y = ((DatePickerDialog) dialog).getDatePicker().getYear();
                                tv_birthday.setText(String.valueOf(y));
                            }
                        });
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancelling leaves tv_birthday unchanged.
                                dialog.cancel();
                            }
                        });
                datePickerDialog.show();
                break;
            case R.id.rl_hometown:
                // Unlike gender and state, no current selection is passed for hometown or city.
                Intent intent_home = new Intent(mContext, OptionActivity.class);
                intent_home.putExtra("start_type", "select_area");
                startActivityForResult(intent_home, REQUEST_CODE_SELECT_HOMETOWN);
                break;
            case R.id.rl_current_city:
                Intent intent_city = new Intent(mContext, OptionActivity.class);
                intent_city.putExtra("start_type", "select_area");
                startActivityForResult(intent_city, REQUEST_CODE_SELECT_CITY);
                break;
            case R.id.rl_current_state:
                Intent intent_state = new Intent();
                intent_state.setClass(mContext, OptionActivity.class);
                intent_state.putExtra("start_type", "state");
                intent_state.putExtra("selected_state", selected_state);
                startActivityForResult(intent_state, REQUEST_CODE_SELECT_STATE);
                break;
        }
    }
}
