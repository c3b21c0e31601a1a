package com.torbenia.wwdz.common.gif;

import android.graphics.drawable.Drawable;

/**
 * Result of one LoadGifTask: the loaded animation, or the url that failed.
 */
public interface LoadGifCallback {

    void onLoadFailed(String message);

    void onResourceReady(Drawable drawable);
}
