/*
 * Implements the social service by forwarding each call to a singleton helper: WeChatUtil for
 * login, payment, mini-program launch and WeChat sharing, WeiBoUtil for Weibo sharing, AliPayUtil
 * for payment, and AppUtils for installed-package checks. Each share method returns the helper's
 * String result unchanged, and navigationMiniProgram returns its boolean. The class keeps no
 * state, and init does nothing.
 */
package com.torbenia.wwdz.social.serviceImpl;

import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.service.SocialService;
import com.torbenia.wwdz.social.share.AliPayUtil;
import com.torbenia.wwdz.social.share.WeChatUtil;
import com.torbenia.wwdz.social.share.WeiBoUtil;

import com.blankj.utilcode.util.AppUtils;

import java.util.ArrayList;

/**
 * The router resolves this implementation through this path.
 */
@Route(path = "/social/serviceImpl")
public class SocialServiceImpl implements SocialService {

    @Override
    public void authByWeChat(int marker) {
        // The marker value is passed straight to the login request.
        WeChatUtil.get().requestLogin(marker);
    }

    @Override
    public boolean isInstalledApp(int type) {
        boolean isInstalledApp;
        // Types 0, 1 and 2 each select one package name to pass to AppUtils.isAppInstalled.
        switch (type) {
            case 0:
                isInstalledApp = AppUtils.isAppInstalled("com.tencent.mm");
                break;
            case 1:
                isInstalledApp = AppUtils.isAppInstalled("com.sina.weibo");
                break;
            case 2:
                isInstalledApp = AppUtils.isAppInstalled("com.tencent.mobileqq");
                break;
            // Any other type returns false without calling AppUtils.isAppInstalled.
            default:
                isInstalledApp = false;
        }
        return isInstalledApp;
    }

    @Override
    public boolean navigationMiniProgram(String userName, String path) {
        // The boolean result is exactly what WeChatUtil reports for this launch.
        return WeChatUtil.get().navigationMiniProgram(userName, path);
    }

    @Override
    public void payByAliPay(String aliPayData) {
        // The payment string is handed to AliPayUtil, which routes it to a payment screen.
        AliPayUtil.get().toPay(aliPayData);
    }

    @Override
    public void payByWeChat(String appid, String partnerid, String prepayid, String noncestr, String sign) {
        // All five payment fields are forwarded in the same order they arrive.
        WeChatUtil.get().requestPay(appid, partnerid, prepayid, noncestr, sign);
    }

    @Override
    public String shareAutoByWeChat(int scene, String activityName, ArrayList<String> paths) {
        // The scene, activity name and path list go to WeChatUtil unchanged, and its String result
        // is returned.
        return WeChatUtil.get().shareAutoImage(scene, activityName, paths);
    }

    @Override
    public String shareMediaByWeiBo(String title, String text, String path, ArrayList<String> paths) {
        // The title, text, path and path list are forwarded unchanged to WeiBoUtil.
        return WeiBoUtil.get().share(title, text, path, paths);
    }

    @Override
    public String shareWithImageByWeChat(int scene, String description, String title, Bitmap thumb, Bitmap bitmap) {
        return WeChatUtil.get().shareWithImage(scene, description, title, thumb, bitmap);
    }

    @Override
    public String shareWithLinkByWeChat(int scene, String description, String title, Bitmap bitmap, String url) {
        // Unlike shareWithImageByWeChat, a link share takes a url along with one bitmap rather
        // than two.
        return WeChatUtil.get().shareWithLink(scene, description, title, bitmap, url);
    }

    @Override
    public String shareWithMiniProgramByWeChat(int scene, String description, String title, String weChatId, Bitmap bitmap, String weChatPath, String url) {
        return WeChatUtil.get().shareWithMiniProgram(scene, description, title, weChatId, bitmap, weChatPath, url);
    }

    @Override
    public String shareWithTextByWeChat(int scene, String description, String title, Bitmap thumb, String text) {
        return WeChatUtil.get().shareWithText(scene, description, title, thumb, text);
    }

    @Override
    public String shareWithVideoByWeChat(int scene, String title, String description, Bitmap thumb, String webpageUrl) {
        // Here the title comes before the description in both the parameters and the forwarded
        // call, the reverse of the other WeChat share methods.
        return WeChatUtil.get().shareWithVideo(scene, title, description, thumb, webpageUrl);
    }

    @Override
    public void init(Context context) {

    }

}
