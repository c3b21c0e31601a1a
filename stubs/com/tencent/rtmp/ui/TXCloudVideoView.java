// Stand-in for Tencent LiteAV's TXCloudVideoView (com.tencent.rtmp.ui; the video surface of the native player and
// pusher, whose served jar can't load on the JVM): a plain FrameLayout that draws nothing.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    private int renderMode;

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public void disableLog(boolean disable) {
    }

    public void resetLogView() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
