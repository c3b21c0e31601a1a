package com.torbenia.lib.router.util;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载路由配置文件
 */
public class DownloadUtil {

    public interface TaskResultListener {
        /**
         * "ok" when the file was saved, otherwise the reason it was not
         */
        void getTaskResult(String msg);
    }

    /**
     * Downloads url on a background thread into the files folder under fileName, where
     * AssetsUtil.readJson looks first. The listener is called on that thread.
     */
    public static void executeConfigDownLoadTask(Application application, String fileName, String url, TaskResultListener listener) {
        new Thread(() -> {
            File target = new File(application.getFilesDir(), fileName);
            File temp = new File(application.getFilesDir(), fileName + ".tmp");
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    listener.getTaskResult("http " + response.code());
                    return;
                }
                try (FileOutputStream out = new FileOutputStream(temp)) {
                    out.write(response.body().bytes());
                }
                if (!temp.renameTo(target)) {
                    listener.getTaskResult("rename failed");
                    return;
                }
                listener.getTaskResult("ok");
            } catch (Exception e) {
                listener.getTaskResult(String.valueOf(e.getMessage()));
            }
        }, "RouteConfigDownload").start();
    }
}
