/*
 * Banner that the video layer shows on a busy network; it inflates live_view_weak_network into
 * itself. Both shorter constructors chain to the three-argument one, so init runs once per
 * instance.
 */
package com.torbenia.wwdz.live.view.pusher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.torbenia.wwdz.live.R;

/**
 * 弱网提示
 */
public class LiveWeakNetworkView extends RelativeLayout {
    public LiveWeakNetworkView(Context context) {
        this(context, null);
    }

    public LiveWeakNetworkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveWeakNetworkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.live_view_weak_network,this);
    }

}
