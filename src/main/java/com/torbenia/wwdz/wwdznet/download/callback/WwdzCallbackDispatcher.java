package com.torbenia.wwdz.wwdznet.download.callback;

import com.torbenia.wwdz.wwdznet.download.WwdzDownloadRequest;
import com.torbenia.wwdz.wwdznet.download.result.WwdzDownloadResult;
import com.torbenia.wwdz.wwdznet.utils.HandlerUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds each running request's callback and hands it results on the main thread.
 */
public class WwdzCallbackDispatcher {
    private final Map<WwdzDownloadRequest, WwdzDownloadCallback> callbacks = new ConcurrentHashMap<>();

    public void addCallback(WwdzDownloadRequest request, WwdzDownloadCallback callback) {
        callbacks.put(request, callback);
    }

    public void removeCallback(WwdzDownloadRequest request) {
        callbacks.remove(request);
    }

    /**
     * A result whose request's callback was removed meanwhile is dropped.
     */
    public void dispatch(WwdzDownloadResult result) {
        HandlerUtils.runOnUiThread(() -> {
            WwdzDownloadCallback callback = callbacks.get(result.request());
            if (callback != null) {
                callback.onStateChange(result);
            }
        });
    }
}
