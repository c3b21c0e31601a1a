/*
 * Builds and reports tracking data for one Activity or Fragment page, one instance per page.
 * onCreate must run first: it derives the page url and launch parameters and reads the
 * IgnorePageTrack annotation into ignorePageTrack, which onShow and onHide unbox. onShow records
 * the referring page, merges custom data, stamps the show time, makes this page the manager's last
 * page and reports an exposure. onHide turns the elapsed time into a stay event, and onDestroy
 * only notifies listeners. Registered page listeners receive create, show, hide and destroy
 * callbacks through displayListener.
 */
package com.torbenia.tracker.impl;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torbenia.tracker.TrackApi;
import com.torbenia.tracker.annotation.IgnorePageTrack;
import com.torbenia.tracker.interfaces.IPageDataTrack;
import com.torbenia.tracker.interfaces.IPageUrlDataTrack;
import com.torbenia.tracker.listener.IPageListener;
import com.torbenia.tracker.model.TrackPageData;
import com.torbenia.tracker.utils.InfoUtil;
import com.torbenia.tracker.utils.ObjectUtil;
import com.torbenia.tracker.utils.TrackLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 页面回调功能
 */
public class TrackPageCallback {
    /**
     * 页面显示时间
     */
    private long onShowTime = -1;
    /**
     * 是否忽略页面埋点
     */
    private Boolean ignorePageTrack = null;
    /**
     * 页面存储参数对象
     */
    public TrackPageData trackPageData = new TrackPageData();
    /**
     * 页面是否经历过onHide，再次onShow时用于清空ListId映射
     */
    private boolean haveStop = false;


    /**
     * 构建页面数据
     *
     * @param page 对象
     */
    private void buildBaseTrackData(Object page) {
        //默认基础url=当前对象的类名
        String url = page.getClass().getName();
        try {
            Map<String, Object> extMap = null;
            // Flag 2 is handled as a Fragment and flag 1 as an Activity; any other flag keeps the
            // class name as url, leaves the page type unset and stores null ext params.
            int objectFlag = ObjectUtil.getObjectFlag(page);
            if (objectFlag == 2) {
                //fragment
                Fragment fragment = (Fragment) page;
                url = getFragmentUrl(fragment);
                extMap = getParamInBundle(fragment.getArguments());
                trackPageData.setPageType(2);
                trackPageData.setActivityObjectKey(ObjectUtil.getKey(fragment.getActivity()));
            } else if (objectFlag == 1) {
                //activity
                Activity activity = (Activity) page;
                // Only java.lang values from the launch extras are kept; see getParamInBundle.
                extMap = getParamInBundle(activity.getIntent().getExtras());

                if (activity instanceof IPageDataTrack) {
                    IPageDataTrack iPageDataTrack = (IPageDataTrack) activity;
                    if (!TextUtils.isEmpty(iPageDataTrack.getPageTitle())) {
                        // With a title, the url becomes the class name plus the title in brackets,
                        // e.g. "com.a.MainActivity[Home]".
                        StringBuilder builder = new StringBuilder()
                                .append(activity.getClass().getName());
                        builder.append("[").append(iPageDataTrack.getPageTitle()).append("]");
                        url = builder.toString();
                    }
                }
                // Checked after the title, so a non-empty h5Url replaces any title-based url.
                if (activity instanceof IPageUrlDataTrack) {
                    IPageUrlDataTrack iPageUrlDataTrack = (IPageUrlDataTrack) activity;
                    String h5Url = iPageUrlDataTrack.h5Url();
                    if (!TextUtils.isEmpty(h5Url)) {
                        url = h5Url;
                    }
                }

                trackPageData.setPageType(1);
                trackPageData.setActivityObjectKey(ObjectUtil.getKey(activity));

            }
            trackPageData.setExtParamsMap(extMap);
        } catch (Exception e) {
            // On failure the exception message is written into whatever ext params already exist,
            // and the url reached so far is still stored below.
            setErrorInfo(e);
        }
        trackPageData.setUrl(url);
    }

    /**
     * 构建数据(自定义埋点项)
     *
     * @param page 对象
     */
    private void buildTrackData(Object page) {
        try {
            // Called from onShow before setLastPage, so the last page is still the previous page
            // and becomes this page's refer.
            TrackPageData lastPage = TrackApi.get().getPageManager().getLastPage();

            //上一个页面值
            if (lastPage != null) {
                trackPageData.setRefer(lastPage.getUrl());
            }

            //自定义埋点值
            if (page instanceof IPageDataTrack) {
                IPageDataTrack trackObj = ((IPageDataTrack) page);
                Map<String, Object> customMap = trackObj.getTrackDataMap();
                // A null custom map returns early, but the refer has already been set.
                if (customMap == null) {
                    return;
                }
                Map<String, Object> extMap = trackPageData.getExtParamsMap();
                if (extMap == null) {
                    extMap = new HashMap<>();
                    trackPageData.setExtParamsMap(extMap);
                }
                // Custom values overwrite launch extras that use the same key.
                extMap.putAll(customMap);
            }
        } catch (Exception e) {
            setErrorInfo(e);
        }
    }

    /**
     * 处理页面监听
     *
     * @param mType 实现类型
     */
    private void displayListener(int mType) {
        // mType 1 to 4 map to create, show, hide and destroy; other values call nothing.
        Map<String, IPageListener> pageListenerMap = TrackApi.get().getPageListenerMap();
        if (pageListenerMap.size() > 0) {
            if (trackPageData == null) {
                return;
            }
            try {
                // The url is converted once and the same value goes to every listener.
                String pageUrl = InfoUtil.convertUrl(trackPageData.getUrl());
                for (IPageListener pageListener : pageListenerMap.values()) {
                    if (pageListener == null) {
                        continue;
                    }
                    switch (mType) {
                        case 1:
                            pageListener.onCreate(pageUrl);
                            break;
                        case 2:
                            pageListener.onShow(pageUrl);
                            break;
                        case 3:
                            pageListener.onHide(pageUrl);
                            break;
                        case 4:
                            pageListener.onDestroy(pageUrl);
                            break;
                    }
                }
            } catch (Exception e) {
                TrackLog.get().e(e.getMessage());
            }
        }
    }

    /**
     * 判断fragment url
     *
     * @param fragment 页面
     * @return url
     */
    private String getFragmentUrl(Fragment fragment) {
        // A fragment url is its h5Url or its parent's url joined with "_" to its class name, plus
        // any bracketed title, e.g. "com.a.MainActivity_com.a.HomeFragment[Feed]".
        String url = fragment.getClass().getName();
        try {
            String pageTitle = "";
            if (fragment instanceof IPageDataTrack) {
                IPageDataTrack pageTitlePage = (IPageDataTrack) fragment;
                if (!TextUtils.isEmpty(pageTitlePage.getPageTitle())) {
                    pageTitle = "[" + pageTitlePage.getPageTitle() + "]";
                }
            }

            String h5Url = "";
            if (fragment instanceof IPageUrlDataTrack) {
                IPageUrlDataTrack pageUrlDataTrack = (IPageUrlDataTrack) fragment;
                h5Url = pageUrlDataTrack.h5Url();
            }
            if (!TextUtils.isEmpty(h5Url)) {
                return h5Url + pageTitle;
            } else {
                // A parent fragment takes precedence over the hosting activity as the url prefix.
                Object parentObj = fragment.getParentFragment();
                if (parentObj == null) {
                    parentObj = fragment.getActivity();
                }
                if (parentObj == null) {
                    return url + pageTitle;
                }
                String key = ObjectUtil.getKeyAuto(parentObj);
                TrackPageData pageData = TrackApi.get().getPageManager().getPageData(key);
                if (pageData != null) {
                    // If the parent has no page data in the manager, the plain class name plus
                    // title is used instead.
                    return pageData.getUrl() + "_" + url + pageTitle;
                } else {
                    return url + pageTitle;
                }
            }
        } catch (Exception e) {
            setErrorInfo(e);
        }
        return url;
    }

    /**
     * 获取参数
     */
    @Nullable
    private Map<String, Object> getParamInBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        Set<String> keys = bundle.keySet();
        if (keys == null || keys.size() == 0) {
            return null;
        }
        Map<String, Object> valueMap = new HashMap<>();
        try {
            for (String key : keys) {
                Object value = bundle.get(key);
                // Null values and empty keys are skipped.
                if (value == null || TextUtils.isEmpty(value.getClass().getName()) || TextUtils.isEmpty(key)) {
                    continue;
                }
                // Only values whose class is in java.lang, such as String or Integer, are kept;
                // Parcelables and other objects are dropped.
                if (value.getClass().getName().startsWith("java.lang")) {
                    valueMap.put(key, value);
                }
            }
        } catch (Exception e) {
            setErrorInfo(e);
        }
        // Returns null rather than an empty map, so callers see a single 'no params' state.
        return valueMap.size() == 0 ? null : valueMap;
    }

    /**
     * 页面是否展示
     *
     * @return true 是
     */
    public boolean isPageShow() {
        // onShowTime is positive only between a reported onShow and the next onHide.
        return onShowTime > 0;
    }

    /**
     * 页面创建
     *
     * @param page 页面
     */
    public void onCreate(Object page) {
        this.trackPageData.setObjectKey(ObjectUtil.getKeyAuto(page));
        buildBaseTrackData(page);
        // Must be set before onShow or onHide run, because both unbox this Boolean.
        this.ignorePageTrack = (page.getClass().getAnnotation(IgnorePageTrack.class) != null);

        displayListener(1);
    }

    /**
     * 页面销毁
     *
     * @param page 页面
     */
    public void onDestroy(Object page) {
        displayListener(4);
    }

    /**
     * 页面取消
     *
     * @param page 页面
     */
    public void onHide(Object page) {
        // Set even when nothing is reported, so the next Activity onShow clears the list link id.
        haveStop = true;
        if (onShowTime != -1 && (!this.ignorePageTrack) && onShowTime > 0) {
            long stayTime = System.currentTimeMillis() - onShowTime;
            // Example: shown at 10000 ms and hidden at 10800 ms gives 800 ms, so no stay event and
            // no hide callback.
            if (stayTime > 1000) {//页面显示太短不要
                TrackApi.get().doReport().addPageKeepEvent(trackPageData, stayTime);
                displayListener(3);
            }
            // Reset even for short stays, so the next onShow reports a new exposure.
            onShowTime = -1;
        }
    }

    /**
     * 页面展示
     *
     * @param page 页面
     */
    public void onShow(Object page) {
        //当页面显示之后，清空上一ListId映射
        if (haveStop && page instanceof Activity) {
            // Only Activities clear the list trace link id after having been hidden.
            TrackApi.get().handleListTraceLinkId("");
            haveStop = false;
        }
        if (onShowTime == -1 && (!this.ignorePageTrack)) {
            TrackPageData lastPage = TrackApi.get().getPageManager().getLastPage();
            // If this page is already the last page, nothing is reported and onShowTime stays -1,
            // so the following onHide reports no stay event.
            if (trackPageData.isEquals(lastPage)) {
                return;
            }
            buildTrackData(page);

            onShowTime = System.currentTimeMillis();
            TrackApi.get().getPageManager().setLastPage(trackPageData);
            TrackApi.get().doReport().addPageExposeEvent(trackPageData);

            displayListener(2);
        }
    }

    /**
     * 设置异常信息
     *
     * @param e 异常
     */
    public void setErrorInfo(Throwable e) {
        // The message is cut to 1000 characters and stored under "throwable"; a null message is
        // stored as a null value.
        if (e == null) {
            return;
        }
        try {
            Map<String, Object> extMap = trackPageData.getExtParamsMap();
            if (extMap == null) {
                extMap = new HashMap<>();
            }
            String error = e.getMessage();
            if (!TextUtils.isEmpty(error)) {
                if (error.length() > 1000) {
                    error = error.substring(0, 1000);
                }
            }
            extMap.put("throwable", error);
            trackPageData.setExtParamsMap(extMap);
        } catch (Exception e1) {
        }
    }
}
