package com.torbenia.wwdz.common.constant;

import com.torbenia.wwdz.util.Builder;

/**
 * h5家园页面路由地址
 */
public class H5UrlPaths {

    /**
     * 家园关于我们
     */
    public static String H5_ABOUT =
            "https://m.marketplace.example/page/d4328548-64ea-4f49-a131-7d43cd6d5235";
    /**
     * 隐私协议：账号注册登录页
     */
    public static String H5_AGREEMENT_PRIVACY =
            "https://m.marketplace.example/page/406a4680-546d-46a7-ac48-7ecb0bf65a23";
    /**
     * 用户协议：账号注册登录页
     */
    public static String H5_AGREEMENT_USER =
            "https://m.marketplace.example/page/3ba432cf-1d8e-4454-8de8-f58c60907942";
    /**
     * h5对应正式拍品发布入口，拍品列表列表-》发布拍品
     */
    public static String H5_PUBLISH_AUCTION
            = Builder.getH5RetailUrl() + "/auction/up?isQuick=true";
    /**
     * 发布帖子
     */
    public static String H5_RELEASE_POST
            = Builder.getH5RetailUrl() + "/wx-business-web/community/publishWorks";
    /**
     * 一口价发布作品
     */
    public static String H5_ONE_PRICE_PUBLISH_WORK
            = Builder.getH5RetailUrl() + "/wx-business-web/community/onePricePublishWork?contentPublishType=13";
    /**
     * 我的页面快速开店
     */
    public static String H5_QUICKOPEN
            = Builder.getH5RetailUrl() + "/wx-business-web/shop/guide";
    /**
     * h5个人中心
     */
    public static String H5_USER_CENTER_JUMPURL
            = Builder.getH5RetailUrl() + "/wx-business-web/community/center";
    /**
     * h5帖子首页目录页
     */
    public static String H5_CIRCLE_DIRECTORY_JUMPURL
            = Builder.getH5RetailUrl() + "/wx-business-web/community/circleDirectory";
    /**
     * h5帖子热帖
     */
    public static String H5_HOT_LIST_JUMPURL
            = Builder.getH5RetailUrl() + "/wx-business-web/community/hotList";
    /**
     * 诚信规则
     */
    public static String H5_REPORT_INDEX_JUMPURL
            = Builder.getH5RetailUrl() + "/wx-business-web/report/index";
}
