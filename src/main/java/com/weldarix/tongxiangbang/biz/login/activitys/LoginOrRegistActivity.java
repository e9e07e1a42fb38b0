/*
 * Entry screen with two buttons, one opening RegistActivity and the other LoginActivity. doCreate
 * finds both buttons and then registers this activity as their click listener, so initView must
 * run before setListence or the listener calls would hit null fields. Back does not return to an
 * earlier screen; it closes the app.
 */
package com.weldarix.tongxiangbang.biz.login.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.regist.activitys.RegistActivity;
import com.weldarix.tongxiangbang.common.utils.AppManager;
import com.weldarix.tongxiangbang.common.widget.TitleBar;

public class LoginOrRegistActivity extends BaseActivity implements View.OnClickListener {
    private Button loginOrRegist_regist1;
    private Button loginOrRegist_login1;

    private void initView() {
        loginOrRegist_login1 = (Button) super
                .findViewById(R.id.activity_loginorregist_login);
        loginOrRegist_regist1 = (Button) super
                .findViewById(R.id.activity_loginorregist_regist);

    }

    private void setListence() {
        loginOrRegist_login1.setOnClickListener(this);
        loginOrRegist_regist1.setOnClickListener(this);
    }

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        return false;
    }

    @Override
    protected void doCreate() {
        initView();
        setListence();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loginorregist;
    }

    @Override
    public void onBackPressed() {
        // Finishes every activity AppManager tracks, then System.exit(0) ends the whole process.
        AppManager.getAppManager().finishAllActivity();
        System.exit(0);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; any id other than the two buttons does nothing.
        Intent intent = null;
        switch (v.getId()) {

            case R.id.activity_loginorregist_regist:
                intent = new Intent(LoginOrRegistActivity.this, RegistActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_loginorregist_login:
                intent = new Intent(LoginOrRegistActivity.this, LoginActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

}
