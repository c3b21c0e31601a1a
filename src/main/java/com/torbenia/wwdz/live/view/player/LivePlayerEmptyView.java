/*
 * A blank FrameLayout with no content or behaviour of its own. LivePlayerPageView adds it as the
 * second page of its pager, after the info overlay, giving a page that holds no controls.
 */
package com.torbenia.wwdz.live.view.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 直播view
 */
public class LivePlayerEmptyView extends FrameLayout {

    public LivePlayerEmptyView(@NonNull Context context) {
        super(context);
    }

    public LivePlayerEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LivePlayerEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
