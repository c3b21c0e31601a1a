/*
 * Serializable holder for a live room's details, which LivePlayerFragment reads to decide whether
 * to play. Every String getter except getRoomId turns null or "" into a default, so callers can
 * use the values without null checks; most fall back to "", while total views fall back to "0".
 * getLiveStatus returns the raw code, which callers compare against LiveStatus codes.
 */
package com.torbenia.wwdz.live.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 直播间信息
 */
public class LiveInfoModel implements Serializable {
    private String imGroupId;// IM群组ID
    private String immediateWatchNum;// 直播间在线人数
    /**
     * An int, so a missing value reads as 0, which matches no LiveStatus code.
     */
    private int liveStatus;// 直播状态 LIVE_BEING(1,"直播中"), LIVE_PREVIEW(2,"预热中"), LIVE_NO(3,"直播结束");
    private String liveTheme;// 直播主题
    private String playUrl;// 播放地址
    private String previewTime;// 预热开始时间
    private String pushUrl;// 推流地址
    private String roomId;// 直播间ID
    private String roomImg;// 头像
    private String roomName;// 直播名称
    private String shareImg;// 分享直播间图片
    private String totalWatchNum;// 总浏览人数
    private String watchNumStr;// 直播间在线人数

    public String getImGroupId() {
        // TextUtils.isEmpty is true for both null and "", so either one becomes "".
        return TextUtils.isEmpty(imGroupId) ? "" : imGroupId;
    }

    public String getImmediateWatchNum() {
        return TextUtils.isEmpty(immediateWatchNum) ? "" : immediateWatchNum;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getLiveTheme() {
        return TextUtils.isEmpty(liveTheme) ? "" : liveTheme;
    }

    public String getPlayUrl() {
        return TextUtils.isEmpty(playUrl) ? "" : playUrl;
    }

    public String getPreviewTime() {
        return TextUtils.isEmpty(previewTime) ? "" : previewTime;
    }

    public String getPushUrl() {
        return TextUtils.isEmpty(pushUrl) ? "" : pushUrl;
    }

    public String getRoomId() {
        // Returned as stored with no fallback, so it may be null, unlike the other Strings.
        return roomId;
    }

    public String getRoomImg() {
        return TextUtils.isEmpty(roomImg) ? "" : roomImg;
    }

    public String getRoomName() {
        return TextUtils.isEmpty(roomName) ? "" : roomName;
    }

    public String getShareImg() {
        return TextUtils.isEmpty(shareImg) ? "" : shareImg;
    }

    public String getTotalWatchNum() {
        // Defaults to "0" rather than "", so it can be shown as a count.
        return TextUtils.isEmpty(totalWatchNum) ? "0" : totalWatchNum;
    }

    public String getWatchNumStr() {
        return TextUtils.isEmpty(watchNumStr) ? "" : watchNumStr;
    }

}
