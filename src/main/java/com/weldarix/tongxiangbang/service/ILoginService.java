package com.weldarix.tongxiangbang.service;

import android.content.Context;

import com.weldarix.tongxiangbang.net.content.AppCallback;
import com.weldarix.tongxiangbang.service.model.SecuritycodemodleJson;
import com.weldarix.tongxiangbang.service.model.UsermodleJson;

public interface ILoginService {

    /**
     * 获取登陆
     * @param context
     * @param mobile
     * @param password
     * @param callback
     */
    public void login(Context context,String mobile, String password,
                      final AppCallback<UsermodleJson> callback);

    /**
     * 获得注册
     * @param context
     * @param callback
     */
    public void register(Context context,String mobile, String password,
                         final AppCallback<UsermodleJson> callback);

    /**
     * 获得验证码
     * @param context
     * @param callback
     */
    public void getfindsecuritycode(Context context, String mobile,
                                    final AppCallback<SecuritycodemodleJson> callback);

    /***
     * 重置密码
     * @param context
     * @param password_confirmation
     * @param callback
     */
    public void findpassword(Context context,String repeatpwd, String password_confirmation,
                             final AppCallback<UsermodleJson> callback);
    /***
     * 获得验证码
     * @param context
     * @param callback
     */
    public void getsecuritycode(Context context, String mobile,
                                final AppCallback<SecuritycodemodleJson> callback);



    public void resetpassword(Context context, String mobile, String password
            ,String confirm_password, final AppCallback<UsermodleJson> callback);
}
