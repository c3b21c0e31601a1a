/*
 * Holds a title, an update title, a jump title, a jump URL and a list of TopUserVOS; the three
 * text getters return "" for null or empty, while the URL and list are returned as stored.
 */
package com.torbenia.wwdz.article.model;

import android.text.TextUtils;

import java.util.List;

public class HomeTopUserVO {

    /**
     * 标题
     */
    private String title;

    /**
     * 更新标题
     */
    private String updateTile;

    /**
     * 更多文字
     */
    private String jumpTitle;

    /**
     * 更多跳转
     */
    private String jumpUrl;


    /**
     * 用户列表
     */
    private List<TopUserVOS> topUserVOS;

    public String getUpdateTile() {
        return TextUtils.isEmpty(updateTile) ? "" : updateTile;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public String getJumpTitle() {
        return TextUtils.isEmpty(jumpTitle) ? "" : jumpTitle;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public List<TopUserVOS> getVideoVos() {
        // Returns the topUserVOS list; callers reach it through getVideoVos.
        return topUserVOS;
    }

}
