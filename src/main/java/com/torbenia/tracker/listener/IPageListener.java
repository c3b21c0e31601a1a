/*
 * Four callbacks follow one page from creation through show, hide and destruction.
 */
package com.torbenia.tracker.listener;

/**
 * 页面生命周期监听，参数为页面url
 */
public interface IPageListener {

    void onCreate(String url);

    void onShow(String url);

    void onHide(String url);

    void onDestroy(String url);
}
