/*
 * Groups a list of ForumVideoVO items under a title and an update title, both returned as "" when
 * null or empty.
 */
package com.torbenia.wwdz.article.model;

import android.text.TextUtils;

import java.util.List;

public class HomeTopContentVO {

    /**
     * 更新标题
     */
    private String updateTile;

    /**
     * 标题
     */
    private String title;
    /**
     * 视频集合
     */
    private List<ForumVideoVO> videoVos;

    /**
     * 是否展开
     */
    private boolean isExpan = true;

    public String getUpdateTile() {
        return TextUtils.isEmpty(updateTile) ? "" : updateTile;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public List<ForumVideoVO> getVideoVos() {
        return videoVos;
    }

    public boolean isExpan() {
        // Starts true from the field initialiser, so a new object reports expanded until
        // setExpan(false) is called.
        return isExpan;
    }

    public void setExpan(boolean expan) {
        isExpan = expan;
    }
}
