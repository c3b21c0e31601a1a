/*
 * A single shared instance wraps the WeChat open SDK for sharing, login, payment and mini-program
 * launches, plus a few Android intents that open WeChat screens directly. The SDK handle is
 * created once, on first use, and every SDK call goes through it. Most public methods first check
 * that WeChat is installed and return false, null or nothing if it is not. The shareWith* methods
 * each wrap their content in an SDK media object and pass it to buildSendReqMode, which adds the
 * title, description and thumbnail and sends the request. That method returns a transaction id
 * that callers can keep to recognise the reply.
 */
package com.torbenia.wwdz.social.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.utils.ExceptionUploadUtil;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.lib.utils.FileUtils;
import com.torbenia.wwdz.social.R;
import com.torbenia.wwdz.util.Builder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WeChatUtil {

    private static final String TAG = "WeChatUtil";

    /**
     * Stays null until getWxApi first runs; read it through getWxApi, not directly.
     */
    private IWXAPI wxApi;

    /**
     * Tags a request with the current millisecond time and the given type, so a time of 1000 and
     * type "WXTextObject" give "1000_WXTextObject"; two calls in the same millisecond with the
     * same type give equal ids.
     */
    private String buildTransaction(String type) {
        return System.currentTimeMillis() +
                "_" +
                type;
    }

    /**
     * Returns true only when the SDK handle exists and reports WeChat as installed; otherwise it
     * shows a toast and returns false, so callers can simply return.
     */
    private boolean canSendReq() {
        if (getWxApi() != null && getWxApi().isWXAppInstalled()) {
            return true;
        } else {
            ToastUtil.showToast("亲，您还没有安装微信哦，请先下载微信应用");
            return false;
        }
    }

    /**
     * The Holder class is loaded on first access, so the single instance is built then, once, by
     * the JVM's class initialisation.
     */
    public static WeChatUtil get() {
        return WeChatUtil.Holder.instance;
    }

    /**
     * Does not check that WeChat is installed itself; every shareWith* method does that before
     * calling here. The transaction type is the media object's simple class name.
     */
    public String buildSendReqMode(WXMediaMessage.IMediaObject mediaObject, int scene, String title, String description, Bitmap thumbBitmap) {

        String transaction = buildTransaction(mediaObject.getClass().getSimpleName());

        WXMediaMessage msg = new WXMediaMessage(mediaObject);
        // Thumbnails are scaled to 150 by 150 pixels, or to 500 by 400 for a mini-program card.
        int height = 150;
        int width = 150;
        if (mediaObject instanceof WXMiniProgramObject) {
            width = 500;
            height = 400;
        }
        if (!TextUtils.isEmpty(title)) {
            msg.title = title;
        }
        if (!TextUtils.isEmpty(description)) {
            msg.description = description;
        }
        // A given thumbnail is scaled to the size above without changing the caller's bitmap. With
        // no thumbnail, only a mini-program card gets the default image from resources; other
        // kinds are sent without one.
        if (thumbBitmap!=null){
            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumbBitmap, width, height, true);
            if (thumbBmp!=null){
                msg.setThumbImage(thumbBmp);
            }
        }else {
            try {
                if(mediaObject instanceof WXMiniProgramObject){
                    Drawable dr = AppUtil.get().getApplication().getDrawable(R.drawable.base_bg_share_xcx_default);
                    thumbBitmap = ((BitmapDrawable) dr).getBitmap();
                    msg.setThumbImage(thumbBitmap);
                }
            }catch (Exception e){
                ExceptionUploadUtil.addException(TAG,e);
            }
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = msg;
        req.scene = scene;
        getWxApi().sendReq(req);
        return transaction;
    }

    /**
     * Creates the SDK handle with the application context and registers the app id on the first
     * call only; later calls return the same handle.
     */
    public IWXAPI getWxApi() {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(AppUtil.get().getApplication(),
                    "YOUR_WECHAT_APP_ID", false);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        return wxApi;
    }

    /**
     * Calling this early creates and registers the SDK handle before any share or login needs it.
     */
    public void init() {
        getWxApi();
    }

    /**
     * Returns false without sending when WeChat is missing or the path is empty; an empty userName
     * falls back to the built-in mini-program id.
     */
    public boolean navigationMiniProgram(String userName, String path) {
        if (!canSendReq()) {
            return false;
        }
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = TextUtils.isEmpty(userName) ? "YOUR_MINI_PROGRAM_ID" : userName; // 填小程序原始id
        req.path = path;
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        getWxApi().sendReq(req);
        return true;
    }

    /**
     * Starts WeChat's launcher activity by its explicit component name. NEW_TASK lets this work
     * from a non-Activity context, and any failure to start it is only printed.
     */
    public void openWeChat(Context mContext) {
        if (canSendReq()) {
            try {
                Intent intent = new Intent();
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Sends an auth request with the user-info scope; the type is stored in authType just before
     * sending, and a thrown exception shows a toast instead of propagating.
     */
    public void requestLogin(int type) {
        if (!canSendReq()) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "snsapi_home_login";
        try {
            authType = type;
            getWxApi().sendReq(req);
        } catch (Exception e) {
            ToastUtil.showToast("微信登录错误");
        }
    }

    /**
     * All arguments go into the pay request unchanged; the app id and the package value are fixed
     * here, so the server-side sign must match these exact values.
     */
    public void requestPay(String partnerId, String prepayId, String nonceStr,
                           String timeStamp, String sign) {
        if (!canSendReq()) {
            return;
        }
        PayReq payReq = new PayReq();
        payReq.appId = "YOUR_WECHAT_APP_ID";
        payReq.partnerId = partnerId;
        payReq.prepayId = prepayId;
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = nonceStr;
        payReq.timeStamp = timeStamp;
        payReq.sign = sign;
        try {
            getWxApi().sendReq(payReq);
        } catch (Exception e) {
            ToastUtil.showToast("微信支付错误");
        }
    }

    /**
     * Returns null when WeChat is missing, otherwise a new transaction id tagged "autoShare".
     */
    public String shareAutoImage(int scene, String description, ArrayList<String> mediaList) {

        if (!canSendReq()) {
            return null;
        }
        String transaction = buildTransaction("autoShare");
        Bundle bundle = new Bundle();
        bundle.putInt("scene", scene);
        bundle.putString("description", description);
        bundle.putStringArrayList("mediaList", mediaList);
        bundle.putString("transaction", transaction);
        return transaction;
    }

    /**
     * Opens WeChat's timeline-share screen directly with a single image. Unlike shareMultiImage, a
     * failure in startActivity is not caught here.
     */
    public void shareMultiCircle(Context mContext, String description, File imageFile) {
        if (!canSendReq()) {
            return;
        }
        Intent intent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        // The image is attached only if the file exists and is a regular file; otherwise the
        // screen opens with text only.
        if (imageFile != null && imageFile.isFile() && imageFile.exists()) {
            Uri u = FileUtils.get().getImageContentUri(mContext, imageFile);
            intent.putExtra(Intent.EXTRA_STREAM, u);
        }
        // A null or empty description is sent as an empty string.
        intent.putExtra("Kdescription", TextUtils.isEmpty(description) ? "" : description);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        mContext.startActivity(intent);
    }

    /**
     * Paths that do not name an existing file are skipped, so the list sent may be shorter than
     * the one given, or empty. A null list throws inside the try and is only printed.
     */
    public void shareMultiImage(Context mContext, String description, List<String> imagePathList) {
        if (canSendReq()) {
            try {
                ArrayList<Uri> mMediaUriList = new ArrayList<>();

                for (String imagePath : imagePathList) {
                    File imageFile = new File(imagePath);
                    if (imageFile.isFile() && imageFile.exists()) {
                        Uri u = FileUtils.get().getImageContentUri(mContext, imageFile);
                        mMediaUriList.add(u);
                    }
                }

                Intent intent = new Intent();
                ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                intent.setComponent(comp);
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.setType("image/*");
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, mMediaUriList);
                intent.putExtra("Kdescription", description);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The intent is wrapped in a chooser titled for sharing, so the user still picks
                // the target.
                mContext.startActivity(Intent.createChooser(intent, "分享到"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each shareWith* method returns null when WeChat is missing, otherwise the transaction id
     * from buildSendReqMode.
     */
    public String shareWithImage(int scene, String title, String description, Bitmap thumbBitmap, Bitmap bitmap) {
        if (!canSendReq()) {
            return null;
        }
        WXImageObject imageObject = new WXImageObject(bitmap);
        return buildSendReqMode(imageObject, scene, title, description, thumbBitmap);
    }

    public String shareWithLink(int scene, String title, String description, Bitmap thumbBitmap, String webUrl) {
        if (!canSendReq()) {
            return null;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        return buildSendReqMode(webpage, scene, title, description, thumbBitmap);
    }

    /**
     * An empty userName falls back to the built-in mini-program id, and the mini-program type
     * comes from Builder rather than being fixed as in navigationMiniProgram.
     */
    public String shareWithMiniProgram(int scene, String userName, String title, String description, Bitmap thumbBitmap, String path, String webpageUrl) {
        if (!canSendReq()) {
            return null;
        }
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = webpageUrl;
        miniProgram.path = path;            // 小程序页面路径
        miniProgram.userName = TextUtils.isEmpty(userName) ? "YOUR_MINI_PROGRAM_ID" : userName;
        miniProgram.miniprogramType = Builder.getMiniProgramType();
        return buildSendReqMode(miniProgram, scene, title, description, thumbBitmap);
    }

    public String shareWithText(int scene, String title, String description, Bitmap thumbBitmap, String text) {
        if (!canSendReq()) {
            return null;
        }
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        return buildSendReqMode(textObject, scene, title, description, thumbBitmap);

    }

    public String shareWithVideo(int scene, String title, String description, Bitmap thumbBitmap, String videoUrl) {
        if (!canSendReq()) {
            return null;
        }
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = videoUrl;
        return buildSendReqMode(video, scene, title, description, thumbBitmap);
    }

    /**
     * Starts at 1 and is overwritten by each requestLogin call.
     */
    public int authType = 1;

    private WeChatUtil() {
    }

    public static final class Holder {
        private static final WeChatUtil instance = new WeChatUtil();
    }

}
