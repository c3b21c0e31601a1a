/*
 * Turns each ReportData call into an event name, a page and an ext map, and passes them to
 * ReportDataManager.doSaveTask. Typed view, dialog and list events go through save, which binds
 * rtp info, puts the data under "data" in ext, and picks the page from the data's objectKey.
 * Business and extra-info events pick their page through pageOf from the given object. Page events
 * pass their own page data. Dialog and business calls forward isSync. View and list events always
 * pass false. App open, page, push and H5 events use the overload that saves without forcing an
 * upload.
 */
package com.torbenia.tracker.impl;

import com.google.gson.reflect.TypeToken;
import com.torbenia.tracker.TrackApi;
import com.torbenia.tracker.interfaces.ReportData;
import com.torbenia.tracker.manager.impl.RtpInfoManager;
import com.torbenia.tracker.model.EventType;
import com.torbenia.tracker.model.TrackData;
import com.torbenia.tracker.model.TrackDialogData;
import com.torbenia.tracker.model.TrackListExtData;
import com.torbenia.tracker.model.TrackPageData;
import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.tracker.utils.ObjectUtil;
import com.torbenia.tracker.utils.TrackLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 埋点收集器：组装每种事件的数据，交给ReportDataManager存储上报
 */
public class ReportDataImpl implements ReportData {

    /**
     * 对象所在的页面，找不到时为最后展示的页面
     */
    private TrackPageData pageOf(Object obj) {
        // A null object looks up getLastPage(null); otherwise the object's key comes from
        // ObjectUtil.getKeyAuto.
        return TrackApi.get().getPageManager().getLastPage(obj == null ? null : ObjectUtil.getKeyAuto(obj));
    }

    private void save(EventType type, TrackData data, Map<String, Object> ext, boolean isSync) {
        // Runs before doSaveTask, which serializes the record at once, so the bound rtp fields
        // appear in the stored JSON.
        RtpInfoManager.get().bindRtpInfo(type.getEvent(), data, data.getRtpClassList());
        // The typed data sits under "data" next to any other ext entries, such as "stayTime" or
        // "list".
        ext.put("data", data);
        // The page comes from the data's own objectKey rather than from pageOf.
        ReportDataManager.get().doSaveTask(type.getEvent(),
                TrackApi.get().getPageManager().getLastPage(data.getObjectKey()), ext, isSync);
    }

    /**
     * For example, stayTime(1500) gives a map holding only "stayTime" = 1500.
     */
    private Map<String, Object> stayTime(long stayTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("stayTime", stayTime);
        return map;
    }

    @Override
    public void addAppOpenEvent() {
        // App open has no page and an empty ext.
        ReportDataManager.get().doSaveTask(EventType.APP_OPEN.getEvent(), null, new HashMap<String, Object>());
    }

    @Override
    public void addBusinessTrackInfo(String event, Object activity, Map<String, Object> map, boolean isSync) {
        // The caller's map becomes ext as is; nothing is added to it.
        ReportDataManager.get().doSaveTask(event, pageOf(activity), map, isSync);
    }

    @Override
    public void addAppExtraInfoTracker(Object extInfo, Map<String, Object> map, boolean isSync) {
        ReportDataManager.get().doSaveTask(EventType.APP_EXTRAINFO.getEvent(), pageOf(extInfo), map, isSync);
    }

    @Override
    public void addAppBusinessTracker(Object activity, Map<String, Object> map, boolean isSync) {
        ReportDataManager.get().doSaveTask(EventType.APP_BUSINESS.getEvent(), pageOf(activity), map, isSync);
    }

    @Override
    public void addDialogClickEvent(TrackDialogData data, boolean isSync) {
        save(EventType.DIALOG_CLICK, data, new HashMap<String, Object>(), isSync);
    }

    @Override
    public void addDialogExposeEvent(TrackDialogData data, boolean isSync) {
        save(EventType.DIALOG_EXPOSE, data, new HashMap<String, Object>(), isSync);
    }

    @Override
    public void addDialogStayTimeEvent(TrackDialogData data, long stayTime, boolean isSync) {
        save(EventType.DIALOG_KEEP, data, stayTime(stayTime), isSync);
    }

    @Override
    public void addViewClickEvent(TrackViewData data) {
        save(EventType.VIEW_CLICK, data, new HashMap<String, Object>(), false);
    }

    @Override
    public void addViewExposeEvent(TrackViewData data) {
        save(EventType.VIEW_EXPOSE, data, new HashMap<String, Object>(), false);
    }

    @Override
    public void addViewKeepEvent(TrackViewData data, long stayTime) {
        save(EventType.VIEW_KEEP, data, stayTime(stayTime), false);
    }

    @Override
    public void addListClickEvent(TrackListExtData data) {
        save(EventType.LIST_CLICK, data, new HashMap<String, Object>(), false);
    }

    @Override
    public void addListExposeEvent(List<TrackListExtData> list) {
        // A null or empty batch records nothing.
        if (list == null || list.isEmpty()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("list", list);
        // The first element stands for the batch, so its rtp info and objectKey decide the page,
        // while the whole list goes under "list".
        save(EventType.LIST_EXPOSE, list.get(0), map, false);
    }

    @Override
    public void addPageExposeEvent(TrackPageData data) {
        // Only page exposure binds rtp info, with no class list; page keep does not.
        RtpInfoManager.get().bindRtpInfo(EventType.PAGE_EXPOSE.getEvent(), data, null);
        ReportDataManager.get().doSaveTask(EventType.PAGE_EXPOSE.getEvent(), data, new HashMap<String, Object>());
    }

    @Override
    public void addPageKeepEvent(TrackPageData data, long stayTime) {
        ReportDataManager.get().doSaveTask(EventType.PAGE_KEEP.getEvent(), data, stayTime(stayTime));
    }

    @Override
    public void addPushExposeEvent(String pushMsg) {
        Map<String, Object> map = new HashMap<>();
        map.put("pushMsg", pushMsg);
        // With no object, the last shown page is used.
        ReportDataManager.get().doSaveTask(EventType.PUSH_EXPOSE.getEvent(), pageOf(null), map);
    }

    /**
     * H5/Flutter埋点：json中带有event、ext、url和rtp信息
     */
    @Override
    public void addH5TrackerInfo(String json) {
        try {
            // The parsed map is the ext as a whole, including its own "event" entry. A missing
            // event becomes the string "null". Any exception while parsing or saving is logged and
            // the event is dropped.
            Map<String, Object> map = TrackApi.get().getGson().fromJson(json, new TypeToken<Map<String, Object>>() {
            }.getType());
            ReportDataManager.get().doSaveTask(String.valueOf(map.get("event")), pageOf(null), map);
        } catch (Exception e) {
            TrackLog.get().e(e.getMessage());
        }
    }
}
