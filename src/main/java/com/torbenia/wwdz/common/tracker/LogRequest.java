/*
 * Gson-serialized body for log uploads: a fixed default project name, the payload in data, and the
 * target store in logsTore.
 */
package com.torbenia.wwdz.common.tracker;

import com.google.gson.annotations.SerializedName;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetRequest;

public class LogRequest extends WwdzNetRequest {

    // 项目名称
    @SerializedName("projectName")
    public String projectName = "scjs";
    @SerializedName("data")
    public String data;
    // 日志存储的表
    @SerializedName("logsTore")
    public String logsTore;
}
