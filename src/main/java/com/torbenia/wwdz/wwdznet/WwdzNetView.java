package com.torbenia.wwdz.wwdznet;

/**
 * What a request shows while it runs: a loading state and toasts.
 */
public interface WwdzNetView {

    void showLoading();

    void dismissLoading();

    void showToast(String msg);
}
