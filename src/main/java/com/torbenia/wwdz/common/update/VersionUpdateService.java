/*
 * Downloads an APK whose URL comes in the start intent's "apk_url" extra, then reports the
 * outcome. onStartCommand reads the URL and, if it is non-empty, builds and enqueues a download
 * request. The request's callback passes each result to handleDownloadResult. On failure or cancel
 * it clears the shared UpdateApkUtil.isDownLoad flag. On failure or success it calls into
 * UpdateUtils and sends a tracking event carrying the URL.
 */
package com.torbenia.wwdz.common.update;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.wwdznet.download.WwdzDownloadRequest;
import com.torbenia.wwdz.wwdznet.download.result.WwdzDownloadResult;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class VersionUpdateService extends Service {

    /**
     * A state other than FAIL, CANCEL or SUCCESS matches no case and is ignored.
     */
    private void handleDownloadResult(String url, WwdzDownloadResult result) {
        switch (result.state()) {
            case FAIL:
                UpdateApkUtil.isDownLoad = false;
                UpdateUtils.downFail(this);

                Map<String, Object> params = new HashMap<>();
                params.put("updateApp", "下载失败");
                params.put("loadLink", url);
                // The error text is wrapped in a RuntimeException so the tracking payload carries
                // it under "exception".
                params.put("exception", new RuntimeException(result.errorMsg()));
                TrackUtil.get().report().uploadUpdateAppCheckInfo(params);
                break;
            case CANCEL:
                UpdateApkUtil.isDownLoad = false;
                break;
            case SUCCESS:
                File file = result.downloadFile();
                UpdateUtils.downSuccess(this, file);

                Map<String, Object> successParams = new HashMap<>();
                successParams.put("updateApp", "下载成功");
                successParams.put("loadLink", url);
                successParams.put("downloadFile", file);
                TrackUtil.get().report().uploadUpdateAppCheckInfo(successParams);
                break;
        }
    }

    private void toDownFile(String url) {
        WwdzDownloadRequest.Builder builder = new WwdzDownloadRequest.Builder(url);
        builder.callback(result -> {
            handleDownloadResult(url, result);
        });
        // The request is enqueued against the process-wide lifecycle from ProcessLifecycleOwner,
        // not against this service.
        builder.build().enqueue(ProcessLifecycleOwner.get().getLifecycle());
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service can only be used by starting it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        System.out.println("onStartCommand");
        // A null intent, as on a system restart of the service, triggers no download.
        if (intent != null) {
            String url = intent.getStringExtra("apk_url");
            LogUtils.i("DownAPKService:url=" + url);
            if (!TextUtils.isEmpty(url)) {
                toDownFile(url);
            }
        }

        // The restart behaviour is left to the base Service's default.
        return super.onStartCommand(intent, flags, startId);

    }
}
