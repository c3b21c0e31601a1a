/*
 * Holds the server's reply to a task-center event: a completion flag, popup image and jump URL,
 * and a task id. The getters for popImage, popUrl and taskId turn null into "" so callers need no
 * null checks; getAgentTraceInfo_ does not.
 */
package com.torbenia.wwdz.common.helper.firstlogin;

import android.text.TextUtils;

/**
 * @Description: 首次登录model
 */
public class AppFirstLoginModel {

    private String agentTraceInfo_;
    private boolean isComplete;  //是否完成任务
    private String popImage;  //弹框图片
    private String popUrl;  //弹框url，跳转用
    private String taskId;

    public String getAgentTraceInfo_() {
        return agentTraceInfo_;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public String getPopImage() {
        return TextUtils.isEmpty(popImage) ? "" : popImage;
    }

    public String getPopUrl() {
        return TextUtils.isEmpty(popUrl) ? "" : popUrl;
    }
    public String getTaskId() {
        return TextUtils.isEmpty(taskId) ? "" : taskId;
    }
}
