/*
 * Reports each failed network request to the tracker and ignores successful ones. On failure it
 * builds a NetErrModel from the response when one exists, otherwise from the throwable. Missing
 * parts fall back to empty strings or zeros.
 */
package com.torbenia.wwdz.common.net;

import androidx.annotation.Nullable;

import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.tracker.model.NetErrModel;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzObserverWatcher;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;

/**
 * Watches the answers of the network library and reports each failed request to the tracker.
 */
public class WwdzNetWatcherImpl implements WwdzObserverWatcher {

    @Override
    public void onSuccess(WwdzNetResponse response) {
    }

    @Override
    public void onFailure(WwdzNetErrorType errorType, @Nullable WwdzNetResponse response, @Nullable Throwable e) {
        // The response's message wins even when a throwable is also given; with neither present,
        // the message is empty.
        String message = response != null ? response.getMessage() : (e != null ? e.getMessage() : "");
        // Fields are the api path, error type name, code, message and duration. Without a
        // response, these become "", 0 and 0L.
        TrackUtil.get().report().uploadNetErrDataInfo(new NetErrModel(
                response != null ? response.getApiPath() : "",
                errorType != null ? errorType.name() : "",
                response != null ? response.getCode() : 0,
                message,
                response != null ? response.getRequestDuration() : 0L));
    }
}
