/*
 * Plain holder of the six request values a signature covers: data, device id, path, time, token
 * and trace id, each a string.
 */
package com.torbenia.wwdz.wwdznet.sign;

/**
 * The request values that the signature covers.
 */
public class WwdzSignParams {
    /**
     * Every field is null until its setter runs; no setter checks or trims its value, so each
     * getter returns exactly what was set.
     */
    private String data;
    private String deviceId;
    private String path;
    private String time;
    private String token;
    private String traceId;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }
}
