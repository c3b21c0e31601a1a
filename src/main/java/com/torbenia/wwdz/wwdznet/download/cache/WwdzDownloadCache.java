package com.torbenia.wwdz.wwdznet.download.cache;

import androidx.annotation.NonNull;

import com.torbenia.wwdz.wwdznet.download.WwdzDownloadRequest;

import okhttp3.Response;

/**
 * Records of what was downloaded where, so a download can resume or be skipped.
 */
public interface WwdzDownloadCache {

    @NonNull
    WwdzDownloadCacheResult checkRequestCache(@NonNull WwdzDownloadRequest request);

    void removeRequestInfo(@NonNull WwdzDownloadRequest request);

    void saveRequestInfo(@NonNull WwdzDownloadRequest request, @NonNull Response response);
}
