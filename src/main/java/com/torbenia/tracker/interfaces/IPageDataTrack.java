/*
 * Lets a page supply its own title and extra tracking fields.
 */
package com.torbenia.tracker.interfaces;

import java.util.Map;

/**
 * 页面自定义埋点数据
 */
public interface IPageDataTrack {

    String getPageTitle();

    Map<String, Object> getTrackDataMap();
}
