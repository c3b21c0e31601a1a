/*
 * Page tracking data: URL, referrer, page type, owning Activity key, list click trace and extra
 * parameters; isEquals identifies the same page instance at the same URL.
 */
package com.torbenia.tracker.model;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面埋点数据
 */
public class TrackPageData extends TrackData {

    private String url;

    private String refer;

    /**
     * 1 Activity, 2 Fragment
     */
    private int pageType;

    private String activityObjectKey;

    private String listClickTrace;

    private Map<String, Object> extParamsMap;

    public TrackPageData cloneData() {
        // copy already duplicates the rtp class list; the extra-parameter map gets a new HashMap
        // here, so edits to the clone's map don't reach the original, though the values stay
        // shared.
        TrackPageData data = (TrackPageData) copy();
        if (extParamsMap != null) {
            data.extParamsMap = new HashMap<>(extParamsMap);
        }
        return data;
    }

    /**
     * 同一页面对象且地址相同
     */
    public boolean isEquals(TrackPageData other) {
        // TextUtils.equals treats two nulls as equal, so two pages with null keys and null URLs
        // compare equal.
        return other != null && TextUtils.equals(getObjectKey(), other.getObjectKey())
                && TextUtils.equals(url, other.url);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRefer() {
        return refer;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setActivityObjectKey(String activityObjectKey) {
        this.activityObjectKey = activityObjectKey;
    }

    public void setListClickTrace(String listClickTrace) {
        this.listClickTrace = listClickTrace;
    }

    public Map<String, Object> getExtParamsMap() {
        return extParamsMap;
    }

    public void setExtParamsMap(Map<String, Object> extParamsMap) {
        this.extParamsMap = extParamsMap;
    }
}
