/*
 * Declares the home-page requests: hot positions for a city, a banner for an action, and a search
 * trigger; the first two hand their parsed result to an AppCallback typed with its model class.
 */
package com.weldarix.tongxiangbang.service;

import android.content.Context;

import com.weldarix.tongxiangbang.net.content.AppCallback;
import com.weldarix.tongxiangbang.service.model.BannerModeljson;
import com.weldarix.tongxiangbang.service.model.HotPositionModeljson;

public interface IHomeService {


    /**
     * 获取热门职位列表
     * @param cityid
     * @param context
     * @param callback
     */
    public void gethomeposition(Context context,String cityid,AppCallback<HotPositionModeljson>callback);

    /**
     * 获取Banner
     */
    public void getbanner(Context context,String action,AppCallback<BannerModeljson>callback);

    /**
     * 点击搜索
     */
    public void gethomesearch();

}
