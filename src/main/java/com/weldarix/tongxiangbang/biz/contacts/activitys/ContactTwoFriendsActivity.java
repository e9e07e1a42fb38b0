/*
 * Shows a static second-degree friends screen whose only behavior is a title bar with a back
 * button that closes it.
 */
package com.weldarix.tongxiangbang.biz.contacts.activitys;

import android.view.View;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.common.widget.TitleBar;

//二度好友界面
public class ContactTwoFriendsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact_towfriends;
    }

    /**
     * Nothing is bound or loaded here; the screen consists only of the layout and the title bar.
     */
    @Override
    protected void doCreate() {

    }

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("二度好友");
        titleBar.setTitleTextColor(getResources().getColor(R.color.schooltext));
        titleBar.setLeftImageResource(R.drawable.top_back);
        titleBar.setLeftImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//返回
                finish();
            }
        });
        return true;
    }

}
