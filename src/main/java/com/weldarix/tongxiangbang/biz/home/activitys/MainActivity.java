package com.weldarix.tongxiangbang.biz.home.activitys;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TabHost;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.home.fragments.CommunicateFragment;
import com.weldarix.tongxiangbang.biz.home.fragments.ContactsFragment;
import com.weldarix.tongxiangbang.biz.home.fragments.PersonFragment;
import com.weldarix.tongxiangbang.biz.home.fragments.PositionFragment;
import com.weldarix.tongxiangbang.biz.home.fragments.TrendsFragment;
import com.weldarix.tongxiangbang.common.widget.TitleBar;

/**
 * 首页：职位、动态、消息、人脉、我的五个标签，每个标签一个 Fragment
 */
public class MainActivity extends BaseActivity {

	private static final String[] TABS = { "职位", "动态", "消息", "人脉", "我的" };
	public TabHost mTabHost;
	private final Fragment[] fragments = { new PositionFragment(), new TrendsFragment(), new CommunicateFragment(),
			new ContactsFragment(), new PersonFragment() };
	private Fragment current;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_main;
	}

	@Override
	protected boolean buildTitle(TitleBar titleBar) {
		return false;
	}

	@Override
	protected void doCreate() {
		mTabHost = (TabHost) findViewById(android.R.id.tabhost);
		mTabHost.setup();
		for (String tab : TABS) {
			mTabHost.addTab(mTabHost.newTabSpec(tab).setIndicator(tab).setContent(new TabHost.TabContentFactory() {
				@Override
				public View createTabContent(String tag) {
					return new View(mContext);
				}
			}));
		}
		mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
				show(fragments[mTabHost.getCurrentTab()]);
			}
		});
		show(fragments[0]);
	}

	/**
	 * 显示标签对应的 Fragment，已添加过的只切换显示
	 */
	final void show(Fragment fragment) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		if (current != null) {
			ft.hide(current);
		}
		if (fragment.isAdded()) {
			ft.show(fragment);
		} else {
			ft.add(R.id.main_content, fragment);
		}
		ft.commit();
		current = fragment;
	}
}
