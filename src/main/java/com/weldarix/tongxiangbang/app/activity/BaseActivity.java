/*
 * Gives every screen a shared frame and shared behaviour. onCreate hides the window title and
 * installs the common widget_base layout, which holds a title bar, a content area, an empty view
 * and a prompt banner. It then lets the subclass fill the title through buildTitle(TitleBar),
 * inflates the subclass layout from getLayoutId() into the content area, and calls doCreate last.
 * Prompt messages go into promptMessageQueue and are shown one at a time by PromptHandler. The
 * fade-in and fade-out listeners chain each message to the next. Each resume refreshes isonline
 * from the stored user and reports the session to analytics.
 */
package com.weldarix.tongxiangbang.app.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldarix.huanxin.applib.controller.HXSDKHelper;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.common.utils.AppManager;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.EmptyView;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * Activity基类
 */
public abstract class BaseActivity extends FragmentActivity {

	/**
	 * 上下文
	 */
	public Context mContext;

	/**
	 * 标题栏
	 */
	public TitleBar mTitleBar;

	/**
	 * 空白页面
	 */
	public EmptyView mEmptyView;
	/**
	 * Container that addContent inflates the subclass layout into; setEmptyViewVisible may hide it
	 * behind the empty view.
	 */
	protected RelativeLayout mContentRootView;
	protected ViewGroup mRootView;
	protected Animation animMessageIn;
	protected Animation animMessageOut;
	/**
	 * Created by initProgressDialog during onCreate, so showProgressDialog normally takes its else
	 * branch.
	 */
	ProgressDialog mProgressDialog;
	TextView mPromptMessage;
	LinearLayout mPromptParent;
	View dialogView;
	/**
	 * Set again on every onResume: true only when UserUtils.getUser returns a non-null user.
	 */
	public boolean isonline;
	/**
	 * 背景
	 */
	private int backgroundBlack;
	/**
	 * True from the moment PromptHandler shows a message until its fade-out ends; this keeps the
	 * banner to one message at a time.
	 */
	boolean isPromptShowing;
	/**
	 * FIFO queue: showPromptWithMode appends at the end and PromptHandler removes index 0.
	 */
	ArrayList<PromptMessageMode> promptMessageQueue;
	Handler handlerPrompt;

	/**
	 * 加载对话框
	 */
	private Dialog loadingDialog;

	/**
	 * The queue and handler exist before onCreate, so prompts can be queued as soon as the
	 * activity is built. The handler binds to the looper of the constructing thread.
	 */
	public BaseActivity() {
		super();
		promptMessageQueue = new ArrayList<>();
		handlerPrompt = new PromptHandler(this);
	}

	/**
	 * 初始化标题栏
	 *
	 * @param titleBar 标题栏
	 * @return true：显示；false：隐藏；
	 */
	protected abstract boolean buildTitle(TitleBar titleBar);

	/**
	 * 初始化界面
	 */
	protected abstract void doCreate();

	/**
	 * 获取布局ID
	 *
	 * @return 布局ID
	 */
	protected abstract int getLayoutId();

	/**
	 * 添加内容
	 */
	private void addContent() {
		// A value of 0 or less skips inflation, leaving the content area empty for a subclass that
		// builds views in code.
		int layoutId = getLayoutId();
		if (layoutId > 0) {
			// attachToRoot is true, so the inflated views become children of mContentRootView
			// directly.
			LayoutInflater.from(this).inflate(layoutId, mContentRootView, true);
		}
	}

	/**
	 * 初始化控件
	 */
	private void basicFindViews() {
		// All of these ids come from widget_base. A missing view yields null, which buildTitle and
		// setEmptyViewVisible check for.
		mRootView = (ViewGroup) findViewById(R.id.widget_root);
		mContentRootView = (RelativeLayout) findViewById(R.id.widget_content);
		mTitleBar = (TitleBar) findViewById(R.id.widget_title);
		mEmptyView = (EmptyView) findViewById(R.id.widget_empty);

		// Banner views driven by PromptHandler and the animation listeners.
		mPromptMessage = (TextView) findViewById(R.id.id_title);
		mPromptParent = (LinearLayout) findViewById(R.id.id_prompt);
	}

	/**
	 * 初始化
	 */
	private void basicInitialize() {
		// The order matters: views must be found before basicSetting uses mTitleBar and
		// mContentRootView. initAnim also sets backgroundBlack, which every prompt message uses.
		basicFindViews();
		basicSetting();
		initAnim();
		initProgressDialog();
	}

	/**
	 * 设置
	 */
	private void basicSetting() {
		buildTitle();
		addContent();
	}

	/**
	 * 初始化标题
	 */
	private void buildTitle() {
		if (mTitleBar != null) {
			mTitleBar.setActivity(this);
			// When the subclass returns false, the title bar is set to GONE, so it takes no space
			// in the frame.
			if (!buildTitle(mTitleBar)) {
				mTitleBar.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 配置参数
	 */
	private void configuration() {
		// Window features must be requested before content is added, which is why onCreate calls
		// this before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题栏
	}

	/**
	 * 初始化提示信息动画
	 */
	private void initAnim() {
		backgroundBlack = R.drawable.prompt_black;
		animMessageIn = AnimationUtils.loadAnimation(this, R.anim.alpha_in);
		animMessageOut = AnimationUtils.loadAnimation(this, R.anim.alpha_out);
		// The listeners form the display cycle: the end of fade-in schedules fade-out, and the end
		// of fade-out requests the next queued message.
		animMessageIn.setAnimationListener(new PromptInAnimationListener(this));
		animMessageOut.setAnimationListener(new PromptOutAnimationListener(this));
	}

	/** 初始化进度对话框 */
	private void initProgressDialog() {
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setCanceledOnTouchOutside(false);
		mProgressDialog.setCancelable(true);
	}

	/**
	 * 设置
	 */
	private void prebuild() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 强制为竖屏
	}

	/**
	 * 设置空白页面可见状态
	 *
	 * @param visible 可见状态
	 * @param hideContentRoot 是否隐藏内容根视图
	 */
	private void setEmptyViewVisible(boolean visible, boolean hideContentRoot) {
		if (mContentRootView != null && mEmptyView != null) {
			if (hideContentRoot) {
				// The content area toggles opposite to the empty view. For example, visible=true
				// makes the content INVISIBLE and the empty view VISIBLE. With
				// hideContentRoot=false the content keeps its state.
				mContentRootView.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
			}
			mEmptyView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		}
	}

	/**
	 * 设置与状态栏融为一体
	 *
	 * @param on true：融为一体；false：没有融为一体；
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		// When on, the flag bit is set with OR; when off, it is cleared by ANDing with its
		// complement, so other window flags stay unchanged.
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	/**
	 * 显示
	 *
	 * @param promptMessageMode 提示信息模式
	 */
	private void showPromptWithMode(PromptMessageMode promptMessageMode) {
		// A request is always sent. If a message is already showing, the handler ignores it, and
		// the queued entry waits until the fade-out listener sends another request.
		promptMessageQueue.add(promptMessageMode);
		handlerPrompt.sendEmptyMessage(0);
	}

	/**
	 * 显示空白页面
	 *
	 * @param resID 资源ID
	 * @param drawableID 图标
	 */
	protected void establishEmtpyView(int resID, int drawableID) {
		// No null check here, so this relies on widget_base containing widget_empty.
		mEmptyView.setEmptyIcon(drawableID);
		mEmptyView.setEmptyText(resID);
	}

	/**
	 * 隐藏加载动画
	 */
	public void hideDialog() {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
	}

	/**
	 * 隐藏空白页面
	 */
	protected void hideEmptyView() {
		setEmptyViewVisible(false, true);
	}

	/**
	 * 隐藏空白页面（不显示内容）
	 */
	protected void hideEmptyViewConcern() {
		setEmptyViewVisible(false, false);
	}

	/**
	 * 退出
	 */
	@Override
		public void onBackPressed() {
			// Framework back handling runs first; then the progress dialog is dismissed and
			// AppManager is told to finish an activity.
			super.onBackPressed();
			hideDialog();
			AppManager.getAppManager().finishActivity();
		}

	/**
	 * 初始化
	 *
	 * @param savedInstanceState 保存实例
	 */
	@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Steps run in this order because the window feature must precede setContentView, and
			// the views must exist before doCreate.
			mContext = this;
			configuration();// 1. 配置
			setContentView(R.layout.widget_base);// 2. 设置布局
			basicInitialize();// 3. 初始化
			prebuild();// 4. 设置
			AppManager.getAppManager().addActivity(this);

			// Resets the chat SDK notifier each time any screen is created.
			HXSDKHelper.getInstance().getNotifier().reset();
			doCreate();// 5. 初始化界面
		}

	/**
	 * 释放空间
	 */
	@Override
		protected void onDestroy() {
			// The dialog is dismissed before the activity's own teardown, so its window does not
			// outlive the activity.
			hideDialog();
			super.onDestroy();
		}

	@Override
		protected void onPause() {
			super.onPause();
			// Paired with MobclickAgent.onResume so analytics can measure the page session.
			MobclickAgent.onPause(this);
		}

	/**
	 * Hook called after each prompt has faded out; it does nothing unless a subclass overrides it.
	 */
	public void onPromptDismiss() {

	}

	@Override
		public void onResume() {
			super.onResume();
			MobclickAgent.onResume(this);

			// 根据是否有已登录用户判断在线状态
			if (UserUtils.getUser(this) != null) {
				isonline = true;
			} else {
				isonline = false;
			}
		}

	/**
	 * 显示空白页面
	 */
	public void showEmptyView() {
		setEmptyViewVisible(true, true);
	}

	/**
	 * 显示空白页面（不显示内容）
	 */
	protected void showEmptyViewConcern() {
		setEmptyViewVisible(true, false);
	}

	/**
	 * 显示加载动画
	 *
	 * @param msg 消息
	 */
	public void showProgressDialog(String msg) {
		// This branch skips a null msg. The else branch passes msg to setMessage even when it is
		// null.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setCanceledOnTouchOutside(false);
			mProgressDialog.setCancelable(true);
			if (msg != null)
				mProgressDialog.setMessage(msg);
			mProgressDialog.show();
		} else {
			mProgressDialog.setMessage(msg);
			// The dialog is not shown on an activity that is already finishing.
			if (!isFinishing()) {
				mProgressDialog.show();
			}
		}
	}

	/**
	 * 显示提示信息
	 *
	 * @param message 消息
	 */
	public void showPromptMessage(CharSequence message) {
		PromptMessageMode promptMessageMode = new PromptMessageMode(this, message, backgroundBlack);
		showPromptWithMode(promptMessageMode);
	}

	/**
	 * 显示提示信息（当前没有显示提示时才显示）
	 *
	 * @param message 消息
	 */
	public void showPromptMessageOnce(CharSequence message) {
		// Only the banner's current visibility is checked. Two calls made before the handler runs
		// both see it hidden, so both messages are queued.
		if (mPromptMessage.getVisibility() != View.VISIBLE) {
			PromptMessageMode promptMessageMode = new PromptMessageMode(this, message, backgroundBlack);
			showPromptWithMode(promptMessageMode);
		}
	}

}
