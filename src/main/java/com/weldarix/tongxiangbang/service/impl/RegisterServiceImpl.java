/*
 * Requests a verification code for a mobile number by GET and parses the reply into
 * RegisterYanZhengMaModule for the callback.
 */
package com.weldarix.tongxiangbang.service.impl;

import android.content.Context;

import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.AppCallback;
import com.weldarix.tongxiangbang.net.http.HttpClientProxy;
import com.weldarix.tongxiangbang.service.IRegisterService;
import com.weldarix.tongxiangbang.service.model.RegisterYanZhengMaModule;

/**
 * 作用：发送验证码请求实现类
 */
public class RegisterServiceImpl implements IRegisterService {

    /**
     * 传入手机号,发送验证码请求
     * @param mobile
     * @param requestCallback
     */
    @Override
    public void articleSendYanZhengMa(Context context, String mobile,AppCallback<RegisterYanZhengMaModule> requestCallback) {
        // Uses the same security-code URL and single mobile pair as LoginServiceImpl's code
        // requests; only the model the JSON is parsed into differs.
        HttpClientProxy<RegisterYanZhengMaModule> proxy = new HttpClientProxy<>(
                AppUrlMaker.getsecuritycodeUrl()
        );
        proxy.doGetJson(context,RegisterYanZhengMaModule.class,new String[][]{
                {"mobile",mobile}
        },requestCallback);
    }
}
