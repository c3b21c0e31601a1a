package com.torbenia.wwdz.common.view.tab;

import android.graphics.Canvas;

/**
 * The mark drawn under the selected tab of a WTablayout. offset is the mark's left edge in px.
 */
public abstract class WKIndicator {

    public abstract int getWidth();

    public abstract void onDraw(Canvas canvas, int offset);
}
