/*
 * Holds the details of one failed network request and flattens them into a map for reporting.
 */
package com.torbenia.wwdz.common.tracker.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A failed request, as reported by the net watcher: api path, error kind, code, message and duration.
 */
public class NetErrModel {

    private String apiPath;
    private String errorType;
    private int code;
    private String message;
    private long duration;

    public NetErrModel(String apiPath, String errorType, int code, String message, long duration) {
        this.apiPath = apiPath;
        this.errorType = errorType;
        this.code = code;
        this.message = message;
        this.duration = duration;
    }

    /**
     * Builds a new HashMap on each call, keyed by field name. code and duration are boxed as
     * Integer and Long, and null strings stay as null values, which HashMap allows.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("apiPath", apiPath);
        map.put("errorType", errorType);
        map.put("code", code);
        map.put("message", message);
        map.put("duration", duration);
        return map;
    }
}
