/*
 * Fetches search result lists by GET, one for positions and one for trades. Both methods build a
 * new HttpClientProxy for their own AppUrlMaker URL and send action and page as {key, value}
 * pairs. The JSON reply is parsed into SearchPositionTradeModeljson for the callback.
 */
package com.weldarix.tongxiangbang.service.impl;

import android.content.Context;

import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.AppCallback;
import com.weldarix.tongxiangbang.net.http.HttpClientProxy;
import com.weldarix.tongxiangbang.service.IHomeSearchService;
import com.weldarix.tongxiangbang.service.model.SearchPositionTradeModeljson;

public class HomeSearchServiceImpl implements IHomeSearchService {

    /**
     * page stays a String here, so the caller must format the page number before calling.
     */
    @Override
    public void getsearchpositionPosition(Context context, String page, String action, final AppCallback<SearchPositionTradeModeljson> callback){
        HttpClientProxy<SearchPositionTradeModeljson> proxy = new HttpClientProxy<>(
                AppUrlMaker.getSearchPositionUrl()
        );
        proxy.doGetJson(context,SearchPositionTradeModeljson.class,new String[][]{
                {"action",action},{"page",page}
        },callback);
    }


    /**
     * Identical to the position search except for the URL, which is why both share one result
     * model.
     */
    @Override
    public void getsearchpositionTrade(Context context, String page, String action, final AppCallback<SearchPositionTradeModeljson> callback) {
        HttpClientProxy<SearchPositionTradeModeljson> proxy = new HttpClientProxy<>(
                AppUrlMaker.getSearchTradeUrl()
        );
        proxy.doGetJson(context,SearchPositionTradeModeljson.class,new String[][]{
                {"action",action},{"page",page}
        },callback);
    }
}
