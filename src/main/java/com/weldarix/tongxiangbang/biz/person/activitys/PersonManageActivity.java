/*
 * Shows the person-management layout under a title bar whose back image closes the screen;
 * doCreate adds no setup of its own.
 */
package com.weldarix.tongxiangbang.biz.person.activitys;

import android.view.View;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.common.widget.TitleBar;

public class PersonManageActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_manage;
    }

    @Override
    protected void doCreate() {

    }


    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        // The title text and colour come from resources, and the bar background comes from
        // title_bg.
        titleBar.setTitleText(getResources().getString(R.string.person_manage_title));
        titleBar.setTitleTextColor(getResources().getColor(R.color.title_right_text));
        titleBar.setBackgroundResource(R.color.title_bg);
        titleBar.setLeftImageResource(R.drawable.btn_back);
        // Tapping the back image finishes without setting a result.
        titleBar.setLeftImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return true;
    }

}
