/*
 * Declares the one request that asks for a verification code for a mobile number, delivering the
 * parsed reply as a RegisterYanZhengMaModule.
 */
package com.weldarix.tongxiangbang.service;

import android.content.Context;

import com.weldarix.tongxiangbang.net.content.AppCallback;
import com.weldarix.tongxiangbang.service.model.RegisterYanZhengMaModule;

public interface IRegisterService {

    /**
     * 获取验证码
     * @param context
     * @param mobile
     * @param callback
     */
    public void articleSendYanZhengMa(Context context, String mobile,
                                      AppCallback<RegisterYanZhengMaModule> callback);
}
