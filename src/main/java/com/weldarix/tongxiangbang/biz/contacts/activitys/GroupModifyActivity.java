/*
 * Edits either a group's name or its description. The "startType" extra picks the field, and the
 * serialized GroupModel in "group" supplies the current values. On save, all four fields are
 * posted to the group-edit endpoint. On a "200" reply, the returned group data goes back to the
 * caller with RESULT_OK.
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
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.GroupJson;
import com.weldarix.tongxiangbang.service.model.GroupModel;

/**
 * 群信息修改类
 */
public class GroupModifyActivity extends BaseActivity{
    final String TAG = GroupModifyActivity.class.getSimpleName();
    private EditText et_content;
    private Intent mIntent;
    private String startType;
    private GroupModel mGroupModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_modify;
    }

    @Override
    protected boolean buildTitle(TitleBar mTitleBar) {
        // Kept in the field so initView can set the title text once startType has been read from
        // the intent.
        this.mTitleBar = mTitleBar;
        mTitleBar.setLeftImageResource(R.drawable.back_bt);
        mTitleBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setBackgroundResource(R.color.bg_home);
        mTitleBar.setTitleTextColor(getResources().getColor(R.color.main_color));
        mTitleBar.setRightText("保存");
        mTitleBar.setRightTextColor(getResources().getColor(R.color.main_color));
        mTitleBar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        return true;
    }

    @Override
    protected void doCreate() {
        // initEnv must run first, because initView branches on startType, and save later needs
        // both mGroupModel and et_content.
        initEnv();
        initView();
    }

    private void initEnv() {
        mIntent = getIntent();
        startType = mIntent.getStringExtra("startType");
        mGroupModel = (GroupModel) mIntent.getSerializableExtra("group");
        Log.i(TAG, "initEnv()------> startType = " + startType + "; mGroupModel = " + mGroupModel);
    }

    private void initView() {
        et_content = (EditText) findViewById(R.id.et_content);
        // The literal-first equals tolerates a null startType. Any value other than the two
        // handled ones leaves the title and hint unset.
        if ("modify_name".equals(startType)) {
            mTitleBar.setTitleText("修改群名称");
            et_content.setHint("给你的群起一个霸气的名字~");
            et_content.setMinHeight(100);
        } else if ("modify_desc".equals(startType)) {
            mTitleBar.setTitleText("修改群描述");
            et_content.setHint("用一段话描述你的群");
            et_content.setMinHeight(150);
        }
    }

    /**
     * 修改群属性的方法
     */
    final void save() {
        // Stays null when startType matches neither branch, and that null is still handed to
        // dopost.
        String[][] params = null;
        if ("modify_name".equals(startType)) {
            String string = et_content.getText().toString();
            if (TextUtils.isEmpty(string)) {
                Toast.makeText(mContext, "请输入群组名称...", Toast.LENGTH_SHORT).show();
                return;
            }
            // The server receives the whole record, not only the edited field. For example,
            // renaming to "A" sends groupname "A" together with the desc still held in
            // mGroupModel.description.
            params = new String[][]{
                    {"user_id", mGroupModel.user_id},
                    {"group_id", mGroupModel.group_id},
                    {"desc", mGroupModel.description},
                    {"groupname", string}
            };
        } else if ("modify_desc".equals(startType)) {
            String string = et_content.getText().toString();
            if (TextUtils.isEmpty(string)) {
                Toast.makeText(mContext, "请描述下群组...", Toast.LENGTH_SHORT).show();
                return;
            }
            // Mirror of the name case: the new text goes in "desc", and the existing groupname is
            // resent from mGroupModel.
            params = new String[][]{
                    {"user_id", mGroupModel.user_id},
                    {"group_id", mGroupModel.group_id},
                    {"desc", string},
                    {"groupname", mGroupModel.groupname}
            };
        }

        UploaddataUtil.dopost(AppUrlMaker.editHxGroup(), params, new DoPostCallback() {
            @Override
            public void callback(String t) {
                Log.i(TAG, "editHxGroup ---> t = " + t);
                // An empty reply, or any code other than "200", produces no message and leaves the
                // screen open with the typed text.
                if (!TextUtils.isEmpty(t)) {
                    //返回的数据不为空时
                    Gson gson = new Gson();
                    GroupJson groupJson = gson.fromJson(t, GroupJson.class);
                    if("200".equals(groupJson.getCode())){
                        //修改成功时
                        Intent intent = new Intent();
                        // The parsed group from the reply is returned under "data" so the caller
                        // can refresh its copy without refetching.
                        intent.putExtra("data", groupJson.data);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                // The activity stays open after a failure, so the user can press save again with
                // the same text.
                Toast.makeText(mContext, "保存失败....", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
