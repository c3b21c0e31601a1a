/*
 * Receives event notices from Flutter. A call whose event is empty is answered with error code
 * "-1" and message "event is empty"; any other event is logged.
 */
package com.torbenia.wwdz.flutter.plugin;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.torbenia.wwdz.hybridflutter.container.plugin.FlutterPlugin;

import com.torbenia.wwdz.lib.utils.LogUtils;

import io.flutter.plugin.common.MethodChannel;

import java.io.Serializable;

/**
 * 消息通知plugin
 * 用于接收flutter端的消息改变通知
 */
public class MessageNoticePlugin extends FlutterPlugin<MessageNoticePlugin.MessageNotice> {
    /**
     * Joined to the event with no separator, so event "x" logs as "MessageNoticePluginx".
     */
    private static final String TAG = "MessageNoticePlugin";

    @Override
    public void onMethodCall(@NonNull MessageNotice notice, @NonNull MethodChannel.Result result) {
        // Both a null event and "" take this branch.
        if (TextUtils.isEmpty(notice.event)) {
            result.error("-1", "event is empty", null);
            return;
        }
        LogUtils.d(TAG + notice.event);
        switch (notice.event) {
        }
    }

    @Override
    public String getMehodName() {
        return "messageNotice";
    }

    /**
     * The Gson keys "event" and "scene" map the call's JSON onto these fields.
     */
    public static final class MessageNotice implements Serializable {
        @SerializedName("event")
        public String event;
        @SerializedName("scene")
        public String scene;
    }
}
