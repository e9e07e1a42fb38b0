/*
 * Adds friends to a chat group, and in one mode also lets the user set a group icon. On create it
 * reads the group and user ids from the intent, binds a list view to the shared friend list, and
 * fetches the candidate friends from the server. Tapping a row toggles its isChecked flag, and the
 * title bar's right button posts the checked ids as one comma-joined string. start_type chooses
 * the mode: when opened from GroupDetailsActivity the page hides the icon section and returns the
 * updated group data as its result; otherwise the page continues into the group chat. The icon
 * flow chains a camera or gallery pick into CompleteInfomationPhotoEditActivity and then shows the
 * cropped image.
 */
package com.weldarix.tongxiangbang.biz.contacts.activitys;

import android.os.Bundle;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.contacts.adapters.SelectFriendAdatper;
import com.weldarix.tongxiangbang.biz.person.activitys.CompleteInfomationPhotoEditActivity;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.widget.PopupWindows;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.GroupDetailJson;
import com.weldarix.tongxiangbang.service.model.OneFriendUserModel;
import com.weldarix.tongxiangbang.service.model.OneFriendjsonUser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 本页面用于群管理各种功能之一: 当下新的邀请人
 */
public class GroupPickContactsActivity extends BaseActivity implements OnClickListener {
    final String TAG = GroupPickContactsActivity.class.getSimpleName();
    private Intent mIntent;
    private ListView listView;
    /**
     * The adapter is built over this same list instance, so the rows shown, their checked flags
     * and the ids sent all come from it; initEnv creates it before initView hands it to the
     * adapter.
     */
    List<OneFriendUserModel> alluserList;
    SelectFriendAdatper mAdapter;

    /**
     * Used only to fetch the candidate friends in initData; the add request sends admin_id
     * instead.
     */
    private String user_id;
    String hx_group_id;
    String group_id;
    private ImageView iv_group_avatar;
    private LinearLayout ll_upload_group_icon;

    /**
     * Equal to "GroupDetailsActivity" (the simple name of GroupDetailsActivity, so both mode
     * checks agree) means editing an existing group and returning a result; any other value,
     * including null, means continuing into the group chat.
     */
    String start_type;
    String admin_id;

    /**
     * Joins the friend ids of every checked entry in list order, e.g. checked ids 12 and 34 give
     * "12,34"; with nothing checked it returns "", which the right button treats as no selection.
     */
    final String collectFriends() {
        StringBuilder sb = new StringBuilder();
        for (OneFriendUserModel ofum : alluserList) {
            if (ofum.isChecked) {
                sb.append(ofum.getFriend_user_id()).append(",");
            }
        }
        // Drops the trailing comma; the length check keeps an empty builder from failing on index
        // -1.
        if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /**
     * Loads the friends that can be added to group_id for user_id and replaces the list contents
     * in place, so the adapter sees the change after notifyDataSetChanged.
     */
    private void initData() {
        showProgressDialog("");
        UploaddataUtil.dopost(
                AppUrlMaker.batchAddHxGroupUserList(),
                new String[][]{{"user_id", user_id}, {"group_id", group_id}},
                new DoPostCallback() {
                    @Override
                    public void callback(String t) {
                        Log.i(TAG, "hxOneFriendsList ====> t =" + t);
                        OneFriendjsonUser ofj = new Gson().fromJson(t, OneFriendjsonUser.class);
                        List<OneFriendUserModel> data = ofj.getData();
                        // An empty or missing data list leaves the current list untouched rather
                        // than clearing it.
                        if (null != data && !data.isEmpty()) {
                            alluserList.clear();
                            alluserList.addAll(data);
                            mAdapter.notifyDataSetChanged();
                        }
                        hideDialog();
                    }

                    @Override
                    public void onError(Exception e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "获取好友失败...请稍后再试...", Toast.LENGTH_SHORT).show();
                        hideDialog();
                        // Without a friend list the page has nothing to offer, so it closes after
                        // the toast.
                        finish();
                    }
                }
        );
    }

    private void initEnv() {
        mIntent = getIntent();
        start_type = mIntent.getStringExtra("start_type");
        group_id = mIntent.getStringExtra("group_id");
        hx_group_id = mIntent.getStringExtra("hx_group_id");
        admin_id = mIntent.getStringExtra("admin_id");
        user_id = mIntent.getStringExtra("user_id");
        // Created here because initView passes this instance to the adapter and initData fills it
        // later.
        alluserList = new ArrayList<OneFriendUserModel>();
        Log.i(TAG, "initEnv()---> start_type = " + start_type + "; group_id = " + group_id + "; hx_group_id = " + hx_group_id + "; admin_id = " + admin_id + "; user_id = " + user_id);
    }

    private void initView() {
        mAdapter = new SelectFriendAdatper(mContext, alluserList);
        listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the flag on the model changes; the adapter redraws from it, and
                // collectFriends reads the same flags.
                alluserList.get(position).isChecked = !alluserList.get(position).isChecked;
                mAdapter.notifyDataSetChanged();
            }
        });
        // This activity's onClick handles the icon button and opens the camera or gallery chooser.
        this.findViewById(R.id.ll_btn_upload_group_icon).setOnClickListener(this);
        iv_group_avatar = (ImageView) this.findViewById(R.id.iv_group_avatar);
        ll_upload_group_icon = (LinearLayout) this.findViewById(R.id.ll_upload_group_icon);
        // Both the right-button label and the icon section depend on the mode; this overrides the
        // default label set in buildTitle, so mTitleBar must already be assigned.
        if (GroupDetailsActivity.class.getSimpleName().equals(start_type)) {
            mTitleBar.setRightText("保存");
            ll_upload_group_icon.setVisibility(View.GONE);
        } else {
            ll_upload_group_icon.setVisibility(View.VISIBLE);
            mTitleBar.setRightText("下一步");
        }
    }

    /**
     * 返回
     *
     * @param view
     */
    public void back(View view) {
        finish();
    }

    @Override
    protected boolean buildTitle(TitleBar mTitleBar) {
        // Kept in the field because initView later changes the right-button text.
        this.mTitleBar = mTitleBar;
        mTitleBar.setTitleText("选择联系人");
        mTitleBar.setTitleTextColor(getResources().getColor(R.color.title_font_color));
        mTitleBar.setLeftImageResource(R.drawable.menu_back);
        mTitleBar.setRightText("下一步");
        mTitleBar.setRightTextColor(getResources().getColor(R.color.title_font_color));
        mTitleBar.setRightClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no friend checked, the create flow goes straight into the group chat, while
                // the edit flow insists on a selection.
                if (TextUtils.isEmpty(collectFriends())) {
                    if (!"GroupDetailsActivity".equals(start_type)) {
                        Intent intent = new Intent(mContext, ChatActivity.class);
                        // chatType 2 together with hx_group_id opens the chat for this group.
                        intent.putExtra("chatType", 2);
                        intent.putExtra("hx_group_id", hx_group_id);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(mContext, "请选择好友...", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showProgressDialog("");
                    // Sends the comma-joined ids of every checked friend; collectFriends is
                    // evaluated again here, giving the same string as the emptiness check above.
                    UploaddataUtil.dopost(
                            AppUrlMaker.batchAddHxGroupUser(),
                            new String[][]{
                                    {"admin_id", admin_id},
                                    {"group_id", group_id},
                                    {"user_id", collectFriends()},
                            },
                            new DoPostCallback() {
                                @Override
                                public void callback(String t) {
                                    Log.i(TAG, "batchAddHxGroupUser ---》  t = " + t);
                                    // Only the edit mode parses the response; the create mode
                                    // ignores its content and opens the chat.
                                    if ("GroupDetailsActivity".equals(start_type)) {
                                        Log.i(TAG, "batchAddHxGroupUser --->start_type = " + start_type);
                                        GroupDetailJson gdj = new Gson().fromJson(t, GroupDetailJson.class);
                                        // The code is compared as the string "200"; anything else
                                        // shows the server's message.
                                        if ("200".equals(gdj.getCode())) {
                                            Log.i(TAG, "gdj = " + gdj);
                                            Intent mIntent = new Intent();
                                            // The updated group data goes back to the caller under
                                            // "data".
                                            mIntent.putExtra("data", gdj.data);
                                            // 设置结果，并进行传送
                                            GroupPickContactsActivity.this.setResult(RESULT_OK, mIntent);
                                        } else {
                                            Log.i(TAG, "getConversationGroupUser error ---> code = " + gdj.getCode());
                                            Toast.makeText(mContext, gdj.getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    } else {

                                        Intent intent = new Intent(mContext, ChatActivity.class);
                                        intent.putExtra("chatType", 2);
                                        intent.putExtra("hx_group_id", hx_group_id);
                                        startActivity(intent);
                                    }
                                    hideDialog();
                                    // Closes in both modes and on either response code; if the
                                    // edit mode got a non-200 code, no result was set, so the
                                    // caller receives RESULT_CANCELED.
                                    finish();
                                }

                                @Override
                                public void onError(Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(mContext, "添加失败...", Toast.LENGTH_SHORT).show();
                                    // Unlike a success, a failure keeps the page open with the
                                    // selection intact, so the user can press the button again.
                                    hideDialog();
                                }
                            }
                    );
                }
            }
        });
        mTitleBar.setLeftImageClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupPickContactsActivity.this.finish();
            }
        });
        return true;
    }

    @Override
    protected void doCreate() {
        // The order matters: initEnv sets the ids and creates the list, initView binds the list,
        // and initData needs both the ids and the adapter.
        initEnv();
        initView();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_contacts_group;
    }

    @Override
    public void onBackPressed() {
        GroupPickContactsActivity.this.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_btn_upload_group_icon:
                new PopupWindows(mContext, mTitleBar, new DoPostCallback() {
                    @Override
                    public void callback(String t) {
                        // The popup reports "1" for taking a photo and "2" for choosing from the
                        // gallery; any other value does nothing.
                        if ("1".equals(t)) {
                            // 若拍照,代码
                            if (!Environment.getExternalStorageState().equals(
                                    Environment.MEDIA_MOUNTED)) {
                                Toast.makeText(mContext, "SD卡当前不可用,请检查后重试...", Toast.LENGTH_SHORT).show();
                            } else {
                                // A new millisecond-named jpg in the app's external cache dir, so
                                // each capture gets its own file.
                                cacheFile = new File(mContext.getExternalCacheDir()
                                        .getAbsolutePath(), System.currentTimeMillis() + ".jpg");
                                Intent intent = new Intent(
                                        MediaStore.ACTION_IMAGE_CAPTURE);
                                // The camera writes the full image to this file, and
                                // onActivityResult later reads it from cacheFile.
                                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                        Uri.fromFile(cacheFile));
                                startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
                            }
                        } else if ("2".equals(t)) { // 从相册选取图片
                            Intent intent = new Intent(
                                    Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, REQUEST_CODE_SELECT_PICTURE);
                        }
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
                break;
        }
    }

    /**
     * Set just before the camera opens; it is saved and restored across recreation and read when
     * REQUEST_CODE_TAKE_PHOTO returns.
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
        // Reads the same "cacheFile" key that onSaveInstanceState writes; if the key is missing,
        // cacheFile keeps its current value.
        if (savedInstanceState.getString("cacheFile") != null) {
            cacheFile = new File(savedInstanceState.getString("cacheFile"));
        }
    }
    /**
     * Three distinct codes, so onActivityResult can tell gallery, camera and crop results apart.
     */
    private final int REQUEST_CODE_SELECT_PICTURE = 200;
    private final int REQUEST_CODE_TAKE_PHOTO = 201;
    private final int REQUEST_CODE_CROP_IMAGE = 202;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel at any of the three steps ends the flow without a message.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_SELECT_PICTURE://选取图片
                if (data != null) {
                    Uri uri = data.getData();
                    // The DATA column gives the file path behind the content Uri, which the edit
                    // activity receives as imagePath.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(uri, filePathColumn,
                            null, null, null);
                    // No cursor, or no row, means no path could be found, so the pick is dropped
                    // silently.
                    if (cursor == null) {
                        return;
                    }
                    if (!cursor.moveToFirst()) {
                        cursor.close();
                        return;
                    }
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String imagePath = cursor.getString(columnIndex);
                    cursor.close();
                    // The edit activity gets the upload URL and group_id and returns its result
                    // under REQUEST_CODE_CROP_IMAGE.
                    Intent intent = new Intent(mContext,CompleteInfomationPhotoEditActivity.class);
                    intent.putExtra("imagePath", imagePath);
                    intent.putExtra("url",AppUrlMaker.uploadHxGroupLogo());
                    intent.putExtra("group_id", group_id);
                    startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
                }
                break;
            case REQUEST_CODE_TAKE_PHOTO:// 拍照
                Log.i(TAG, "File cacheFile = " + cacheFile.exists());
                // The camera can report success without writing the output file, so the file's
                // existence is checked before continuing.
                if (!cacheFile.exists()) {
                    Toast.makeText(mContext, "未捕获拍照的图像...", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.i(TAG, "File cacheFile = " + Uri.fromFile(cacheFile));
                Intent intent = new Intent(mContext,CompleteInfomationPhotoEditActivity.class);
                intent.putExtra("imagePath", Uri.fromFile(cacheFile).getPath());
                intent.putExtra("url",AppUrlMaker.uploadHxGroupLogo());
                intent.putExtra("group_id", group_id);
                startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
                break;
            case REQUEST_CODE_CROP_IMAGE:
                // The edit activity reports the processed image's location in "avatar_path", and
                // the preview shows it.
                String avatar_path = data.getStringExtra("avatar_path");
                // 获取裁剪好的图片
                iv_group_avatar.setImageURI(Uri.parse(avatar_path));
                break;
        }
    }
}
