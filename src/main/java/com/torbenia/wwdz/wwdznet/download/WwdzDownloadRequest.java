/*
 * Describes one download and ties it to a lifecycle and to WwdzDownloadCore. enqueue registers the
 * observer and hands the request to the core on the main thread. internalCallback gives the core a
 * wrapper that passes each state on and unbinds the request once a state other than DOWNLOADING
 * arrives. A destroyed lifecycle cancels the download through the same core.
 */
package com.torbenia.wwdz.wwdznet.download;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;

import com.torbenia.wwdz.wwdznet.download.callback.WwdzDownloadCallback;
import com.torbenia.wwdz.wwdznet.download.result.WwdzDownloadState;
import com.torbenia.wwdz.wwdznet.utils.HandlerUtils;

import java.io.File;

/**
 * One download of url into result(). enqueue binds it to a lifecycle: it is cancelled when that
 * lifecycle is destroyed.
 */
public class WwdzDownloadRequest {
    private final String url;
    private final File result;
    private final WwdzDownloadCallback callback;
    private Lifecycle lifecycle;
    /**
     * Kept in one field so the very same observer instance can be removed later; destroying the
     * bound lifecycle cancels the task in the core.
     */
    private final LifecycleObserver lifecycleObserver = (LifecycleEventObserver) (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            cancel();
        }
    };

    private WwdzDownloadRequest(Builder builder) {
        url = builder.url;
        // Without an explicit file, the name is derived now, at build(), from the url's MD5 inside
        // the cache folder, so WwdzDownloadManager.init must already have run.
        result = builder.result != null ? builder.result : WwdzDownloadUtils.defaultFile(builder.url);
        callback = builder.callback;
    }

    public String url() {
        return url;
    }

    public File result() {
        return result;
    }

    /**
     * May be called on any thread: the request is bound and queued on the main thread.
     */
    public void enqueue(Lifecycle lifecycle) {
        HandlerUtils.runOnUiThread(() -> {
            // Stored so that internalCallback can detach the observer once the download reaches a
            // final state.
            this.lifecycle = lifecycle;
            lifecycle.addObserver(lifecycleObserver);
            WwdzDownloadCore.getInstance().enqueueTask(this);
        });
    }

    public void cancel() {
        WwdzDownloadCore.getInstance().cancelTask(this);
    }

    /**
     * Passes each state to the caller's callback; a final state also unbinds the request.
     */
    public WwdzDownloadCallback internalCallback() {
        return downloadResult -> {
            if (downloadResult.state() != WwdzDownloadState.DOWNLOADING) {
                // SUCCESS, FAIL and CANCEL unbind first, so the caller's callback sees a request
                // that is already detached, and a later destroy no longer cancels it.
                WwdzDownloadCore.getInstance().removeCallback(this);
                if (lifecycle != null) {
                    lifecycle.removeObserver(lifecycleObserver);
                }
            }
            if (callback != null) {
                callback.onStateChange(downloadResult);
            }
        };
    }

    public static class Builder {
        private final String url;
        private File result;
        private WwdzDownloadCallback callback;

        public Builder(String url) {
            this.url = url;
        }

        public Builder result(File result) {
            this.result = result;
            return this;
        }

        public Builder callback(WwdzDownloadCallback callback) {
            this.callback = callback;
            return this;
        }

        public WwdzDownloadRequest build() {
            return new WwdzDownloadRequest(this);
        }
    }
}
