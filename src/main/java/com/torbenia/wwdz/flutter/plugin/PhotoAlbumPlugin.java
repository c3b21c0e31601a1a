/*
 * Saves an image to the device gallery when Flutter sends event "save" with a url. After a storage
 * permission check, the save is posted to the main thread. A url starting with "http" is
 * downloaded first; any other value is treated as a local file path. In both cases the file is
 * copied into the camera folder under a name built from System.nanoTime(), the gallery is
 * refreshed, and a toast reports the result. A loading dialog covers the work.
 */
package com.torbenia.wwdz.flutter.plugin;

import android.Manifest;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.gson.annotations.SerializedName;
import com.torbenia.wwdz.common.dialog.WwdzLoadingFactory;
import com.torbenia.wwdz.common.permission.PermissionUtil;
import com.torbenia.wwdz.common.utils.CommonUtil;
import com.torbenia.wwdz.hybridflutter.container.plugin.FlutterPlugin;
import com.torbenia.wwdz.lib.utils.FileUtils;
import com.torbenia.wwdz.wwdznet.download.WwdzDownloadRequest;
import com.torbenia.wwdz.wwdznet.download.result.WwdzDownloadState;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

import com.torbenia.wwdz.common.utils.PageStackManager;

import io.flutter.plugin.common.MethodChannel;

public class PhotoAlbumPlugin extends FlutterPlugin<PhotoAlbumPlugin.PhotoAlbumModel> {
    /**
     * Bound to the main looper, so posted saves run on the UI thread where the dialog and toasts
     * are shown.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PhotoAlbumPlugin() {

    }

    private void saveModelImage(@NonNull PhotoAlbumModel photoAlbumModel) {
        saveImage(photoAlbumModel.url);
    }

    /**
     * filePath must be non-null; onMethodCall returns early on an empty url before this is
     * reached.
     */
    private void saveImage(String filePath) {
        WwdzLoadingFactory.showLoadingDialog(PageStackManager.getInstance().getTopActivity());
        // The prefix test matches both "http" and "https" URLs.
        if (filePath.startsWith("http")) {
            WwdzDownloadRequest request =
                    new WwdzDownloadRequest.Builder(filePath)
                            .callback(
                                    result -> {
                                        WwdzLoadingFactory.dismissLoadingDialog();
                                        if (result.state() == WwdzDownloadState.SUCCESS) {
                                            // The name is the camera path plus nanoTime plus
                                            // ".jpg", for example getCameraPath() +
                                            // "123456789.jpg", so repeated saves get distinct
                                            // names.
                                            String toFilePath =
                                                    CommonUtil.getCameraPath() + System.nanoTime() + ".jpg";
                                            // If the copy fails, a long toast is shown and the
                                            // gallery is not refreshed.
                                            if (!CommonUtil.copyFile(result.downloadFile().getAbsolutePath(), toFilePath, true)) {
                                                WwdzToastUtils.toastLongMessage(PageStackManager.getInstance().getTopActivity(), "保存图片失败");
                                                return;
                                            }
                                            // Refreshing the gallery makes the copied file visible
                                            // there.
                                            FileUtils.get().refreshGallery(PageStackManager.getInstance().getTopActivity(), toFilePath);
                                            WwdzToastUtils.toastShortMessage(PageStackManager.getInstance().getTopActivity(), "图片已保存到系统图库中");
                                        } else if (result.state() == WwdzDownloadState.FAIL) {
                                            WwdzToastUtils.toastLongMessage(PageStackManager.getInstance().getTopActivity(), "保存图片失败");
                                        }
                                    })
                            .build();
            // The request is enqueued against the process-wide lifecycle from
            // ProcessLifecycleOwner rather than a single activity's lifecycle.
            request.enqueue(ProcessLifecycleOwner.get().getLifecycle());
        } else {
            // The local copy runs at once, so the dialog is dismissed before copying starts.
            WwdzLoadingFactory.dismissLoadingDialog();
            String toFilePath = CommonUtil.getCameraPath() + System.nanoTime() + ".jpg";
            if (!CommonUtil.copyFile(filePath, toFilePath, true)) {
                WwdzToastUtils.toastLongMessage(PageStackManager.getInstance().getTopActivity(), "保存图片失败");
                return;
            }
            FileUtils.get().refreshGallery(PageStackManager.getInstance().getTopActivity(), toFilePath);
            WwdzToastUtils.toastShortMessage(PageStackManager.getInstance().getTopActivity(), "图片已保存到系统图库中");
        }

    }

    @Override
    public void onMethodCall(@NonNull PhotoAlbumModel photoAlbumModel, @NonNull MethodChannel.Result result) {
        // Only "save" is acted on; TextUtils.equals also accepts a null event without throwing.
        if (TextUtils.equals(photoAlbumModel.event, "save")) {
            if (TextUtils.isEmpty(photoAlbumModel.url)) {
                return;
            }
            // Both read and write external storage permissions must be held.
            String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (PermissionUtil.checkSelfPermission(PageStackManager.getInstance().getTopActivity(), permissions)) {
                // Posting moves the save onto the main looper, whatever thread delivered the call.
                mainHandler.post(() -> saveModelImage(photoAlbumModel));
            }
        }
    }


    @Override
    public String getMehodName() {
        return "photoAlbum";
    }

    /**
     * Arguments of a photoAlbum call: event picks the action, and url is an http(s) address or a
     * local path.
     */
    public static class PhotoAlbumModel {
        @SerializedName("event")
        public String event;
        @SerializedName("url")
        public String url;
    }
}
