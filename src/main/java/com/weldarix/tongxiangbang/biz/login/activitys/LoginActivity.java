/*
 * Collects a phone number and password, checks them, posts them to the login URL and, on a
 * successful reply, stores the returned user, company and chat account before signing in to the
 * Easemob chat service. Tapping login runs getdata, which refreshes the username and password
 * fields and prompts on empty input. It then runs a mobile-format check and calls senddata, which
 * parses the reply with Gson. Code 200 saves the data and hands over to autoLogin. Code 201 saves
 * the data and jumps to RegisteSuccessNextActivity. autoLogin reads the chat account back through
 * UserUtils, logs in, loads groups, conversations and the placeholder contacts from
 * initializeContacts, then opens the next screen.
 */
package com.weldarix.tongxiangbang.biz.login.activitys;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.google.gson.Gson;
import com.weldarix.huanxin.applib.controller.HXSDKHelper;
import com.weldarix.huanxin.chatuidemo.DemoHXSDKHelper;
import com.weldarix.huanxin.chatuidemo.db.UserDao;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.AppCtx;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.home.User;
import com.weldarix.tongxiangbang.biz.home.activitys.MainActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.RegisteSuccessNextActivity;
import com.weldarix.tongxiangbang.biz.regist.activitys.FindPassword_Activity;
import com.weldarix.tongxiangbang.common.utils.PrefUtil;
import com.weldarix.tongxiangbang.common.utils.StringUtil;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.ClearEditText;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.configuration.Constants;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.UsermodleJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("deprecation")
public class LoginActivity extends BaseActivity {

    /**
     * Trimmed input as last read by getdata; the click handler reads username afterwards, so
     * getdata must run before it.
     */
    String password;
    String username;

    private ClearEditText ac_login_username;
    private ClearEditText ac_login_password;
    private TextView textView_forgetPassword;

    public static final String TAG = "LoginActivity";
    Button login;

    /**
     * Finds the views, attaches both click listeners, and fills the two fields with the values
     * PrefUtil returns, so the form can open pre-filled.
     */
    private void initView() {
        ac_login_username = (ClearEditText) super.findViewById(R.id.ac_login_username);
        ac_login_password = (ClearEditText) super.findViewById(R.id.ac_login_password);
        textView_forgetPassword = (TextView) findViewById(R.id.activity_login_forgetpassword);
        login = (Button) findViewById(R.id.ac_login_login);

        textView_forgetPassword.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FindPassword_Activity.launch(LoginActivity.this);

            }
        });

        login.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A false result needs no extra message here, because getdata has already shown
                // the matching prompt.
                if (getdata()) {
                    // An input that fails StringUtil.isMobileNO only gets a prompt; no request is
                    // sent.
                    boolean mobilenOBol = StringUtil.isMobileNO(username);
                    Log.d(TAG, "username" + username);
                    if (!mobilenOBol) {
                        showPromptMessage("您输入的手机号格式不对");
                    } else if (mobilenOBol) {
                        senddata(username, password);
                    }
                }
            }
        });
        ac_login_username.setText(PrefUtil.getRenMinUserName(this));
        ac_login_password.setText(PrefUtil.getRenMinPassword(this));
    }

    /**
     * Checks the username first and the password second, so when both are empty only the
     * phone-number prompt appears. Returns true only when both are non-empty after trimming; for
     * example a username of three spaces trims to "" and returns false.
     */
    final boolean getdata() {
        boolean b = false;
        username = ac_login_username.getText().toString().trim();
        password = ac_login_password.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            showPromptMessage("电话号码不能为空");
        } else {
            if (TextUtils.isEmpty(password))
                showPromptMessage("密码不能为空");
            else {
                b = true;
            }
        }
        return b;
    }

    /**
     * Gives the title bar the login title and colours and returns true, where
     * LoginOrRegistActivity returns false from the same hook.
     */
    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setBackgroundResource(R.color._f8f8f8);
        titleBar.setTitleTextColor(super.getResources().getColor(R.color._646464));
        titleBar.setTitleText(super.getResources().getString(R.string.login));
        return true;
    }

    @Override
    protected void doCreate() {
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Disables the login button and shows the progress dialog before posting, so a second tap
     * cannot start a second request while one is pending. The form sends three pairs: mobile,
     * password and the channel_id from Constants.
     */
    final void senddata(String mobile, String password) {
        Log.i(TAG, "senddata    mobile = " + mobile);
        login.setClickable(false);
        showProgressDialog("正在登录....");
        UploaddataUtil.dopost(AppUrlMaker.getLoginUrl(), new String[][]{{"mobile",
                        mobile}, {"password", password}, {"channel_id", Constants.channelId}},
                new DoPostCallback() {

                    @SuppressWarnings("rawtypes")
                    @Override
                    public void callback(String s) {
                        // Re-enabled before any parsing, so every reply path, including the null
                        // one below, leaves the button usable.
                        login.setClickable(true);
                        Log.d(TAG, "第三方登录结果:" + s);
                        Gson gson = new Gson();
                        // Gson yields null for an empty reply body; that case is routed to onError
                        // below, which hides the dialog and shows the failure toast.
                        UsermodleJson usermodleJson = gson.fromJson(s, UsermodleJson.class);
                        if (usermodleJson == null) {
                            onError(new Exception("empty reply"));
                            return;
                        }
                        // The code is compared as text after concatenating it with "", so the
                        // check works the same whatever type getCode returns.
                        if (("200").equals("" + usermodleJson.getCode())) {
                            Log.d(TAG, "-------用户信息" + usermodleJson.getCode());
                            Log.d(TAG, "-------用户信息" + usermodleJson.getData());
                            // Each stored item is removed before its new value is saved. The
                            // progress dialog stays open here because autoLogin continues the
                            // login and hides it itself.
                            UserUtils.removeUser(LoginActivity.this);
                            UserUtils.saveUser(mContext, usermodleJson.getData().getUser());
                            UserUtils.removeCompanyInfoModel(mContext);
                            UserUtils.saveCompanyInfoModel(mContext, usermodleJson.getData().getCompany());
                            UserUtils.removeHx_User(LoginActivity.this);
                            UserUtils.saveHx_User(mContext, usermodleJson.getData().getHx_user());
                            // goCode 1 makes autoLogin open MainActivity once the chat login
                            // succeeds.
                            autoLogin(1);
                        } else if (("201").equals("" + usermodleJson.getCode())) {
                            Log.d(TAG, "---5555555--getMsg----" + usermodleJson.getMsg());
                            Log.d(TAG, "-------用户信息" + usermodleJson.getData());
                            hideDialog();
                            UserUtils.removeUser(LoginActivity.this);
                            UserUtils.saveUser(LoginActivity.this, usermodleJson.getData().getUser());
                            UserUtils.saveCompanyInfoModel(mContext, usermodleJson.getData().getCompany());
                            UserUtils.removeHx_User(LoginActivity.this);
                            UserUtils.saveHx_User(mContext, usermodleJson.getData().getHx_user());
                            startActivity(new Intent(LoginActivity.this, RegisteSuccessNextActivity.class));
                            finish();
                        } else {
                            hideDialog();
                            showPromptMessage(usermodleJson.getMsg());
                        }
                    }

                    @Override
                    public void onError(Exception ex) {
                        hideDialog();
                        Log.i(TAG, "senddata   onError");
                        login.setClickable(true);
                        Toast.makeText(mContext, "登录失败....请稍后再试...", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 初始化联系人列表（申请与通知、群聊、Robot）
     **/
    public static void initializeContacts(Context context) {
        // Each key equals the entry's username, so a lookup by username finds the same User. The
        // map handed to the helper and to UserDao holds only these three placeholder entries.
        Map<String, User> contactList = new HashMap<String, User>();
        User newFriends = new User();
        newFriends.setUsername("item_new_friends");
        String strChat = context.getResources().getString(
                R.string.Application_and_notify);
        newFriends.setNick(strChat);

        contactList.put("item_new_friends", newFriends);
        // 添加"群聊"
        User groupUser = new User();
        String strGroup = context.getResources().getString(R.string.group_chat);
        groupUser.setUsername("item_groups");
        groupUser.setNick(strGroup);
        groupUser.setHeader("");
        contactList.put("item_groups", groupUser);

        // 添加"Robot"
        User robotUser = new User();
        String strRobot = context.getResources().getString(R.string.robot_chat);
        robotUser.setUsername("item_robots");
        robotUser.setNick(strRobot);
        robotUser.setHeader("");
        contactList.put("item_robots", robotUser);
        // 存入内存
        ((DemoHXSDKHelper) HXSDKHelper.getInstance()).setContactList(contactList);
        // 存入db
        UserDao dao = new UserDao(context);
        // The map's values are copied into a list because saveContactList takes a List.
        List<User> users = new ArrayList<User>(contactList.values());
        dao.saveContactList(users);
    }

    /**
     * 自动登录
     */
    final void autoLogin(final int goCode) {

        Log.i(TAG, "autoLogin  -----> ");
        if (TextUtils.isEmpty(UserUtils.getHx_User(mContext).getUsername())) {
            Log.i(TAG, "autoLogin  -----> hx_username = null");
            hideDialog();
            Toast.makeText(mContext, "登录失败....请稍后再试...", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(UserUtils.getHx_User(mContext).getPassword())) {
            Log.i(TAG, "autoLogin  -----> hx_password = null");
            hideDialog();
            Toast.makeText(mContext, "登录失败....请稍后再试...", Toast.LENGTH_SHORT).show();
        } else {
            // Captured as final locals so the anonymous callbacks below can use them.
            final String username = UserUtils.getHx_User(mContext).getUsername();
            final String password = UserUtils.getHx_User(mContext).getPassword();
            // The result arrives through the EMCallBack. The callbacks post their screen work with
            // runOnUiThread before touching the UI.
            EMChatManager.getInstance().login(username, password, new EMCallBack() {

                @Override
                public void onSuccess() {
                    hideDialog();
                    Log.i(TAG, "autoLogin  -----> EMChatManager.getInstance().login     onSuccess");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // AppCtx keeps the chat credentials that the login just accepted.
                            AppCtx.getInstance().setUserName(username);
                            AppCtx.getInstance().setPassword(password);
                            try {
                                // 加载所有本地群和会话，并初始化联系人
                                EMGroupManager.getInstance().loadAllGroups();
                                EMChatManager.getInstance().loadAllConversations();
                                initializeContacts(LoginActivity.this);
                            } catch (Exception e) {
                                // If loading groups, conversations or contacts throws, the chat
                                // session is logged out and a failure toast shown; the return
                                // skips starting the next screen.
                                e.printStackTrace();
                                // 取好友或者群聊失败，不让进入主页面
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        DemoHXSDKHelper.getInstance().logout(true, null);
                                        Toast.makeText(getApplicationContext(),
                                                R.string.login_failure_failed, Toast.LENGTH_LONG).show();
                                    }
                                });
                                return;
                            }

                            // goCode picks the next screen; only 1 also shows a success prompt.
                            if (goCode == 1) {
                                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                showPromptMessage("登录成功");
                            } else if (goCode == 2) {
                                startActivity(new Intent(LoginActivity.this, RegisteSuccessNextActivity.class));
                            }
                        }
                    });
                    // 登录成功，结束掉登录页面
                    finish();
                }

                // Progress reports from the chat login are ignored.
                @Override
                public void onProgress(int progress, String status) {
                }

                @Override
                public void onError(int code, final String message) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideDialog();
                            Toast.makeText(mContext, "无法连接到服务器，请稍后再试....", Toast.LENGTH_SHORT).show();
                            Log.i(TAG, "autoLogin  -----> EMChatManager.getInstance().login     onError");
                        }
                    });
                }
            });
        }
    }
}
