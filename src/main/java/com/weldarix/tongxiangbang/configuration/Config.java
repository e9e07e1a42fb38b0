/*
 * Keeps the font size and login state in the "app" SharedPreferences file. Each accessor opens the
 * preferences on first use and caches them in a static field, so any method may be called first.
 * The setters write with commit, which saves before returning.
 */
package com.weldarix.tongxiangbang.configuration;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.weldarix.tongxiangbang.app.AppCtx;

/**
 * 应用程序内的SharePreference配置参数管理工具类．
 */
public class Config {
	/**
	 * The accessors below store under the key "fontSize", not under this constant's value.
	 */
	public static final String SP_FONT_SIZE = "font_size";//存放SP文件中的字体变量
	public static final int FONT_MAX = 6;
	public static final int FONT_MIDDLE = 7;
	public static final int FONT_MIN = 8;
	public static int fontSizeType;
	private static SharedPreferences sharedPreferences;
	
	private Config() { }
	
	/**
	 * 获取字体大小.
	 */
	public static int getFontSize() {
		if (sharedPreferences == null) {
			sharedPreferences = AppCtx.getInstance().getSharedPreferences("app", Context.MODE_APPEND);
		}
		
		// Returns FONT_MAX (6) until a size has been stored.
		return sharedPreferences.getInt("fontSize", FONT_MAX);
	}
	
	public static boolean getLoginState(){
		if (sharedPreferences == null) {
			sharedPreferences = AppCtx.getInstance().getSharedPreferences("app", Context.MODE_APPEND);
		}
		// Returns true until a login state has been stored.
		return sharedPreferences.getBoolean("loginState", true);
	}
	
	/**
	 * 设置字体大小.
	 *
	 * @param type 字体大小类型
	 */
	public static void setFontSize(int type) {
		if (sharedPreferences == null) {
			sharedPreferences = AppCtx.getInstance().getSharedPreferences("app", Context.MODE_APPEND);
		}
		
		Editor editor = sharedPreferences.edit();
		editor.putInt("fontSize", type);
		editor.commit();
	}
	
	public static void setLoginState(boolean state){
		if (sharedPreferences == null) {
			sharedPreferences = AppCtx.getInstance().getSharedPreferences("app", Context.MODE_APPEND);
		}
		
		Editor editor = sharedPreferences.edit();
		editor.putBoolean("loginState", state);
		editor.commit();
	}
}
