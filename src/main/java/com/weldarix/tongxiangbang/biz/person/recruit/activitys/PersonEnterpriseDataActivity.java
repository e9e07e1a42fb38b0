/*
 * Shows the company profile stored through UserUtils in an editable form and saves edits through
 * the person service. A save succeeds only when the reply carries data: the stored profile is then
 * replaced and the screen closes, first opening PublishPositionActivity if the "from" extra asks
 * for it. Tapping the logo opens a popup that offers camera or gallery. Either source's image path
 * goes, with the logo upload URL, to CompleteInfomationPhotoEditActivity, and the path it returns
 * is shown in the logo view. The request codes link each startActivityForResult call to its branch
 * in onActivityResult, and cacheFile carries the camera output path from capture to result.
 */
package com.weldarix.tongxiangbang.biz.person.recruit.activitys;

import android.os.Bundle;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.AppCtx;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.CompleteInfomationPhotoEditActivity;
import com.weldarix.tongxiangbang.biz.position.activitys.PublishPositionActivity;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.PopupWindows;
import com.weldarix.tongxiangbang.common.widget.RoundAngleImageView;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.net.http.impl.GsonRequest;
import com.weldarix.tongxiangbang.service.model.CompanyModel;
import com.squareup.picasso.Picasso;

import java.io.File;

//企业资料：显示并编辑企业 logo、名称、简介和地址
public class PersonEnterpriseDataActivity extends BaseActivity {
    RoundAngleImageView roundAngleImageView1;
    EditText EditText_Enterprise_name;
    EditText EditText_Enterprise_intro;
    EditText EditText_Enterprise_address;
    RelativeLayout RelativeLayout_save;
    /**
     * These three request codes must stay distinct, because onActivityResult switches on them to
     * tell which step of the pick-then-edit sequence has finished.
     */
    private final int REQUEST_CODE_SELECT_PICTURE = 200;
    private final int REQUEST_CODE_TAKE_PHOTO = 201;
    private final int REQUEST_CODE_CROP_IMAGE = 202;
    /**
     * Set just before the camera is launched and passed to it as EXTRA_OUTPUT, so the camera
     * writes its image here; it is read again when REQUEST_CODE_TAKE_PHOTO returns.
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
        // The key must match the one written in onSaveInstanceState; if no photo was started
        // before recreation, nothing was saved and cacheFile stays null.
        if (savedInstanceState.getString("cacheFile") != null) {
            cacheFile = new File(savedInstanceState.getString("cacheFile"));
        }
    }
    /**
     * Filled from the intent extra in doCreate; only the value "from" changes what happens after a
     * successful save.
     */
    String from;

    private void initview() {
        roundAngleImageView1 = (RoundAngleImageView) findViewById(R.id.roundAngleImageView1);
        EditText_Enterprise_name = (EditText) findViewById(R.id.EditText_Enterprise_name);
        EditText_Enterprise_intro = (EditText) findViewById(R.id.EditText_Enterprise_intro);
        EditText_Enterprise_address = (EditText) findViewById(R.id.EditText_Enterprise_address);
        RelativeLayout_save = (RelativeLayout) findViewById(R.id.RelativeLayout_save);
        // Must run after the findViewById calls above, since setinfo writes into those views.
        setinfo();
        RelativeLayout_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("企业信息保存");
                updata();
            }
        });
        roundAngleImageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored to the title bar and reports the chosen option as a
                // string; onError is empty, so a popup failure does nothing.
                new PopupWindows(mContext, mTitleBar, new DoPostCallback() {
                    @Override
                    public void callback(String data) {
                        // "1": 拍照, "2": 从相册选择
                        if ("1".equals(data)) {
                            // The capture target lives in the external cache directory, so storage
                            // is checked first; when it is not mounted only a toast is shown and
                            // cacheFile is left as it was.
                            if (!Environment.getExternalStorageState().equals(
                                    Environment.MEDIA_MOUNTED)) {
                                Toast.makeText(mContext, "SD卡当前不可用,请检查后重试...",
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                // The name is the current millisecond time plus ".jpg", so each
                                // capture gets a new file rather than overwriting the last one.
                                cacheFile = new File(mContext.getExternalCacheDir().getAbsolutePath(), System.currentTimeMillis() + ".jpg");
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cacheFile));
                                startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
                            }
                        } else if ("2".equals(data)) {
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, REQUEST_CODE_SELECT_PICTURE);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
            }
        });
    }

    /**
     * The froms value travels as the "from" extra; passing "from" makes a successful save continue
     * to PublishPositionActivity.
     */
    public static void launch(Activity fromAct, String froms) {
        Intent intent = new Intent(fromAct, PersonEnterpriseDataActivity.class);
        intent.putExtra("from", froms);
        fromAct.startActivity(intent);
    }

    private void setinfo() {
        System.out.println("企业信息" + UserUtils.getCompanyInfo(mContext).toString());
        // Each field comes from a fresh UserUtils.getCompanyInfo call; an empty or null logo falls
        // back to the bundled drawable instead of a network load.
        String logo = UserUtils.getCompanyInfo(mContext).getLogo();         //logo
        String company_name = UserUtils.getCompanyInfo(mContext).getCompany_name();//名称
        String description = UserUtils.getCompanyInfo(mContext).getDescription();  //企业介绍
        String address = UserUtils.getCompanyInfo(mContext).getAddress();
        if (!TextUtils.isEmpty(logo)) {
            Picasso.with(mContext).load(logo).into(roundAngleImageView1);
        } else {
            Picasso.with(mContext).load(R.drawable.icon_test2).into(roundAngleImageView1);
        }
        EditText_Enterprise_name.setText(company_name);
        EditText_Enterprise_intro.setText(description);
        EditText_Enterprise_address.setText(address);
    }

    /**
     * Name and address are required, but the description may be empty. For example, name "A" with
     * an empty address only shows the toast, and no request is sent.
     */
    final void updata() {
        String company_name = EditText_Enterprise_name.getText().toString();      //名称
        String description = EditText_Enterprise_intro.getText().toString();      //简介
        String address = EditText_Enterprise_address.getText().toString();        //地址
        if (!TextUtils.isEmpty(company_name) && !TextUtils.isEmpty(address)) {
            AppCtx.getPersonService().uppersonenterprisedata(mContext, UserUtils.getUserId(mContext), company_name, address, description, new DoPostCallback() {
                @Override
                public void callback(String data) {
                    // The reply is unescaped before Gson parses it; a null model or null data
                    // counts as a failed save.
                    String value = GsonRequest.parseUnicode(data);        //解码
                    System.out.println("---上传数据----------" + value);
                    Gson gson = new Gson();                               //变成对象
                    CompanyModel model = gson.fromJson(value, CompanyModel.class);
                    if (model != null && model.getData() != null) {               //处理数据
                        // The old stored model is removed before the server's copy is saved, so
                        // later getCompanyInfo calls return the updated profile.
                        UserUtils.removeCompanyInfoModel(mContext);
                        UserUtils.saveCompanyInfoModel(mContext, model.getData());
                        System.out.println("企业信息" + UserUtils.getCompanyInfo(mContext).toString().trim());
                        showPromptMessage("保存成功");
                        // finish runs after this either way, so this screen closes whether or not
                        // the publish screen is opened.
                        if (from.equals("from")) {
                            PublishPositionActivity.launch(PersonEnterpriseDataActivity.this);
                        }
                        finish();
                    } else {
                        showPromptMessage("保存失败");
                    }
                }

                @Override
                public void onError(Exception e) {
                    showPromptMessage("保存失败");
                }
            });
        } else {
            Toast.makeText(mContext, "企业名称和地址不可为空", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setLeftImageResource(R.drawable.title_back_btn_bg);
        titleBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setTitleText("企业资料");
        return true;
    }

    @Override
    protected void doCreate() {
        // Read before initview so that the save callback, which tests from, has it in place.
        from = getIntent().getStringExtra("from");
        initview();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personenterprisedata;//加载布局
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result except RESULT_CANCELED is handled, so the edit screen's result reaches its
        // branch as long as it is not cancelled.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_PICTURE:
                    if (data != null) {
                        Uri uri = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        // The gallery Uri is resolved to a file path through the DATA column; if
                        // the query returns null, the selection is silently dropped.
                        Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                        if (cursor != null) {
                            // Only the first row is read, because a single picked image yields one
                            // row.
                            cursor.moveToFirst();
                            String picturePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                            cursor.close();
                            Intent intent = new Intent(mContext, CompleteInfomationPhotoEditActivity.class);
                            intent.putExtra("imagePath", picturePath);
                            intent.putExtra("url", AppUrlMaker.uploadLogo());
                            startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
                        }
                    }
                    break;
                case REQUEST_CODE_TAKE_PHOTO:
                    // Checking that the file exists is how a completed capture is detected, since
                    // the image was written to cacheFile rather than returned in data.
                    if (cacheFile.exists()) {
                        Intent intent = new Intent(mContext, CompleteInfomationPhotoEditActivity.class);
                        // Taking getPath of a file Uri yields the plain filesystem path that the
                        // edit screen expects under "imagePath".
                        String uri = Uri.fromFile(cacheFile).getPath();
                        intent.putExtra("imagePath", uri);
                        intent.putExtra("url", AppUrlMaker.uploadLogo());
                        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
                    } else {
                        Toast.makeText(mContext, "未捕获拍照的图像...", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case REQUEST_CODE_CROP_IMAGE:
                    // The edit screen returns the local path under "avatar_path", and the logo
                    // view displays that file directly.
                    String path = data.getStringExtra("avatar_path");
                    roundAngleImageView1.setImageURI(Uri.parse(path));
                    break;
            }
        }
    }
}
