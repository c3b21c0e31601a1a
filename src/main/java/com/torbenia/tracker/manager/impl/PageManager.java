/*
 * Tracks page lifecycle for analytics. The activity callback registered by initActivityPage feeds
 * create, resume, stop and destroy events into the doOnPage methods. Those methods keep one
 * TrackPageCallback per page key in an access-ordered map and skip pages whose
 * ObjectUtil.getKeyAuto key is empty. The callback also counts started activities to tell the
 * listener when the app comes to the front or goes to the back, and it tags each activity's decor
 * view with its object key. Fragment lifecycle objects live in a separate concurrent map, and the
 * last stored page data is kept apart for getLastPage.
 */
package com.torbenia.tracker.manager.impl;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torbenia.tracker.R;
import com.torbenia.tracker.TrackApi;
import com.torbenia.tracker.impl.FragmentLifecycle;
import com.torbenia.tracker.impl.TrackPageCallback;
import com.torbenia.tracker.interfaces.IFragmentLifecycle;
import com.torbenia.tracker.listener.IAppStatusListener;
import com.torbenia.tracker.manager.IPageManager;
import com.torbenia.tracker.model.TrackPageData;
import com.torbenia.tracker.utils.ObjectUtil;
import com.torbenia.tracker.utils.TrackLog;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class PageManager implements IPageManager {
    private ConcurrentHashMap<String, IFragmentLifecycle> fragmentLifecycleMap = new ConcurrentHashMap<>();
    /**
     * The third constructor argument turns on access order, so each get moves that entry to the
     * end. values() therefore runs from the least to the most recently looked-up page.
     */
    private LinkedHashMap<String, TrackPageCallback> trackPageMap = new LinkedHashMap<String, TrackPageCallback>(16, 0.75f, true);
    private IAppStatusListener appStatusListener;
    /**
     * Activity starts minus stops. The step from 0 to 1 marks the app coming to the front and the
     * step from 1 to 0 marks it going to the back.
     */
    private int activityStartCount = 0;
    /**
     * Set only by setLastPage. The getLastPage methods hand out cloneData() results, not this
     * object.
     */
    private TrackPageData lastPageTrackPageData;

    /**
     * Walks the manager's fragments depth-first, ending page tracking for each fragment before
     * descending into its children. A fragment is descended into only while it has a host, because
     * getChildFragmentManager throws on a fragment that is not attached.
     */
    private void onDestoryFragment(FragmentManager fragmentManager) {
        if (fragmentManager == null) return;
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments.size() == 0) return;
        for (Fragment fragment : fragments) {
            doOnPageDestroyed(fragment);
            //递归
            if (fragment.getHost() != null) {
                onDestoryFragment(fragment.getChildFragmentManager());
            }
        }
    }

    /**
     * Stamps the current trace link id from TrackApi onto the given page data.
     */
    private void toBindTraceInfo(TrackPageData trackPageData) {
        //点击关联唯一ID
        String linkId = TrackApi.get().getTraceLinkId();
        trackPageData.setListClickTrace(linkId);
    }

    @Override
    public IFragmentLifecycle bindFragment(Fragment fragment) {
        // Repeated binds of the same fragment key return the existing lifecycle object. This class
        // never removes entries; other code reaches the map through getFragmentLifecycleMap.
        String key = ObjectUtil.getKey(fragment);
        IFragmentLifecycle fragmentLifecycle = fragmentLifecycleMap.get(key);
        if (fragmentLifecycle == null) {
            fragmentLifecycle = new FragmentLifecycle();
            fragmentLifecycleMap.put(key, fragmentLifecycle);
        }
        return fragmentLifecycle;
    }

    @Override
    public void doOnPageCreated(Object page) {
        String key = ObjectUtil.getKeyAuto(page);
        if (TextUtils.isEmpty(key)){
            return;
        }
        //不要每次都重新构造对象
        if (!trackPageMap.containsKey(key)) {
            TrackPageCallback trackPageCallback = new TrackPageCallback();
            trackPageCallback.onCreate(page);
            trackPageMap.put(key, trackPageCallback);
        }
        if (TrackLog.get().isLogFlag()) {
            TrackLog.get().i("Page doOnPageCreated: " + page.getClass().getName());
        }
    }

    @Override
    public void doOnPageDestroyed(Object page) {
        String key = ObjectUtil.getKeyAuto(page);
        if (TextUtils.isEmpty(key)){
            return;
        }
        // Destroying a page that was never created only writes the log line.
        TrackPageCallback trackPageCallback = trackPageMap.get(key);
        if (trackPageCallback != null) {
            trackPageCallback.onDestroy(page);
            trackPageMap.remove(key);
        }
        if (TrackLog.get().isLogFlag()) {
            TrackLog.get().i("Page doOnPageDestroyed: " + page.getClass().getName());
        }
    }

    @Override
    public void doOnPageResumed(Object page) {
        String key = ObjectUtil.getKeyAuto(page);
        if (TextUtils.isEmpty(key)){
            return;
        }
        // A resume with no prior create is ignored, so onShow fires only for pages registered
        // through doOnPageCreated.
        TrackPageCallback trackPageCallback = trackPageMap.get(key);
        if (trackPageCallback == null) {
            return;
        }
        trackPageCallback.onShow(page);
        if (TrackLog.get().isLogFlag()) {
            TrackLog.get().i("Page doOnPageResumed: " + page.getClass().getName());
        }
    }

    @Override
    public void doOnPageStopped(Object page) {
        String key = ObjectUtil.getKeyAuto(page);
        if (TextUtils.isEmpty(key)){
            return;
        }
        // A stop for an untracked page is ignored, which mirrors the resume case.
        TrackPageCallback trackPageCallback = trackPageMap.get(key);
        if (trackPageCallback == null) {
            return;
        }
        trackPageCallback.onHide(page);
        if (TrackLog.get().isLogFlag()) {
            TrackLog.get().i("Page doOnPageStopped: " + page.getClass().getName());
        }
    }

    @Override
    public List<TrackPageData> getAllPage() {
        // Collects each page's live data in the map's access order. Any exception during iteration
        // makes the method return null instead of a partial list.
        try {
            List<TrackPageData> list = new LinkedList<TrackPageData>();
            for (TrackPageCallback pageCallback : trackPageMap.values()) {
                list.add(pageCallback.trackPageData);
            }
            return list;
        } catch (Exception e) {

        }
        return null;
    }

    @Override
    public ConcurrentHashMap<String, IFragmentLifecycle> getFragmentLifecycleMap() {
        return fragmentLifecycleMap;
    }

    /**
     * 返回上一个页面数据的副本
     */
    @Nullable
    @Override
    public TrackPageData getLastPage() {
        if (lastPageTrackPageData == null) {
            return null;
        } else {
            return lastPageTrackPageData.cloneData();
        }
    }

    /**
     * Returns the stored page data object itself. An empty key or an unknown page returns null.
     * The lookup also moves the page to the end of the access order.
     */
    @Override
    public TrackPageData getPageData(String key) {
        if (TextUtils.isEmpty(key)){
            return null;
        }
        TrackPageCallback trackPageCallback = trackPageMap.get(key);
        if (trackPageCallback == null){
            return null;
        }
        return trackPageCallback.trackPageData;
    }

    @Override
    public void initActivityPage(Application application, IAppStatusListener appStatusListener) {
        this.appStatusListener = appStatusListener;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // An activity is shown as soon as it is created. onActivityResumed calls onShow
                // again later.
                doOnPageCreated(activity);
                doOnPageResumed(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Fragments are torn down first, so their page callbacks end before the activity's
                // own callback.
                if (activity instanceof AppCompatActivity) {
                    AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
                    onDestoryFragment(appCompatActivity.getSupportFragmentManager());
                }
                doOnPageDestroyed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                doOnPageResumed(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Example: A starts (count 1, onFront), B starts (2), A stops (1), B stops (0,
                // onBack).
                activityStartCount++;
                if (activityStartCount == 1 && appStatusListener != null) {
                    appStatusListener.onFront();
                }
                //处理按钮点击hook代理
                TrackApi.get().getClickManager().doHook(activity);
                // Stores the activity key as a tag on its decor view. Any exception here is
                // swallowed so it cannot abort the rest of the start callback.
                try {
                    String key = ObjectUtil.getKey(activity);
                    View rootView = activity.getWindow().getDecorView();
                    rootView.setTag(R.id.tag_object_value,key);
                    if (TrackLog.get().isLogFlag()) {
                        TrackLog.get().i("Tag ObjectKey>" + key + " view:" + rootView.toString());
                    }
                } catch (Exception exception) {

                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityStartCount--;
                if (activityStartCount == 0 && appStatusListener != null) {
                    appStatusListener.onBack();
                }
                // The counter is updated before the page is hidden, so the background notice comes
                // before onHide.
                doOnPageStopped(activity);
            }
        });
    }

    /**
     * Expects the getKeyAuto form of the key. An unknown key counts as not shown.
     */
    @Override
    public boolean isPageShow(String keyAuto) {
        TrackPageCallback trackPageCallback = trackPageMap.get(keyAuto);
        if (trackPageCallback == null) {
            return false;
        }
        return trackPageCallback.isPageShow();
    }

    @Override
    public void setLastPage(TrackPageData trackPageData) {
        // If fetching or setting the link id fails, the page data is still stored, just without a
        // trace id.
        try {
            //存储点击模块关联唯一ID
            toBindTraceInfo(trackPageData);
        } catch (Exception e) {

        }
        this.lastPageTrackPageData = trackPageData;
    }

    /**
     * 根据外部传入的key获取页面数据，找不到时返回上一个页面数据
     */
    @Nullable
    @Override
    public TrackPageData getLastPage(String key) {
            // Both branches return cloneData() results, unlike getPageData. When the key matches
            // no tracked page, the stored last page is used instead.
            TrackPageData trackPageData = getPageData(key);
            if (trackPageData == null) {
                if (lastPageTrackPageData == null) {
                    return null;
                } else {
                    return lastPageTrackPageData.cloneData();
                }
            }
            return trackPageData.cloneData();
    }
}
