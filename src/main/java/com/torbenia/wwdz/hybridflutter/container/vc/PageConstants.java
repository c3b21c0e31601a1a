/*
 * Static table from Flutter route url to Chinese display title, read by the containers'
 * getPageTitle; routes missing here get the title Flutter.
 */
package com.torbenia.wwdz.hybridflutter.container.vc;

import java.util.HashMap;
import java.util.Map;

/**
 * 使用Flutter开发的native页面，路由与页面标题的对照
 */
public class PageConstants {
    /**
     * 放入需要定义的页面
     */
    public static Map<String,String> pageTitleMap = new HashMap<>();
    static {
        pageTitleMap.put("immersive","沉浸式详情");
        pageTitleMap.put("detailNormal","一口价详情");
        pageTitleMap.put("detailAuction","拍品详情");
    }

}
