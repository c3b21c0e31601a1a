/*
 * A single shared instance groups Weibo SDK setup, login and share helpers. init installs the SDK
 * with the app key, redirect URL and a fixed list of permission scopes, and must run before SDK
 * use. Login is routed through ARouter to the "/social/weiboMain" page. share builds a bundle of
 * its arguments under a transaction id of the form "<millis>_weibo" and returns that id.
 */
package com.torbenia.wwdz.social.share;

import android.content.Context;
import android.os.Bundle;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.torbenia.wwdz.common.utils.ToastUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class WeiBoUtil {

    /**
     * Returns true only for a non-null handler that reports the Weibo app as installed; otherwise
     * it shows a toast and returns false.
     */
    public boolean canSendReq(WbShareHandler shareHandler) {
        if (shareHandler != null && shareHandler.isWbAppInstalled()) {
            return true;
        } else {
            ToastUtil.showToast("亲，您还没有安装微信哦，请先下载微信应用");
            return false;
        }
    }

    public static WeiBoUtil get() {
        return WeiBoUtil.Holder.instance;
    }

    public void init(Context context) {
        WbSdk.install(context, new AuthInfo(context, "YOUR_WEIBO_APP_KEY", "http://www.sina.com",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));

    }

    /**
     * Passes behaviorType 0 in the bundle to the routed page.
     */
    public void requestLogin() {
        Bundle bundle = new Bundle();
        bundle.putInt("behaviorType", 0);
        ARouter.getInstance().build("/social/weiboMain").with(bundle).navigation();

    }

    /**
     * The jump URL is stored under the key "auctionUrl" and the paths under "imageList".
     */
    public String share(String title, String description, String jumpUrl, ArrayList<String> paths) {
        String transaction = System.currentTimeMillis() +
                "_" +
                "weibo";
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("description", description);
        bundle.putString("auctionUrl", jumpUrl);
        bundle.putStringArrayList("imageList", paths);
        bundle.putString("transaction", transaction);
        return transaction;
    }

    private WeiBoUtil() {
    }

    public static final class Holder {
        private static final WeiBoUtil instance = new WeiBoUtil();
    }

}
