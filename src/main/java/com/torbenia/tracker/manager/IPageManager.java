/*
 * Keeps track of the app's pages by string key. initActivityPage connects it to the application
 * and an app status listener, and the doOnPage methods follow a page through its lifecycle.
 * getLastPage(key) picks the page for each stored record, and a null key is used when no object is
 * given.
 */
package com.torbenia.tracker.manager;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.torbenia.tracker.interfaces.IFragmentLifecycle;
import com.torbenia.tracker.listener.IAppStatusListener;
import com.torbenia.tracker.model.TrackPageData;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 页面生命周期管理
 */
public interface IPageManager {

    IFragmentLifecycle bindFragment(Fragment fragment);

    void doOnPageCreated(Object page);

    void doOnPageDestroyed(Object page);

    void doOnPageResumed(Object page);

    void doOnPageStopped(Object page);

    List<TrackPageData> getAllPage();

    /**
     * Concurrent map from a string key to the lifecycle tracker that bindFragment created.
     */
    ConcurrentHashMap<String, IFragmentLifecycle> getFragmentLifecycleMap();

    TrackPageData getLastPage();

    TrackPageData getLastPage(String key);

    TrackPageData getPageData(String key);

    void initActivityPage(Application application, IAppStatusListener appStatusListener);

    boolean isPageShow(String keyAuto);

    void setLastPage(TrackPageData trackPageData);
}
