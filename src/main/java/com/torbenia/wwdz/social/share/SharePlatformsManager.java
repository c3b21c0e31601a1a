/*
 * Builder-style holder of a caption and image paths that hands them to WeChatUtil, either for a
 * friend share or for a moments post.
 */
package com.torbenia.wwdz.social.share;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 多图分享到微信好友 / 朋友圈
 */
public class SharePlatformsManager {

    private final Context context;
    private String desc;
    /**
     * Starts empty, so shareCircle called before setAutoShareInfo passes a null file.
     */
    private List<String> mediaPath = new ArrayList<>();

    public static SharePlatformsManager newInstance(Context context) {
        return new SharePlatformsManager(context);
    }

    private SharePlatformsManager(Context context) {
        this.context = context;
    }

    public SharePlatformsManager setAutoShareInfo(String desc, List<String> mediaPath) {
        this.desc = desc;
        this.mediaPath = mediaPath;
        return this;
    }

    /**
     * Returns the same instance unchanged; nothing is checked here.
     */
    public SharePlatformsManager build() {
        return this;
    }

    public void shareFriend() {
        WeChatUtil.get().shareMultiImage(context, desc, mediaPath);
    }

    /**
     * 朋友圈一次只带第一张图
     */
    public void shareCircle() {
        // An empty list becomes a null file.
        WeChatUtil.get().shareMultiCircle(context, desc, mediaPath.isEmpty() ? null : new File(mediaPath.get(0)));
    }
}
