/*
 * Passes each push event code to LivePusher.log as its message. onNetStatus does nothing with the
 * status bundle.
 */
package com.torbenia.wwdz.live.sdk;

import android.os.Bundle;

import com.tencent.rtmp.ITXLivePushListener;

/**
 * 推流状态回调，默认只打印日志，页面按需覆写
 */
public class LivePusherStateListenerImpl implements ITXLivePushListener {

    @Override
    public void onPushEvent(int eventCode, Bundle params) {
        LivePusher.log("推流事件：" + eventCode);
    }

    @Override
    public void onNetStatus(Bundle status) {
    }
}
