/*
 * Implements the reporting interface by turning each call into an event on the ReportData returned
 * by TrackApi.get().doReport(). Map-based events go through three private helpers: business events
 * named by a BusinessType, extra-info events tagged with a TrackType under "key", and plain
 * app-business events. Each helper passes the isUserAppSign flag through unchanged. View, dialog,
 * list and page methods first fill the data object with an element name, an object key or RTP
 * class info, then hand it to the matching add event call. Several methods write keys straight
 * into the map the caller passed.
 */
package com.torbenia.wwdz.common.tracker;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torbenia.tracker.TrackApi;
import com.torbenia.tracker.interfaces.ReportData;
import com.torbenia.tracker.model.EventType;
import com.torbenia.tracker.model.TrackDialogData;
import com.torbenia.tracker.model.TrackListExtData;
import com.torbenia.tracker.model.TrackPageData;
import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.tracker.utils.ObjectUtil;
import com.torbenia.wwdz.common.tracker.model.NetErrModel;
import com.torbenia.wwdz.common.tracker.type.BusinessType;
import com.torbenia.wwdz.common.tracker.type.TrackType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrackReportImpl implements TrackReport {

    /**
     * Map key under which the TrackType enum value is stored for extra-info events.
     */
    private static final String TRACK_TYPE = "key";
    private long videoTime = -1L;

    /**
     * A null businessType drops the event, but null params become an empty map. This is how
     * uploadSplashShow can pass null and still report.
     */
    private void uploadBusinessTrack(BusinessType businessType, Object activity, Map<String, Object> params, boolean isUserAppSign) {
        if (businessType == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        if (params != null) {
            map.putAll(params);
        }
        doReport().addBusinessTrackInfo(businessType.getEvent(), activity, map,isUserAppSign);
    }

    private void uploadExtraInfoTracker(TrackType trackType, Object extInfo, Map<String, Object> params, boolean isUserAppSign) {
        // Unlike the business helper, null or empty params drop the event. The copy keeps
        // TRACK_TYPE out of the caller's map.
        if (params == null || params.size() == 0) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>(params);
        map.put(TRACK_TYPE, trackType);
        doReport().addAppExtraInfoTracker(extInfo, map, isUserAppSign);
    }

    private void uploadTrack(Object activity, Map<String, Object> params, boolean isUserAppSign) {
        // Null or empty params drop the event, so an empty map returned by getExtMap would send
        // nothing.
        if (params == null || params.size() == 0) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>(params);
        doReport().addAppBusinessTracker(activity, map, isUserAppSign);
    }

    @Override
    public ReportData doReport() {
        return TrackApi.get().doReport();
    }

    @Override
    public void uploadADClick(Activity activity, Map<String, Object> params) {
        uploadBusinessTrack(BusinessType.ADClick, activity, params,false);
    }

    @Override
    public void uploadADShow(Activity activity, Map<String, Object> params) {
        uploadBusinessTrack(BusinessType.ADShow, activity, params,false);
    }

    @Override
    public void uploadActivityLaunched(Activity activity, long time) {
        Map<String, Object> data = new HashMap<>();
        data.put("activity", activity.getClass().getSimpleName());
        // time is narrowed to int, so values above Integer.MAX_VALUE wrap around.
        uploadTrack(activity,
                TrackerExtBuilder.getExtMap(data, TrackType.activity_launched.name(), (int) time,"Activity启动时长"),false);
    }

    @Override
    public void uploadAndroidTrack(String key, Map<String, Object> params) {
        // When the caller supplies a map, trackScene is written into it. Because params is never
        // empty after this, the extra-info helper always sends it, signed.
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("trackScene", key);
        uploadExtraInfoTracker(TrackType.android_track, null, params,true);
    }

    @Override
    public void uploadAndroidWarn(String key, Map<String, Object> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("trackScene", key);
        // Routed as an app-business event of type android_warn with count 1, signed.
        TrackerExtBuilder.setTagArray(params, "trackScene");
        uploadTrack(null,
                TrackerExtBuilder.getExtMap(params, TrackType.android_warn.name(), 1,"Android通用预警"),true);
    }

    @Override
    public void uploadBuglyCrash(Map<String, Object> params) {
        uploadTrack(null, TrackerExtBuilder.getExtMap(params, TrackType.crash.name(), 1,"Crash崩溃统计"),true);
    }

    @Override
    public void uploadDialogClick(View view, TrackDialogData data) {
        if (data == null) {
            data = new TrackDialogData();
        }
        // The element falls back to the view's canonical class name joined to its view name with
        // "_", but only when the caller left it empty. view must be non-null here.
        if (TextUtils.isEmpty(data.getElement())) {
            data.setElement(view.getClass().getCanonicalName() + "_" + ObjectUtil.getViewName(view));
        }
        // The object key is always overwritten from the view, even when the caller set one.
        data.setObjectKey(ObjectUtil.getKeyAuto(view));
        TrackApi.get().getRtpInfoManager().setRtpClassList(data,view);
        doReport().addDialogClickEvent(data,false);
    }

    @Override
    public void uploadDialogShow(Object dialog, TrackDialogData data) {
        if (data == null) {
            data = new TrackDialogData();
        }
        if (TextUtils.isEmpty(data.getElement())) {
            data.setElement(dialog.getClass().getCanonicalName());
        }
        data.setObjectKey(ObjectUtil.getKeyAuto(dialog));
        // Dialog exposure passes no view for the RTP class list, and stay-time events below set no
        // RTP class list at all.
        TrackApi.get().getRtpInfoManager().setRtpClassList(data,null);
        doReport().addDialogExposeEvent(data,false);
    }

    @Override
    public void uploadDialogStayTime(Object dialog, TrackDialogData data, long stayTime) {
        if (data == null) {
            data = new TrackDialogData();
        }
        if (TextUtils.isEmpty(data.getElement())) {
            data.setElement(dialog.getClass().getCanonicalName());
        }
        data.setObjectKey(ObjectUtil.getKeyAuto(dialog));
        doReport().addDialogStayTimeEvent(data,stayTime,false);
    }

    @Override
    public void uploadElementClick(View view, TrackViewData data) {
        if (data == null) {
            data = new TrackViewData();
        }
        // Unlike dialog clicks, a non-null view always overrides the element, and the view is
        // marked with the click flag.
        if (view != null) {
            data.setElement(ObjectUtil.getViewName(view));
            ObjectUtil.bindViewClickFlag(view);
        }
        // Content falls back to a TextView's text only when the caller gave none.
        if (TextUtils.isEmpty(data.getContent()) && (view instanceof TextView)) {
            data.setContent(((TextView)view).getText().toString());
        }
        TrackApi.get().getRtpInfoManager().setRtpClassList(data,view);
        doReport().addViewClickEvent(data);
    }

    @Override
    public void uploadElementShow(View view, TrackViewData data) {
        if (data == null) {
            data = new TrackViewData();
        }
        // Exposure sets the element the same way as a click but does not bind the click flag.
        if (view != null) {
            data.setElement(ObjectUtil.getViewName(view));
        }
        if (TextUtils.isEmpty(data.getContent()) && (view instanceof TextView)) {
            data.setContent(((TextView)view).getText().toString());
        }
        TrackApi.get().getRtpInfoManager().setRtpClassList(data,view);
        doReport().addViewExposeEvent(data);
    }

    @Override
    public void uploadHotFix(Map<String, Object> params) {
        uploadExtraInfoTracker(TrackType.hot_fix, null, params,false);
    }

    @Override
    public void uploadListClick(View view, TrackListExtData data) {
        // There is no null guard here: data must be non-null.
        data.setObjectKey(ObjectUtil.makeObjectKey(view));
        TrackApi.get().getRtpInfoManager().setRtpClassList(data,view);
        doReport().addListClickEvent(data);
    }

    @Override
    public void uploadListShow(Object view, List<TrackListExtData> extDataList) {
        // Only the first item receives the object key and the RTP class list, while the whole list
        // is reported.
        if (extDataList == null || extDataList.size() == 0) {
            return;
        }
        // Views get a key from makeObjectKey, and any other object from getKeyAuto.
        if (view instanceof View) {
            extDataList.get(0).setObjectKey(ObjectUtil.makeObjectKey((View)view));
        } else {
            extDataList.get(0).setObjectKey(ObjectUtil.getKeyAuto(view));
        }
        TrackApi.get().getRtpInfoManager().setRtpClassList(extDataList.get(0), null);
        doReport().addListExposeEvent(extDataList);
    }

    @Override
    public void uploadNetErrDataInfo(NetErrModel errModel) {
        if (errModel == null) {
            return;
        }
        Map<String, Object> params = errModel.toMap();
        TrackerExtBuilder.setTagArray(params, "trackScene");
        uploadTrack(null,
                TrackerExtBuilder.getExtMap(params, TrackType.net_err.name(), 1,"网络异常统计"),false);
    }

    @Override
    public void uploadPage(Object page, Bundle bundle) {
        // The page must already be registered with the page manager under its key; otherwise
        // nothing is reported. The refer comes from the last page's URL, and RTP info is bound for
        // PAGE_EXPOSE before the exposure is sent.
        TrackPageData trackPageData = TrackApi.get().getPageManager().getPageData(ObjectUtil.getKeyAuto(page));
        if (trackPageData != null) {
            trackPageData.setExtParamsMap(TrackUtil.get().getParamInBundle(bundle));
            TrackPageData lastPageData = TrackApi.get().getPageManager().getLastPage();
            if (lastPageData != null) {
                trackPageData.setRefer(lastPageData.getUrl());
            }
            TrackApi.get().getRtpInfoManager().bindRtpInfo(EventType.PAGE_EXPOSE.getEvent(), trackPageData, null);
            TrackApi.get().doReport().addPageExposeEvent(trackPageData);
        }
    }

    @Override
    public void uploadResourceLogInfo(Activity activity, String screenCode, String logInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("screenCode", screenCode);
        params.put("logInfo", logInfo);
        // Both keys are always present, so this signed extra-info event is never dropped.
        uploadExtraInfoTracker(TrackType.resource_check, activity, params,true);
    }

    @Override
    public void uploadShareInfo(Activity activity, String title, String url) {
        Map<String, Object> params = new HashMap<>();
        params.put("shareTitle", title);
        params.put("shareUrl", url);
        uploadBusinessTrack(BusinessType.share, activity, params,false);
    }

    @Override
    public void uploadSplashShow() {
        // Null params are fine here, since the business helper substitutes an empty map.
        uploadBusinessTrack(BusinessType.plashShow, null, null,true);
    }

    @Override
    public void uploadThrowable(Throwable e, String key) {
        if (e == null) {
            return;
        }
        // Uploads are gated per key by TrackUtil, and the key is also recorded as className.
        if (!TrackUtil.get().canThrowableInfoUpload(key)) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("className", key);
        data.put("throwable", TrackUtil.get().getThrowableInfo(e));
        uploadTrack(null,
                TrackerExtBuilder.getExtMap(data, TrackType.throwable.name(), 1,"预埋错误统计"),true);
    }

    @Override
    public void uploadTryCatch(Throwable e, Map<String, Object> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        // Written into the caller's map when one is given. The error fields are added only when e
        // is non-null. This uses the same crash type as uploadBuglyCrash with a different
        // description.
        params.put("type", "JAVA_CRASH");
        if (e != null) {
            params.put("errorType", e.getClass().getName());
            params.put("errorMessage", e.getMessage());
            params.put("errorStack", TrackUtil.get().getThrowableInfo(e));
        }
        uploadTrack(null,
                TrackerExtBuilder.getExtMap(params, TrackType.crash.name(), 1,"TryCatch捕获统计"),true);
    }

    @Override
    public void uploadUpdateAppCheckInfo(Map<String, Object> params) {
        // Null or empty params are dropped by the extra-info helper and sent unsigned.
        uploadExtraInfoTracker(TrackType.update_check, null, params,false);
    }

    @Override
    public void uploadViewSwitch(Activity activity, String element, String traceInfo, boolean enable) {
        Map<String, Object> params = new HashMap<>();
        params.put("element", element);
        params.put("agentTraceInfo_", traceInfo);
        // open is stored as a Boolean rather than a string.
        params.put("open", enable);
        uploadBusinessTrack(BusinessType.viewSwitch, activity, params,false);
    }

    @Override
    public void uploadWebH5Error(Map<String, Object> params) {
        // Reported unsigned as type web_h5_error with count 1.
        uploadTrack(null,
                TrackerExtBuilder.getExtMap(params, TrackType.web_h5_error.name(), 1,"webH5Error"),false);
    }
}
