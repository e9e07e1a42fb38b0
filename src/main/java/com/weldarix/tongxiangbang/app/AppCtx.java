/*
 * Runs once per process. onCreate publishes the static instance, then builds the chat helper (its
 * constructor makes it HXSDKHelper's instance) and initializes it, then starts the push service.
 * The class also holds one service object of each kind for the screens and a short toast helper.
 */
package com.weldarix.tongxiangbang.app;

import android.app.Application;
import android.widget.Toast;

import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;
import com.weldarix.huanxin.chatuidemo.DemoHXSDKHelper;
import com.weldarix.tongxiangbang.service.IHomeSearchService;
import com.weldarix.tongxiangbang.service.IHomeService;
import com.weldarix.tongxiangbang.service.IPersonService;
import com.weldarix.tongxiangbang.service.IRegisterService;
import com.weldarix.tongxiangbang.service.impl.EditMessageImpl;
import com.weldarix.tongxiangbang.service.impl.HomeSearchServiceImpl;
import com.weldarix.tongxiangbang.service.impl.HomeServiceImpl;
import com.weldarix.tongxiangbang.service.impl.RegisterServiceImpl;

/**
 * 应用入口：保存全局上下文，初始化环信和推送，提供各请求服务
 */
public class AppCtx extends Application {

	private static AppCtx instance;
	/**
	 * This one is static, unlike the other services, so getPersonService works without an
	 * instance.
	 */
	private static final IPersonService personService = new EditMessageImpl();
	private final IHomeService homeService = new HomeServiceImpl();
	private final IHomeSearchService homeSearchService = new HomeSearchServiceImpl();
	private final IRegisterService registerService = new RegisterServiceImpl();
	/** 当前聊天账号 */
	private String userName;
	private String password;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first, so getInstance already works for anything the chat helper or push setup
		// calls.
		instance = this;
		// The helper is not stored here; it stays reachable through HXSDKHelper.getInstance.
		new DemoHXSDKHelper().onInit(this);
		PushManager.startWork(this, PushConstants.LOGIN_TYPE_API_KEY, getPackageName());
	}

	/**
	 * Returns null until onCreate has run.
	 */
	public static AppCtx getInstance() {
		return instance;
	}

	public IHomeService getHomeService() {
		return homeService;
	}

	public IHomeSearchService getHomeSearchService() {
		return homeSearchService;
	}

	public IRegisterService getRegisterService() {
		return registerService;
	}

	public static IPersonService getPersonService() {
		return personService;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
}
