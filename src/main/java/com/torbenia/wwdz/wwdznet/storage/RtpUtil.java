/*
 * Static front end to one WwdzRtpAPi instance that initCache creates, registers refer-updating
 * action types on and loads the proto mapping into. Every other method delegates to that instance,
 * so initCache must run before any of them. The short overloads default to the asset
 * rtp_proto.json and the channel mw1.
 */
package com.torbenia.wwdz.wwdznet.storage;

import android.app.Application;

import com.torbenia.wwdz.wwdznet.storage.api.WwdzRtpAPi;
import com.torbenia.wwdz.wwdznet.storage.impl.WwdzRtpImpl;
import com.torbenia.wwdz.wwdznet.utils.LogUtils;

import java.util.Map;

public class RtpUtil {
    public static WwdzRtpAPi wwdzRtpAPi;
    private static long startTime;

    public static String[] getRtpItem(String itemFuncID) {
        // With an empty page and an empty action type, only the item code is resolved and the
        // refer is never advanced by this call.
        return getRtpStr("", itemFuncID, "");
    }

    public static Map<String, String> getRtpMap() {
        return wwdzRtpAPi.getRtpMap();
    }

    public static String[] getRtpPage(String page) {
        // With an empty action type the refer is never advanced, even for a mapped page.
        return getRtpStr(page, "", "");
    }

    public static String getRtpRefer() {
        return wwdzRtpAPi.getRtpRefer();
    }

    public static String[] getRtpStr(String page, String itemFuncID, String nativeActionType) {
        return wwdzRtpAPi.getRtpStr(page, itemFuncID, nativeActionType);
    }

    public static void initCache(Application application) {
        initCache(application, "rtp_proto.json", "mw1");
    }

    public static boolean isRtpItem(String itemFuncID) {
        return wwdzRtpAPi.isRtpItem(itemFuncID);
    }

    public static void setRtpRefer(String refer) {
        wwdzRtpAPi.setRtpRefer(refer);
    }

    public static void initCache(Application application, String rtpChannel) {
        initCache(application,"rtp_proto.json",rtpChannel);
    }

    /**
     * Calling again replaces the instance, but the implementation keeps its state in static
     * fields, so the refer and the event list carry over between calls.
     */
    public static void initCache(Application application, String fileName, String rtpChannel) {
        startTime = System.currentTimeMillis();
        LogUtils.e("parse", "start==" + startTime);
        wwdzRtpAPi = new WwdzRtpImpl(rtpChannel);
        wwdzRtpAPi.initReferUpdateEvent();
        wwdzRtpAPi.intoProto(application, fileName);
    }
}
