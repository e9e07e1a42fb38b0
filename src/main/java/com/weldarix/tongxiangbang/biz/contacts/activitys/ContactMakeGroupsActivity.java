/*
 * Lets the user name a new group and give it an introduction, then creates it on the server and
 * opens the member-picking screen. The base activity takes the layout from getLayoutId, doCreate
 * binds the two text fields, and buildTitle wires the title bar so that its right-hand text
 * triggers save. save posts the user id, name and introduction. A reply with code "200" carries
 * the new group's ids forward in an Intent and closes this screen; any other outcome leaves the
 * user here with a toast.
 */
package com.weldarix.tongxiangbang.biz.contacts.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.GroupJson;

/**
 * 创建群
 */
public class ContactMakeGroupsActivity extends BaseActivity {

    final String TAG = ContactMakeGroupsActivity.class.getSimpleName();
    private EditText groupNameEditText;
    private EditText introductionEditText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_group;
    }

    @Override
    protected void doCreate() {
        initView();
    }

    private void initView() {
        groupNameEditText = (EditText) findViewById(R.id.et_group_name);
        introductionEditText = (EditText) findViewById(R.id.et_group_introduction);
    }

    /**
     * Returns true after configuring the bar. The right text is the only way to submit, and the
     * back image closes the screen without saving.
     */
    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("创建群组");
        titleBar.setTitleTextColor(getResources().getColor(R.color.schooltext));
        titleBar.setLeftImageResource(R.drawable.top_back);
        titleBar.setRightText("下一步");
        titleBar.setRightTextColor(getResources().getColor(R.color.schooltext));
        titleBar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
        titleBar.setLeftImageClick(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * An empty group name never reaches the network. The introduction may be empty and is still
     * sent as "desc".
     */
    public void save() {
        String emptyMsg = getResources().getString(R.string.alert_empty_contactName);
        String groupName = groupNameEditText.getText().toString();
        String introduction = introductionEditText.getText().toString();
        if (TextUtils.isEmpty(groupName)) {
            // The warning appears in a separate activity, which reads its text from the "msg"
            // extra.
            Intent intent = new Intent(this, AlertDialog.class);
            intent.putExtra("msg", emptyMsg);
            startActivity(intent);
        } else {
            String uploaddata[][] = new String[][]{{"user_id", UserUtils.getUserId(mContext)}, {"groupname", groupName},
                    {"desc", introduction}};
            UploaddataUtil.dopost(AppUrlMaker.createHxGroup(), uploaddata, new DoPostCallback() {
                @Override
                public void callback(String t) {
                    Log.i(TAG, "createHxGroup=====> t = "+t);
                    // An empty reply, a reply that parses to null, a code other than "200" and a
                    // transport error all end in the same failure toast.
                    if (TextUtils.isEmpty(t)) {
                        Toast.makeText(mContext, "创建群组失败....", Toast.LENGTH_SHORT).show();
                    } else {
                        Gson json = new Gson();
                        GroupJson model = json.fromJson(t, GroupJson.class);
                        if (model != null && "200".equals(model.getCode())) {
                            Intent intent = new Intent(mContext, GroupPickContactsActivity.class);
                            intent.putExtra("group_id", model.data.group_id);
                            intent.putExtra("hx_group_id", model.data.hx_group_id);
                            // The creator's user_id from the reply is passed both as admin_id and
                            // as user_id.
                            intent.putExtra("admin_id",model.data.user_id);
                            intent.putExtra("user_id",model.data.user_id);
                            intent.putExtra("groupName",model.data.groupname);
                            startActivity(intent);
                            // Finishing here means that leaving the picker does not return to this
                            // form.
                            finish();
                        } else {
                            Toast.makeText(mContext, "创建群组失败....", Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                @Override
                public void onError(Exception e) {
                    Toast.makeText(mContext, "创建群组失败....", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            });
        }
    }

}
