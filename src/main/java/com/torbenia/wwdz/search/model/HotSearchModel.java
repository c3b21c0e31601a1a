package com.torbenia.wwdz.search.model;

import android.text.TextUtils;

/**
 * 搜索首页 - 热门搜索
 */
public class HotSearchModel {

    private String name;    // 名字
    private String jumpUrl; // 跳转链接

    /**
     * 获取链接
     * @return  链接
     */
    public String getJumpUrl() {
        return jumpUrl;
    }

    /**
     * 获取名字
     * @return  名字
     */
    public String getName() {
        // Never null: an absent or empty name becomes an empty string, unlike getJumpUrl.
        return TextUtils.isEmpty(name) ? "" : name;
    }

}
