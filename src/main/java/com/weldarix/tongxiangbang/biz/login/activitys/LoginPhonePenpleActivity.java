/*
 * Screen with two buttons, a back arrow in the title bar and the system back key. Each of the four
 * routes starts RegisteSuccessNextActivity and finishes this screen, so the choice made here does
 * not change where the user goes next. doCreate runs init before setListence because the listeners
 * are attached to the buttons init finds.
 */
package com.weldarix.tongxiangbang.biz.login.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.RegisteSuccessNextActivity;
import com.weldarix.tongxiangbang.common.widget.TitleBar;

public class LoginPhonePenpleActivity extends BaseActivity implements View.OnClickListener {
    private Button button_activity_loginphonepenple_ok;
    private Button button_activity_loginphonepenple_no;

    private void init() {
        button_activity_loginphonepenple_no = (Button) super.findViewById(R.id.button_activity_loginphonepenple_no);
        button_activity_loginphonepenple_ok = (Button) super.findViewById(R.id.button_activity_loginphonepenple_ok);
    }

    private void setListence() {
        button_activity_loginphonepenple_no.setOnClickListener(this);
        button_activity_loginphonepenple_ok.setOnClickListener(this);
    }

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setBackgroundResource(R.color._f8f8f8);
        titleBar.setTitleTextColor(super.getResources().getColor(R.color._646464));
        titleBar.setTitleText(super.getResources().getString(R.string.changmessage));
        titleBar.setLeftImageResource(R.drawable.back);
        // The title's back arrow does not pop back to the previous screen; it moves forward to
        // RegisteSuccessNextActivity and finishes this one.
        titleBar.setLeftImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginPhonePenpleActivity.this, RegisteSuccessNextActivity.class);
                startActivity(intent);
                finish();

            }
        });
        return true;

    }

    @Override
    protected void doCreate() {
        init();
        setListence();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loginphonepenple;
    }

    /**
     * Overrides the default back behaviour in the same way as the title arrow, so back always
     * leads to RegisteSuccessNextActivity.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(LoginPhonePenpleActivity.this, RegisteSuccessNextActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        // The no and ok buttons are handled identically, and any other id is ignored.
        switch (v.getId()) {
            case R.id.button_activity_loginphonepenple_no:
                startActivity(new Intent(LoginPhonePenpleActivity.this, RegisteSuccessNextActivity.class));
                finish();
                break;
            case R.id.button_activity_loginphonepenple_ok:
                startActivity(new Intent(LoginPhonePenpleActivity.this, RegisteSuccessNextActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

}
