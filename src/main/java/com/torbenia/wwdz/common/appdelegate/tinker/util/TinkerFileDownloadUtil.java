/*
 * Downloads a file with one shared OkHttp client and writes it to a local path, reporting the
 * outcome through a listener. downloadFile only enqueues the call, so the listener runs later on
 * an OkHttp background thread. isNetError is true only for failures OkHttp reports before any
 * response arrives.
 */
package com.torbenia.wwdz.common.appdelegate.tinker.util;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 补丁文件下载
 */
public class TinkerFileDownloadUtil {
    private static final TinkerFileDownloadUtil instance = new TinkerFileDownloadUtil();
    private final OkHttpClient client = new OkHttpClient();

    public interface OnFileDownloadListener {
        void onSuccess();

        void onFail(boolean isNetError, String errorInfo);
    }

    public static TinkerFileDownloadUtil get() {
        return instance;
    }

    public void downloadFile(String tag, String url, String localPath, OnFileDownloadListener listener) {
        Request request = new Request.Builder().url(url).tag(tag).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                listener.onFail(true, e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // A non-2xx status or a missing body is a non-network failure with a message such
                // as "http 404"; the response is closed first to free its connection.
                if (!response.isSuccessful() || response.body() == null) {
                    response.close();
                    listener.onFail(false, "http " + response.code());
                    return;
                }
                File file = new File(localPath);
                file.getParentFile().mkdirs();
                // try-with-resources closes both streams, and closing the body stream also
                // releases the response.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } catch (IOException e) {
                    // A read or write error during the copy also reports isNetError false and
                    // skips onSuccess.
                    listener.onFail(false, e.getMessage());
                    return;
                }
                listener.onSuccess();
            }
        });
    }
}
