/*
 * Keeps a per-URL record of downloaded files so an interrupted download can be detected and
 * resumed. Records are loaded lazily from the JSON file at WwdzDownloadUtils.configFile() into an
 * in-memory map keyed by URL. Every change rewrites the whole file. checkRequestCache compares the
 * local file's length with the recorded content length to pick the cache state. saveRequestInfo
 * stores length, Last-Modified and path from a fresh response.
 */
package com.torbenia.wwdz.wwdznet.download.cache;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.torbenia.wwdz.wwdznet.download.WwdzDownloadManager;
import com.torbenia.wwdz.wwdznet.download.WwdzDownloadRequest;
import com.torbenia.wwdz.wwdznet.download.WwdzDownloadUtils;
import com.torbenia.wwdz.wwdznet.utils.GsonUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件缓存策略
 */
public final class WwdzFileDownloadCache implements WwdzDownloadCache {

    /**
     * Null until the first load. After that it stays non-null for the life of this object, even if
     * loading failed.
     */
    private Map<String, WwdzDownloadConfigModel> configModelMap;

    /**
     * Synchronized, with the null check inside, so concurrent first callers load the file only
     * once.
     */
    private synchronized void loadConfigModel() {
        if (configModelMap == null) {
            configModelMap = new ConcurrentHashMap<>();

            File configFile = WwdzDownloadUtils.configFile();

            try {
                if (configFile.exists()) {
                    Gson gson = new GsonBuilder().create();
                    String json;
                    try (BufferedSource bufferedSource = Okio.buffer(Okio.source(configFile))) {
                        json = bufferedSource.readUtf8();
                    }
                    // If the file lists one URL twice, the later entry wins in the map.
                    List<WwdzDownloadConfigModel> configModels = gson.fromJson(json, new TypeToken<List<WwdzDownloadConfigModel>>() {
                    }.getType());
                    if (configModels != null) {
                        for (WwdzDownloadConfigModel model : configModels) {
                            configModelMap.put(model.getUrl(), model);
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
                WwdzDownloadManager.log("read config.json error: " + e.getMessage());
                // On any read or parse failure, the file is deleted and the empty map stays in
                // use. The next save then rewrites the file from scratch.
                if (configFile.exists()) {
                    configFile.delete();
                }
            }
        }
    }

    /**
     * Matches the header name case-insensitively and returns the first match. Returns an empty
     * string when the header is absent.
     */
    private String parseLastModified(Response response) {
        Headers headers = response.headers();
        for (int i = 0, size = headers.size(); i < size; i++) {
            String headerName = headers.name(i);
            String headerValue = headers.value(i);
            if ("Last-Modified".equalsIgnoreCase(headerName)) {
                return headerValue;
            }
        }
        return "";
    }

    private void saveAllConfigModel() {
        if (configModelMap != null) {
            WwdzDownloadManager.log("save config model json");
            File configFile = WwdzDownloadUtils.configFile();
            try {
                // Overwrites the file with every record currently in the map. An IOException is
                // only printed and the in-memory map stays as it is.
                try (BufferedSink bufferedSink = Okio.buffer(Okio.sink(configFile))) {
                    bufferedSink.writeUtf8(GsonUtils.toJson(configModelMap.values()))
                            .flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @NonNull
    @Override
    public WwdzDownloadCacheResult checkRequestCache(@NonNull WwdzDownloadRequest request) {
        WwdzDownloadCacheState state = WwdzDownloadCacheState.NO_CACHE;


        File file = request.result();
        long fileSize = file.length();

        loadConfigModel();
        WwdzDownloadConfigModel configModel = configModelMap.get(request.url());

        boolean isPartialCache = false;
        boolean isAllCache = false;

        // File length below the recorded length means partial, and an equal length means complete.
        // With a record of 1000 bytes, a 400-byte file gives PARTIAL_CACHE and a 1000-byte file
        // gives ALL_CACHE. A 1200-byte file, a missing file or no record falls through to
        // NO_CACHE.
        if (file.exists() && configModel != null) {
            if (fileSize < configModel.getContentLength()) {
                isPartialCache = true;
            }
        }

        if (file.exists() && configModel != null) {
            if (fileSize == configModel.getContentLength()) {
                isAllCache = true;
            }
        }

        WwdzDownloadCacheResult result = null;
        if (isPartialCache) {
            result = new WwdzDownloadCacheResult(WwdzDownloadCacheState.PARTIAL_CACHE);
            result.setLastModified(configModel.getLastModified());
            return result;
        }
        if (isAllCache) {
            result = new WwdzDownloadCacheResult(WwdzDownloadCacheState.ALL_CACHE);
            result.setLastModified(configModel.getLastModified());
            return result;
        }

        // Only reached with state still NO_CACHE. No Last-Modified is set here.
        return new WwdzDownloadCacheResult(state);
    }

    @Override
    public void removeRequestInfo(@NonNull WwdzDownloadRequest request) {
        WwdzDownloadManager.log("removeConfigModel: " + request.url());
        configModelMap.remove(request.url());
        saveAllConfigModel();
    }

    @Override
    public void saveRequestInfo(@NonNull WwdzDownloadRequest request, @NonNull Response response) {
        loadConfigModel();

        // Creates and stores a record the first time a URL is seen. Later calls overwrite its
        // fields in place.
        WwdzDownloadConfigModel configModel = configModelMap.get(request.url());
        if (configModel == null) {
            configModel = new WwdzDownloadConfigModel();
            configModelMap.put(request.url(), configModel);
        }

        File file = request.result();

        ResponseBody body = response.body();
        if (body != null) {
            // A body of unknown length reports -1, and that value is stored as is.
            configModel.setContentLength(body.contentLength());
        }
        configModel.setLastModified(parseLastModified(response));
        configModel.setUrl(request.url());
        configModel.setFilePath(file.getAbsolutePath());

        saveAllConfigModel();
    }

}
