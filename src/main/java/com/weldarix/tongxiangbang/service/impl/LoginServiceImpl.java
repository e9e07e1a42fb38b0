/*
 * Sends login, registration, password reset and verification-code requests through
 * HttpClientProxy. login, register and resetpassword post the mobile number and password fields
 * with doPostJson and parse the reply into UsermodleJson. getfindsecuritycode and getsecuritycode
 * fetch SecuritycodemodleJson by GET from the same security-code URL, sending only the mobile
 * number. Each request builds its own proxy and reports back only through the AppCallback it is
 * given.
 */
package com.weldarix.tongxiangbang.service.impl;

import android.content.Context;

import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.AppCallback;
import com.weldarix.tongxiangbang.net.http.HttpClientProxy;
import com.weldarix.tongxiangbang.service.ILoginService;
import com.weldarix.tongxiangbang.service.model.SecuritycodemodleJson;
import com.weldarix.tongxiangbang.service.model.UsermodleJson;

/**
 * 作用：登陆请求实现类
 */
public class LoginServiceImpl implements ILoginService {



    /**
     * 登陆请求
     * @param mobile
     * @param password
     * @param context
     * @param requestCallback 传进的回调
     */
    @Override
    public void login(Context context,String mobile, String password,AppCallback<UsermodleJson> requestCallback) {

        // Login and register post identical {mobile, password} pairs and differ only in the URL
        // each proxy is built with.
        HttpClientProxy<UsermodleJson> proxy=new HttpClientProxy<>(
                AppUrlMaker.getLoginUrl()
        );
        //使用doPostJson请求，密码不进url
        proxy.doPostJson(context, UsermodleJson.class, new String[][]{
                {"mobile",mobile},{"password",password}
        },requestCallback);


    }

    @Override
    public void register(Context context,String mobile, String password, final AppCallback<UsermodleJson> callback) {
        HttpClientProxy<UsermodleJson>proxy=new HttpClientProxy<>(
                AppUrlMaker.getRegisterResultUrl()
        );
        proxy.doPostJson(context, UsermodleJson.class, new String[][]{
                {"mobile",mobile},{"password",password}
        },callback);
    }

    /**
     * Issues the same GET to getsecuritycodeUrl with the same mobile pair as getsecuritycode, so a
     * change to the code request has to be made in both.
     */
    @Override
    public void getfindsecuritycode(Context context, String mobile, AppCallback<SecuritycodemodleJson> callback) {
        HttpClientProxy<SecuritycodemodleJson> proxy=new HttpClientProxy<>(
                AppUrlMaker.getsecuritycodeUrl()
        );
        proxy.doGetJson(context,SecuritycodemodleJson.class,new String[][]{
                {"mobile",mobile}
        },callback);
    }



    @Override
    public void findpassword(Context context, String repeatpwd, String password_confirmation, AppCallback<UsermodleJson> callback) {

    }

    @Override
    public void getsecuritycode(Context context, String mobile,
                                final AppCallback<SecuritycodemodleJson> callback) {

        HttpClientProxy<SecuritycodemodleJson> proxy=new HttpClientProxy<>(
                AppUrlMaker.getsecuritycodeUrl()
        );
        proxy.doGetJson(context,SecuritycodemodleJson.class,new String[][]{
                {"mobile",mobile}
        },callback);
    }

    /**
     * password and confirm_password are both posted as given; nothing here checks that they match.
     */
    @Override
    public void resetpassword(Context context, String mobile, String password, String confirm_password, final AppCallback<UsermodleJson> callback) {
        HttpClientProxy<UsermodleJson>proxy=new HttpClientProxy<>(
                AppUrlMaker.getresetpasswordUrl()
        );
        proxy.doPostJson(context, UsermodleJson.class, new String[][]{
                {"mobile",mobile},{"password",password},{"confirm_password",confirm_password}
        },callback);
    }

}
