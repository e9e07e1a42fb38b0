/*
 * Shows the publish-recruitment page with nothing beyond its layout. buildTitle sets the title
 * text, colours and a back icon that finishes the activity, getLayoutId supplies the layout, and
 * doCreate is empty, so no views are looked up or bound.
 */
package com.weldarix.tongxiangbang.biz.person.activitys;

import android.view.View;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.common.widget.TitleBar;

/**
 * 个人中心-我的招聘-发布招聘-页面
 */
public class PersonPublishPositionActivity extends BaseActivity {
    @Override
    protected boolean buildTitle(TitleBar bar) {
        bar.setTitleText(getResources().getString(R.string.person_detail_publish_position));
        bar.setTitleTextColor(getResources().getColor(R.color.color_title_star));
        bar.setBackgroundResource(R.color.color_title);
        bar.setLeftImageResource(R.drawable.md_back_icon);
        bar.setLeftImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return true;
    }

    @Override
    protected void doCreate() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_publish_position;
    }
}
