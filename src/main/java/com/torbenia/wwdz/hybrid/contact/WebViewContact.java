/*
 * Defines the view contract and the presenter for the hybrid web page. The activity hands the
 * presenter to the web view's JS plugin, and the presenter turns those calls into view actions:
 * back navigation, status-bar changes, returning a selection and saving images. It also builds the
 * page url by appending token, refer and rtpRefer query parameters. Calls into the view check
 * getV() for null, so calls that arrive after the view is gone are dropped or answered with null.
 */
package com.torbenia.wwdz.hybrid.contact;

import android.text.TextUtils;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.blankj.utilcode.util.ThreadUtils;
import com.torbenia.tracker.TrackApi;
import com.torbenia.tracker.model.TrackPageData;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.utils.BitmapUtil;
import com.torbenia.wwdz.lib.utils.FileUtils;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.wwdznet.download.WwdzDownloadRequest;
import com.torbenia.wwdz.wwdznet.download.callback.WwdzDownloadCallback;
import com.torbenia.wwdz.wwdznet.download.result.WwdzDownloadResult;
import com.torbenia.wwdz.wwdznet.download.result.WwdzDownloadState;
import com.torbenia.wwdz.wwdznet.storage.RtpUtil;

import java.io.File;
import java.net.URLEncoder;

public class WebViewContact {

    /**
     * Implemented by the web activity; these are the actions the presenter forwards to it.
     */
    public interface IView extends IBaseView{
        void onBack(boolean isBackNow);
        void changeNativeStatusBar(Boolean statusShow, Boolean darkText);
        void selectClose(String selectJson);

        String getToken();
    }

    public static class Present extends BasePresent<IView>{

        public String displayTokenUrl(String url){
            try {
                // The rewrite runs only when both the url and the token are non-empty. Otherwise,
                // or on any exception, the url is returned unchanged.
                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(getToken())) {
                    String params = RouterUtil.get().decodeStr(url);
                    final StringBuilder sb = new StringBuilder(url);
                    // The separator is chosen from the string decodeStr returns, not from the raw
                    // url, and it is appended even when a token is already present.
                    sb.append(params.contains("?") ? "&" : "?");
                    // e.g. url "/p" with token "abc" becomes "/p?token=Wwdz%20abc", where %20 is
                    // an encoded space.
                    if (!sb.toString().contains("token=")) {
                        sb.append("token=Wwdz%20" + getToken());
                    }

                    TrackPageData pageValue = TrackApi.get().getPageManager().getLastPage();
                    // Falls back to the view's class string when no tracked page exists; only a
                    // tracked page url is URL-encoded.
                    String refer = getV().getClass().toString();
                    if (pageValue != null) {
                        refer = encodeStr(pageValue.getUrl());
                    }
                    // rtpReferCode
                    String rtpRefer = encodeStr(RtpUtil.getRtpRefer());

                    // Each added parameter uses "&" when the builder already holds "?"; e.g.
                    // "/p?token=Wwdz%20abc" gains "&refer=" followed by the encoded referrer.
                    if (!TextUtils.isEmpty(refer)) {
                        if (sb.toString().contains("?")) {
                            sb.append("&");
                        } else {
                            sb.append("?");
                        }
                        sb.append("refer=");
                        sb.append(refer);
                    }
                    // A null or empty rtpRefer, including the null returned when encoding a null
                    // fails, adds nothing.
                    if (!TextUtils.isEmpty(rtpRefer)) {
                        if (sb.toString().contains("?")) {
                            sb.append("&");
                        } else {
                            sb.append("?");
                        }
                        sb.append("rtpRefer=");
                        sb.append(rtpRefer);
                    }
                    return sb.toString();
                }
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
            return url;
        }

        public String encodeStr(String str) {
            try {
                // URLEncoder turns spaces into "+" and "/" into %2F. On failure, including a null
                // input, the original value is returned.
                str = URLEncoder.encode(str, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return str;
        }

        public void onBack(boolean isBackNow){
            if(getV()!=null){
                getV().onBack(isBackNow);
            }
        }

        public void changeNativeStatusBar(final Boolean statusShow, final Boolean darkText){
            // Posted to the main handler so the view change runs on the main thread from any
            // calling thread; the view is checked when the task runs, not when it is posted.
            AppUtil.get().getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    if(getV()!=null){
                        getV().changeNativeStatusBar( statusShow,  darkText);

                    }
                }
            });
        }

        public void selectClose(String selectJson){
            if(getV()!=null){
                getV().selectClose(selectJson);
            }
        }

        public String getToken(){
            // Returns null when there is no view, which makes displayTokenUrl return the url as it
            // was.
            if(getV()==null)return null;
            return getV().getToken();
        }

        public void photoSave(final String imgUrl, final String imgBase64, final ValueCallback<String> callback) {
            // Three cases in order: a url is downloaded, else base64 data is decoded, else the
            // callback gets null at once.
            if (!TextUtils.isEmpty(imgUrl)) {
                String fileName = FileUtils.get().getFileName(imgUrl);
                // The file name comes from the url and the file goes into the camera WWJS
                // directory. The callback gets its absolute path on SUCCESS and null on FAIL or
                // CANCEL; other states are ignored.
                String filePath = FileUtils.getCameraWWJSPath()+ File.separator  +fileName;
                new WwdzDownloadRequest.Builder(imgUrl).result(
                        new File(filePath)
                ).callback(new WwdzDownloadCallback() {
                    @Override
                    public void onStateChange(@NonNull WwdzDownloadResult result) {
                        if (result.state() == WwdzDownloadState.SUCCESS) {
                            if (null!=callback) {
                                callback.onReceiveValue(result.downloadFile().getAbsolutePath());
                            }
                        }
                        else if (result.state() ==WwdzDownloadState.FAIL||result.state() ==WwdzDownloadState.CANCEL) {
                            if (null!=callback) {
                                callback.onReceiveValue(null);
                            }
                        }
                    }
                }).build().enqueue(ProcessLifecycleOwner.get().getLifecycle());
                return;
            }
            if (!TextUtils.isEmpty(imgBase64)) {
                // Only the directory is built here and the file name is left to BitmapUtil, so the
                // callback receives this directory path.
                String filePath = FileUtils.getCameraWWJSPath()+ File.separator;
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
                                  @Nullable
                                  @Override
                                  public String doInBackground() throws Throwable {

                                      // Runs on an IO thread. With no view there is no context, so
                                      // nothing is saved and onSuccess passes null to the
                                      // callback.
                                      if (getV()!=null) {
                                          BitmapUtil.saveImageFromBase64(filePath,getV().getCtx(),imgBase64);
                                          return filePath;
                                      }
                                      return null;
                                  }

                                  @Override
                                  public void onCancel() {
                                      if (null!=callback) {
                                          callback.onReceiveValue(null);
                                      }
                                  }

                                  @Override
                                  public void onFail(Throwable cause) {
                                      if (null!=callback) {
                                          callback.onReceiveValue(null);
                                      }
                                  }


                                  @Override
                                  public void onSuccess(@Nullable String result) {
                                      if (null!=callback) {
                                          callback.onReceiveValue(result);
                                      }
                                  }
                              });
                return;
            }
            // With neither a url nor base64 data, the callback is answered with null.
            if (null!=callback) {
                callback.onReceiveValue(null);
            }
        }

        /**
         *
         * @param url
         * @return true 时返回键直接关闭页面
         */
        public boolean checkUrlNeedFinish(String url) {
            // Returns false for every url, so a back press with history moves back within the
            // page.
            return false;
        }
    }
}
