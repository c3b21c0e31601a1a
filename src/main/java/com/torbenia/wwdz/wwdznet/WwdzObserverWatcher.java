package com.torbenia.wwdz.wwdznet;

import androidx.annotation.Nullable;

import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;

/**
 * Global listener told of every request's outcome.
 */
public interface WwdzObserverWatcher {

    void onSuccess(WwdzNetResponse response);

    void onFailure(WwdzNetErrorType errorType, @Nullable WwdzNetResponse response, @Nullable Throwable e);
}
