/*
 * Wraps the Tencent cloud video view so it shows no SDK log overlay: the attribute-set constructor
 * turns logging off, and resetLogView is left empty.
 */
package com.torbenia.wwdz.live.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveTXVideoView extends TXCloudVideoView {

    public LiveTXVideoView(Context context) {
        super(context);
    }

    public LiveTXVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //禁止腾讯log打印
        disableLog(true);
    }

    /**
     * 关闭腾讯日志显示
     */
    @Override
    public void resetLogView() {
        //什么也不做
    }
}
