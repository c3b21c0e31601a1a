package com.torbenia.wwdz.wwdznet.download.callback;

import androidx.annotation.NonNull;

import com.torbenia.wwdz.wwdznet.download.result.WwdzDownloadResult;

/**
 * Told of each state of a download, on the main thread.
 */
public interface WwdzDownloadCallback {

    void onStateChange(@NonNull WwdzDownloadResult result);
}
