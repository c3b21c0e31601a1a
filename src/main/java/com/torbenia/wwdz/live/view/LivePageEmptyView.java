/*
 * Provides a blank FrameLayout with no content of its own; LiveHomePageView places it as the
 * second pager page, after the content page.
 */
package com.torbenia.wwdz.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LivePageEmptyView extends FrameLayout {

    public LivePageEmptyView(@NonNull Context context) {
        super(context);
    }

    public LivePageEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LivePageEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
