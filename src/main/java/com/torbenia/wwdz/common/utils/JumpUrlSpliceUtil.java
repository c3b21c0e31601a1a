/*
 * Holds shared constants and routing helpers: status and type codes, query fragments, an image
 * watermark processing suffix, and a database name. Methods prefix share URLs and send navigation
 * requests through RouterUtil. The preview methods pack a media list and a start index into a
 * Bundle for the media preview route, and toJumpUrl forwards routes that are not empty. IS_MUTE,
 * IMAGE_VFRAME_OFFSET1 and MESSAGE_VISIBLE_TO_USER are public mutable statics shared across the
 * process.
 */
package com.torbenia.wwdz.common.utils;

import android.os.Bundle;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.lib.utils.FileUtils;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzScreenUtils;

import java.util.ArrayList;

public class JumpUrlSpliceUtil {

    public static final int TIM_STATUS_LOGINED = 1;
    public static final int TIM_STATUS_LOGINING = 2;
    public static final int TIM_STATUS_LOGOUT = 3;

    public static final String CHAT_INFO = "chatInfo";

    //mute默认值
    public static boolean IS_MUTE = true;
    //视频封面图片，第1秒
    public static String IMAGE_VFRAME_OFFSET1 = "?vframe/jpg/offset/1";

    public static final String DETAIL_TO_COMMENT = "fixedToComment=true";
    //分享自动弹出
    public static final String POST_DETAIL_SHOW_SHARE = "showShare=1";
    //弹出评论框
    public static final String SHOW_COMMENT_DIALOG = "showCommentDialog=1";

    public static String getWxaShareUrl(String url) {
        if (!url.startsWith("wxa://"))
            url = "wxa://" + url;
        return url;
    }

    public static void preview(String url) {
        ArrayList<String> mediaList = new ArrayList<>();
        mediaList.add(url);
        // Wraps the single URL in a one-item list starting at index 0.
        preview(0, mediaList);
    }

    public static boolean MESSAGE_VISIBLE_TO_USER = false;
    public static final String ESSENCE_IMAGE = "https://cdn.example/static/web-static/image/e1236bd7a7d53739ca3e22c51fc811f4_78x45.png";

    ///////////////////////////////////////////////////////////////////////////
    // 逻辑
    ///////////////////////////////////////////////////////////////////////////

    /*media预览*/
    public static void preview(int index, ArrayList<String> mediaList) {
        // Reads the first element whatever the index is, so an empty list throws
        // IndexOutOfBoundsException.
        String url = mediaList.get(0);
        FileUtils.isVideoFile(FileUtils.get().getFileName(url));
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("mediaList", mediaList);
        bundle.putInt("position", index);
        RouterUtil.get().navigation("/common/activity/mediaPreview", bundle);
    }

    public static void toJumpUrl(String jumpUrl) {
        // Blank routes are skipped, so nothing happens instead of navigating to an empty path.
        if (!WwdzCommonUtils.isEmpty(jumpUrl)) {
            RouterUtil.get().navigation(jumpUrl);
        }
    }

    public static void toJumpUrl(String jumpUrl, Bundle bundle) {
        if (!WwdzCommonUtils.isEmpty(jumpUrl)) {
            RouterUtil.get().navigation(jumpUrl, bundle);
        }
    }

    /**
     * Evaluated once when the class is initialised, so AppUtil must already hold the application,
     * and the screen width is fixed for the rest of the process.
     */
    public static final String IMAGE_WATERMARK = "imageView2/0/w/" + WwdzScreenUtils.getScreenWidth(AppUtil.get().getApplication()) + "/q/75"
            + "|watermark/1/image/aHR0cHM6Ly9jZG4ud2Fud3VkZXpoaS5jb20vc2hvdWNhbmctc2h1aXlpbi0lMjB2Mi5wbmc="
            + "/dissolve/100/gravity/SouthEast/dx/10/dy/10";

    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "scjs.db";
}
