/*
 * Hosts five tab fragments under a TabHost whose tabs carry only empty placeholder views. The real
 * content is swapped by hiding and showing fragments in R.id.main_content. All fragments are added
 * once at start-up and only the first is shown. current tracks the visible one so show() can hide
 * it. At the end of setup, the activity logs into chat with the saved account if it is not already
 * logged in.
 */
package com.weldarix.tongxiangbang.biz.home.activitys;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TabHost;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.home.fragments.CommunicateFragment;
import com.weldarix.tongxiangbang.biz.home.fragments.ContactsFragment;
import com.weldarix.tongxiangbang.biz.home.fragments.PersonFragment;
import com.weldarix.tongxiangbang.biz.home.fragments.PositionFragment;
import com.weldarix.tongxiangbang.biz.home.fragments.TrendsFragment;
import com.weldarix.tongxiangbang.biz.login.activitys.LoginActivity;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.service.model.Hx_userMode;

/**
 * 首页：职位、动态、消息、人脉、我的五个标签，每个标签一个 Fragment
 */
public class MainActivity extends BaseActivity {

	/**
	 * The order must match the fragments array, because the selected tab's index chooses the
	 * fragment.
	 */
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
					// TabHost needs content for each tab. A blank view works because the fragments
					// live in a separate container.
					return new View(mContext);
				}
			}));
		}
		mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
				// The fragment is picked by the current tab index, not by the tabId string.
				show(fragments[mTabHost.getCurrentTab()]);
			}
		});
		// 五个 Fragment 一开始都添加，消息页的推送红点在别的标签上也能收到
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		for (Fragment fragment : fragments) {
			ft.add(R.id.main_content, fragment).hide(fragment);
		}
		ft.show(fragments[0]).commit();
		// show() relies on current being the fragment that is visible now, so it must be set
		// before any tab change.
		current = fragments[0];
		loginChat();
	}

	/**
	 * 显示标签对应的 Fragment
	 */
	final void show(Fragment fragment) {
		// Hides the old fragment and shows the new one in a single transaction. Choosing the
		// already-shown tab hides and then shows the same fragment.
		getSupportFragmentManager().beginTransaction().hide(current).show(fragment).commit();
		current = fragment;
	}

	/**
	 * 注册完成或找回密码后进入时聊天还未登录：用保存的环信账号登录，同登录页
	 */
	final void loginChat() {
		final Hx_userMode hx = UserUtils.getHx_User(mContext);
		// Skips the login when a chat user is already logged in or no Easemob username has been
		// saved.
		if (EMChatManager.getInstance().getCurrentUser() != null || TextUtils.isEmpty(hx.getUsername())) {
			return;
		}
		EMChatManager.getInstance().login(hx.getUsername(), hx.getPassword(), new EMCallBack() {
			@Override
			public void onSuccess() {
				// Groups and conversations are loaded before the contacts are initialized. A
				// failed login is ignored here and is not retried.
				EMGroupManager.getInstance().loadAllGroups();
				EMChatManager.getInstance().loadAllConversations();
				LoginActivity.initializeContacts(mContext);
			}

			@Override
			public void onProgress(int progress, String status) {
			}

			@Override
			public void onError(int code, String message) {
			}
		});
	}
}
