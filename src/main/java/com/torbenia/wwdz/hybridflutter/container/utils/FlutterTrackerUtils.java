/*
 * Turns Flutter container lifecycle events into tracker calls: each method looks up the page's rtp
 * ids through RtpUtil, then forwards the event name, title, ids and params to the tracker from
 * FlutterInit. When no tracker is set, the event is dropped after the rtp lookup has already run.
 */
package com.torbenia.wwdz.hybridflutter.container.utils;

import com.torbenia.wwdz.hybridflutter.container.FlutterInit;
import com.torbenia.wwdz.wwdznet.storage.RtpUtil;

import java.util.HashMap;
import java.util.Map;

public class FlutterTrackerUtils {

    /**
     * Title of the last reported pageShow; it stays empty until one is sent while a tracker is
     * present.
     */
    private static String LAST_PAGE_SHOW = "";

    public static String getLastFlutterPageTitle() {
        return LAST_PAGE_SHOW;
    }

    public static void pageShow(String pageName, String pageTitle, Map<String,Object> params) {
        // Copies params so the tracker gets its own map; params must not be null, since the
        // HashMap copy constructor throws on null.
        Map<String,Object> paramsNew = new HashMap<>(params);
        String[] rtpStr = RtpUtil.getRtpStr(pageName, RtpUtil.getRtpRefer(), "pageShow");
        if (FlutterInit.getFlutterLogTracker() == null){
            return ;
        }
        LAST_PAGE_SHOW = pageTitle;
        // One rtp entry becomes the refer with a null self id; two or more give refer [0] and self
        // id [1]; a null or empty array sends both as null.
        if (rtpStr != null && rtpStr.length > 0) {
            if (rtpStr.length <= 1) {
                FlutterInit.getFlutterLogTracker().log("pageShow", pageTitle, rtpStr[0], null,paramsNew);
            } else {
                FlutterInit.getFlutterLogTracker().log("pageShow", pageTitle, rtpStr[0], rtpStr[1],paramsNew);
            }
        } else {
            FlutterInit.getFlutterLogTracker().log("pageShow", pageTitle, null, null, paramsNew);
        }
    }
    public static void pageStayTime(long durationTime,String pageName, String pageTitle, Map<String,Object> params) {
        // Unlike pageShow, a non-null params map is not copied, so duration is written into the
        // caller's own map.
        Map<String,Object> paramsNew = params;
        if (paramsNew == null){
            paramsNew = new HashMap<>();
        }
        paramsNew.put("duration", durationTime);
        String[] rtpStr = RtpUtil.getRtpStr(pageName, RtpUtil.getRtpRefer(), "pageStayTime");
        if (FlutterInit.getFlutterLogTracker() == null){
            return ;
        }
        if (rtpStr != null && rtpStr.length > 0) {
            if (rtpStr.length <= 1) {
                FlutterInit.getFlutterLogTracker().log("pageStayTime", pageTitle, rtpStr[0], null,paramsNew);
            } else {
                FlutterInit.getFlutterLogTracker().log("pageStayTime", pageTitle, rtpStr[0], rtpStr[1],paramsNew);
            }
        } else {
            FlutterInit.getFlutterLogTracker().log("pageStayTime", pageTitle, null, null, paramsNew);
        }
    }
}
