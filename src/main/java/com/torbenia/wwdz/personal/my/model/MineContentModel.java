/*
 * Describes one personal-page section: title, type, code, a "see all" url and label, a trace value
 * and its list of child entries. String getters return "" when the field is empty. The exception
 * is the see-all label, which falls back to a default text, and the trace value, which is returned
 * raw.
 */
package com.torbenia.wwdz.personal.my.model;

import android.text.TextUtils;

import java.util.List;

public class MineContentModel {
    private String title; // 标题
    private String type; // 类型
    private String code;
    private String jumpUrl; // 查看全部跳转url
    private String agentTraceInfo_; // 追踪字段
    private String queryAll; // 查看全部文案  默认查看全部
    private List<MineContentChildModel> resources; // 列表数据

    public String getCode() {
        return TextUtils.isEmpty(code) ? "" : code;
    }

    /**
     * No empty-to-"" guard here, so callers may receive null.
     */
    public String getAgentTraceInfo_() {
        return agentTraceInfo_;
    }
    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public String getType() {
        return TextUtils.isEmpty(type) ? "" : type;
    }

    public String getJumpUrl() {
        return TextUtils.isEmpty(jumpUrl) ? "" : jumpUrl;
    }

    /**
     * An empty or null queryAll shows the default "查看全部"; any non-empty value is used as is.
     */
    public String getQueryAll() {
        return TextUtils.isEmpty(queryAll) ? "查看全部" : queryAll;
    }

    /**
     * Returned as stored. It is null when the data held no list, so callers must check before
     * iterating.
     */
    public List<MineContentChildModel> getResources() {
        return resources;
    }

    @Override
    public String toString() {
        // agentTraceInfo_ is not printed.
        return "MineContentModel{" +
                "title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", code='" + code + '\'' +
                ", jumpUrl='" + jumpUrl + '\'' +
                ", queryAll='" + queryAll + '\'' +
                ", resources=" + resources +
                '}';
    }
}
