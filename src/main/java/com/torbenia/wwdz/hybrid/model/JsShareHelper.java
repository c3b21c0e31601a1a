/*
 * Carries out share and save requests that come from web pages. photoSave writes an image to the
 * camera folder, either by downloading a URL or by decoding base64 data on an IO thread. toShare
 * reads a JsShareWxModel, turns its thumbnail and image fields into bitmaps, and calls the
 * SocialService method that matches its media type. Bitmaps from URLs are fetched through Glide,
 * synchronously in getBitmap or asynchronously for mini program images. The single instance is
 * reached through get().
 */
package com.torbenia.wwdz.hybrid.model;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.service.SocialService;
import com.torbenia.wwdz.common.utils.BitmapUtil;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.lib.utils.FileUtils;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.wwdznet.download.WwdzDownloadRequest;
import com.torbenia.wwdz.wwdznet.download.result.WwdzDownloadState;

import java.io.File;

public class JsShareHelper {

    private static final String TAG = "JsShareHelper--->";

    /**
     * The instance is created when Holder is first loaded, that is, on the first call to get(),
     * and class loading makes that creation happen once.
     */
    public static JsShareHelper get() {
        return JsShareHelper.Holder.instance;
    }

    public static class Holder {
        private static final JsShareHelper instance = new JsShareHelper();

        private Holder() {
        }
    }

    private JsShareHelper() {

    }

    /**
     * 保存图片到本地
     * @param saveUrl
     * @param imageData base64数据
     */
    public void photoSave(String saveUrl, String imageData) {
        // A URL starting with http (which covers https) takes the download path, and imageData is
        // then ignored; otherwise non-empty imageData is decoded; if both are empty, nothing
        // happens.
        if (!TextUtils.isEmpty(saveUrl) && (saveUrl.startsWith("https") || saveUrl.startsWith("http"))) {
            String path = FileUtils.getCameraWWJSPath() + File.separator + FileUtils.get().getFileName(saveUrl);
            new WwdzDownloadRequest.Builder(saveUrl)
                    .result(new File(path))
                    .callback(result -> {
                        // Success, failure and cancel each end in a toast; any other state shows
                        // nothing.
                        if (result.state() == WwdzDownloadState.SUCCESS) {
                            ToastUtil.showToast("图片保存成功");
                        } else if (result.state() == WwdzDownloadState.FAIL || result.state() == WwdzDownloadState.CANCEL) {
                            ToastUtil.showToast("图片保存失败");
                        }
                    })
                    .build()
                    .enqueue(ProcessLifecycleOwner.get().getLifecycle());
        } else if (!TextUtils.isEmpty(imageData)) {
            final String filePath = FileUtils.getCameraWWJSPath() + File.separator;
            ThreadUtils.executeByIo(new ThreadUtils.Task<String>() {

                @Override
                @Nullable
                public String doInBackground() {
                    // Receives only the directory path, so the file name is chosen inside
                    // BitmapUtil; the result callbacks below do nothing, so no toast follows this
                    // path.
                    BitmapUtil.saveImageFromBase64(filePath, AppUtil.get().getApplication(), imageData);
                    return filePath;
                }

                @Override
                public void onSuccess(@Nullable String result) {

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onFail(Throwable t) {

                }
            });
        }
    }

    public void toShare(SocialService socialService, final JsShareWxModel shareWxModel) {
        // Start time for the duration logged in finally; the mini program image load finishes
        // after this method returns and is not counted.
        final long startTime = System.currentTimeMillis();
        try {
            JsShareWxModel.MediaObject mediaObject = shareWxModel.getMediaObject();
            Bitmap btImage = null;
            // The thumbnail is decoded as base64 when BitmapUtil.isBase64 returns non-empty text,
            // and otherwise loaded as a URL through getBitmap, which blocks until done and yields
            // null on failure. With no thumbData, it stays null.
            if (!TextUtils.isEmpty(shareWxModel.getThumbData())) {
                String thumbData = shareWxModel.getThumbData();
                if (!TextUtils.isEmpty(BitmapUtil.isBase64(thumbData))) {
                    btImage = BitmapUtil.base64ToBitmap(thumbData);
                } else {
                    btImage = getBitmap(shareWxModel.getThumbData());
                }
            }
            // Effectively final copy so the Runnable below can capture it.
            final Bitmap finalBtImage = btImage;
            int mediaType = shareWxModel.getMediaType();
            if (mediaType == JsShareType.SHARE_TEXT.getJsShareType()) { // 文本
                socialService.shareWithTextByWeChat(shareWxModel.getScene(), shareWxModel.getTitle(), shareWxModel.getDescription(),
                        finalBtImage, "");
            } else if (mediaType == JsShareType.SHARE_IMAGE.getJsShareType()) {// 图片
                // MediaObject getters turn null into "", so startsWith runs on a string; an empty
                // value goes to the base64 check and then to BitmapUtil.getBitmap.
                String imageUrl = mediaObject.getImageData();
                Bitmap shareBitmap;
                if (!imageUrl.startsWith("http") && !imageUrl.startsWith("https")) {
                    if (!TextUtils.isEmpty(BitmapUtil.isBase64(imageUrl))) {
                        shareBitmap = BitmapUtil.base64ToBitmap(imageUrl);
                    } else {
                        shareBitmap = BitmapUtil.getBitmap(imageUrl, 1);
                    }
                } else {
                    shareBitmap = getBitmap(imageUrl);
                }
                // The scaled bitmap is passed as both the shared image and its thumbnail.
                shareBitmap = BitmapUtil.scaleBitmapPixel(shareBitmap);
                socialService.shareWithImageByWeChat(shareWxModel.getScene(), shareWxModel.getTitle(), shareWxModel.getDescription(),
                        shareBitmap, shareBitmap);
            } else if (mediaType == JsShareType.SHARE_MUSIC.getJsShareType() || mediaType == JsShareType.SHARE_VIDEO.getJsShareType()) {// 音频/视频

            } else if (mediaType == JsShareType.SHARE_LINK.getJsShareType()) {// 链接
                // Links reuse the thumbnail computed above, which may be null, with the page URL
                // from the media object, or "" when it is absent.
                socialService.shareWithLinkByWeChat(shareWxModel.getScene(), shareWxModel.getTitle(), shareWxModel.getDescription(),
                        finalBtImage, mediaObject.getWebpageUrl());
            } else if (mediaType == JsShareType.SHARE_WX_XCX.getJsShareType()) {// 微信分享小程序
                // With a model image, sharing waits for Glide and happens only inside
                // onResourceReady; without one, the thumbnail is shared on the main thread through
                // the main handler.
                if (!TextUtils.isEmpty(shareWxModel.getImage())) {
                    // The image URL is loaded as given, as in getBitmap.
                    Glide.with(AppUtil.get().getApplication())
                            .asBitmap()
                            .load(shareWxModel.getImage())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    socialService.shareWithMiniProgramByWeChat(shareWxModel.getScene(), mediaObject.getUserName(), shareWxModel.getTitle(), shareWxModel.getDescription(),
                                            resource, mediaObject.getPath(), mediaObject.getWebpageUrl());
                                }
                            });
                } else {
                    AppUtil.get().getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            socialService.shareWithMiniProgramByWeChat(shareWxModel.getScene(), mediaObject.getUserName(), shareWxModel.getTitle(), shareWxModel.getDescription(),
                                    finalBtImage, mediaObject.getPath(), mediaObject.getWebpageUrl());
                        }
                    });
                }

            }
        } catch (Exception e) {
            // Any exception from the code above is logged and the share is dropped; the posted
            // Runnable and the Glide callback run later, so exceptions there are not caught here.
            LogUtils.e(TAG + "JS 分享调用出错" + e);
        } finally {
            // Logs the elapsed time; e.g. a start of 1000 and an end of 1250 logs 250ms.
            final long endTime = System.currentTimeMillis();
            LogUtils.d(TAG + (endTime - startTime) + "ms");
        }


    }

    /**
     * Loads at original size and waits on the Glide future; an empty URL or any exception returns
     * null, which callers pass along.
     */
    private Bitmap getBitmap(String bitmapUrl) {
        if (!TextUtils.isEmpty(bitmapUrl)) {
            try {
                return Glide.with(AppUtil.get().getApplication())
                        .asBitmap()
                        .load(bitmapUrl)
                        .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get();
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }
}
