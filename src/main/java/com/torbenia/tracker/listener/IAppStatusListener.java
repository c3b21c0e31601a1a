/*
 * Passed to IPageManager.initActivityPage to receive foreground and background switches.
 */
package com.torbenia.tracker.listener;

/**
 * 应用前后台切换监听
 */
public interface IAppStatusListener {

    void onFront();

    void onBack();
}
