/*
 * Entry points for recording tracking events, reached through TrackApi.get().doReport().
 * ReportDataImpl serializes each call into one stored record.
 */
package com.torbenia.tracker.interfaces;

import com.torbenia.tracker.model.TrackDialogData;
import com.torbenia.tracker.model.TrackListExtData;
import com.torbenia.tracker.model.TrackPageData;
import com.torbenia.tracker.model.TrackViewData;

import java.util.List;
import java.util.Map;

/**
 * 埋点收集器：每个方法生成一条记录，存储后批量上报。isSync为true时立即上报
 */
public interface ReportData {

    void addAppOpenEvent();

    /**
     * The event name is taken as given, and the map becomes the record's ext.
     */
    void addBusinessTrackInfo(String event, Object activity, Map<String, Object> map, boolean isSync);

    void addAppExtraInfoTracker(Object extInfo, Map<String, Object> map, boolean isSync);

    void addAppBusinessTracker(Object activity, Map<String, Object> map, boolean isSync);

    void addDialogClickEvent(TrackDialogData data, boolean isSync);

    void addDialogExposeEvent(TrackDialogData data, boolean isSync);

    void addDialogStayTimeEvent(TrackDialogData data, long stayTime, boolean isSync);

    void addViewClickEvent(TrackViewData data);

    void addViewExposeEvent(TrackViewData data);

    void addViewKeepEvent(TrackViewData data, long stayTime);

    void addListClickEvent(TrackListExtData data);

    /**
     * An empty list records nothing; a batch is stored as one record, with the first item choosing
     * the page.
     */
    void addListExposeEvent(List<TrackListExtData> list);

    void addPageExposeEvent(TrackPageData data);

    void addPageKeepEvent(TrackPageData data, long stayTime);

    void addPushExposeEvent(String pushMsg);

    /**
     * The JSON is parsed into the record's ext, and its "event" entry names the record.
     */
    void addH5TrackerInfo(String json);
}
