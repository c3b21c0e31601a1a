/*
 * DOWNLOADING is the only non-final state; WwdzDownloadRequest unbinds on the other three.
 */
package com.torbenia.wwdz.wwdznet.download.result;

public enum WwdzDownloadState {
    DOWNLOADING,
    SUCCESS,
    FAIL,
    CANCEL
}
