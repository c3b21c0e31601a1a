/*
 * Holds the title, description, image url, jump url and timestamp of a custom push for the top
 * banner. Each string getter returns "" for null or empty values, so callers can set text or test
 * emptiness without null checks. Because it is Serializable, it can travel in a Bundle or Intent
 * extra.
 */
package com.torbenia.wwdz.message.push.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * <p>
 * 自定义消息体
 *
 */
public class CusPushBody implements Serializable {
    private String jumpUrl;// 跳转地址
    private String title; // 标题
    private String desc; // 描述
    private String image; // 图片
    /**
     * Returned exactly as stored; 0 if it was never set.
     */
    private long bizTime; // 消息时间戳

    public long getBizTime() {
        return bizTime;
    }

    public String getDesc() {
        return TextUtils.isEmpty(desc) ? "" : desc;
    }

    public String getImage() {
        return TextUtils.isEmpty(image) ? "" : image;
    }

    public String getJumpUrl() {
        return TextUtils.isEmpty(jumpUrl) ? "" : jumpUrl;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public void setBizTime(long bizTime) {
        this.bizTime = bizTime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
