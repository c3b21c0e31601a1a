package com.torbenia.wwdz.common.service;

import androidx.annotation.Keep;

/**
 * 空订阅.
 */
@Keep
public interface EmptySubscriber {

}
