/*
 * Activity whose hooks return layout id 0, report false from buildTitle and do nothing in
 * doCreate.
 */
package com.weldarix.tongxiangbang.biz.position.activitys;

import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.common.widget.TitleBar;

/**
 * Function: 发布结果界面
 */
public class PublishPositionResultActivity extends BaseActivity
{

	@Override
	protected int getLayoutId()
	{
		return 0;
	}

	@Override
	protected boolean buildTitle(TitleBar bar)
	{
		return false;
	}

	@Override
	protected void doCreate()
	{
	}

}
