/*
 * Sends caught exceptions and custom warnings to the TrackUtil reporter, each with a small
 * parameter map.
 */
package com.torbenia.wwdz.common.utils;

import com.torbenia.wwdz.common.tracker.TrackUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 捕获的异常上报到打点日志
 */
public class ExceptionUploadUtil {

    /**
     * The stack trace is printed only for a non-null exception, but the report is sent either way,
     * so a null e is still passed to uploadTryCatch along with the tag.
     */
    public static void addException(String tag, Exception e) {
        if (e != null) {
            e.printStackTrace();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("tag", tag);
        TrackUtil.get().report().uploadTryCatch(e, params);
    }

    public static void addCusException(String tag, String msg) {
        Map<String, Object> params = new HashMap<>();
        params.put("msg", msg);
        TrackUtil.get().report().uploadAndroidWarn(tag, params);
    }

    /**
     * Reported as an Android warning whose tag is "IM_" plus module, with code and msg as
     * parameters. Example: module "login" gives "IM_login".
     */
    public static void addIMException(String module, int code, String msg) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("msg", msg);
        TrackUtil.get().report().uploadAndroidWarn("IM_" + module, params);
    }
}
