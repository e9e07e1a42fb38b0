package com.weldarix.tongxiangbang.service;

import android.content.Context;

import com.weldarix.tongxiangbang.net.content.AppCallback;
import com.weldarix.tongxiangbang.service.model.SearchPositionTradeModeljson;

public interface IHomeSearchService {

    /**
     * 获取搜索职位列表
     * @param context
     * @param page
     * @param action
     * @param callback
     */
    public void getsearchpositionPosition(Context context, String page, String action,AppCallback<SearchPositionTradeModeljson>callback);


    /**
     * 获取搜索行业列表
     * @param context
     * @param page
     * @param action
     * @param callback
     */
    public void getsearchpositionTrade(Context context, String page, String action,AppCallback<SearchPositionTradeModeljson>callback);


}
