/*
 * Serves home-page requests through HttpClientProxy. gethomeposition builds a proxy for the home
 * URL and sends city_id by GET. The JSON reply is parsed into HotPositionModeljson for the
 * caller's AppCallback.
 */
package com.weldarix.tongxiangbang.service.impl;

import android.content.Context;

import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.AppCallback;
import com.weldarix.tongxiangbang.net.http.HttpClientProxy;
import com.weldarix.tongxiangbang.service.IHomeService;
import com.weldarix.tongxiangbang.service.model.BannerModeljson;
import com.weldarix.tongxiangbang.service.model.HotPositionModeljson;

/**
 * 作用：首页请求实现类
 */
public class HomeServiceImpl implements IHomeService {

    /**
     * 获取Banner
     * @param context
     * @param requestCallback
     */
    @Override
    public void getbanner(Context context,String action,AppCallback<BannerModeljson> requestCallback) {

    }

    @Override
    public void gethomesearch() {

    }

    /**
     * A fresh proxy is made on each call, so requests for different cities never share one proxy.
     */
    @Override
    public void gethomeposition(Context context, String cityid,
                                AppCallback<HotPositionModeljson> callback) {
        HttpClientProxy<HotPositionModeljson> proxy=new HttpClientProxy<>(
                AppUrlMaker.getHomeUrl()//执行请求动作
        );
        proxy.doGetJson(context,HotPositionModeljson.class,new String[][]{
                {"city_id",cityid}
        },callback);
    }
}
