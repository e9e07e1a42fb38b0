/*
 * Keeps a small table of query fragments keyed by private string constants, fills it once in the
 * static initializer, and hands out single fragments through one getter per key. Most fragments
 * start with "&a=" so they can follow an existing query, while the login entry is a file name
 * instead. AppUrlMaker reads the vote result fragment from here.
 */
package com.weldarix.tongxiangbang.net.config;

import java.util.HashMap;
import java.util.Map;

final class UrlPaths {
    /**
     * 登录
     */
    private static final String LOGIN_URL = "LOGIN_URL";
    /**
     * 新闻/文章详情
     */
    private static final String ARTICLE_DETAIL_URL = "ARTICLE_DETAIL_URL";
    /**
     * 新闻/文章收藏
     */
    private static final String ARTICLE_COLLECT_RESULT_URL = "ARTICLE_RESULT_URL";
    /**
     * 新闻/文章顶
     */
    private static final String ARTICLE_UP_RESULT_URL = "ARTICLE_UP_RESULT_URL";
    /**
     * 评论列表
     */
    private static final String ARTICLE_COMMENT_LIST_URL = "ARTICLE_COMMENT_LIST_URL";
    /**
     * 发布评论
     */
    private static final String ARTICLE_SEND_COMMENT_LIST_URL = "ARTICLE_SEND_COMMENT_LIST_URL";
    /**
     * 添加投票
     */
    private static final String ADD_VOTE_URL = "ADD_VOTE_URL";
    /**
     * 投票结果
     */
    private static final String VOTE_RESULT = "VOTE_RESULT";
    /**
     * 注册页面发送验证码
     */
    private static final String REGISTER_YAN_ZHENG_MA = "REGISTER_YAN_ZHENG_MA";
    /**
     * 最近浏览
     */
    private static final String RECENT_LIU_LAN = "RECENT_LIU_LAN";

    /**
     * Written only by init during class loading and read by the getters afterward; HashMap.get
     * would return null for a key never put, but each constant here is put once.
     */
    private static Map<String, String> urls = new HashMap<>();

    static {
        init();
    }

    private static void init() {

        // Unlike the other values, this one is a file name with no leading "&a=", so it fits after
        // a path rather than inside a query.
        urls.put(LOGIN_URL, "UserLogin.do");
        urls.put(ARTICLE_DETAIL_URL, "&a=show");
        // The key's text is ARTICLE_RESULT_URL, unlike the constant's name; lookups still work
        // because put and get both go through the same constant.
        urls.put(ARTICLE_COLLECT_RESULT_URL, "&a=addcollect");
        urls.put(ARTICLE_UP_RESULT_URL, "&a=addup");
        urls.put(ARTICLE_COMMENT_LIST_URL, "&a=newsCommentList");
        urls.put(ARTICLE_SEND_COMMENT_LIST_URL, "&a=addComment");
        urls.put(ADD_VOTE_URL, "&a=addVote");
        urls.put(VOTE_RESULT, "&a=detailVote");
        urls.put(REGISTER_YAN_ZHENG_MA, "&a=code");
        urls.put(RECENT_LIU_LAN, "&a=history");
    }

    /**
     * 注册页面发送验证码
     */
    public static String getYanZhengMaUrlPath() {
        // This is the a=code action, the same one AppUrlMaker.getsecuritycodeUrl builds with its
        // own Home/Api prefix.
        return urls.get(REGISTER_YAN_ZHENG_MA);
    }

    /**
     * 最近浏览
     */
    public static String getRecentLiuLanUrlPath() {
        return urls.get(RECENT_LIU_LAN);
    }

    public static String getVoteResultUrlPath() {
        return urls.get(VOTE_RESULT);
    }

    public static String getAddVoteUrlPath() {
        return urls.get(ADD_VOTE_URL);
    }

    public static String getLoginUrlPath() {
        return urls.get(LOGIN_URL);
    }

    public static String getArticleDetailUrlPath() {
        return urls.get(ARTICLE_DETAIL_URL);
    }

    public static String getArticleCollectResultUrlPath() {
        return urls.get(ARTICLE_COLLECT_RESULT_URL);
    }

    public static String getArticleUpResultUrlPath() {
        return urls.get(ARTICLE_UP_RESULT_URL);
    }

    public static String getArticleCommentListUrlPath() {
        return urls.get(ARTICLE_COMMENT_LIST_URL);
    }

    public static String getArticleSendCommentListUrlPath() {
        return urls.get(ARTICLE_SEND_COMMENT_LIST_URL);
    }
}
