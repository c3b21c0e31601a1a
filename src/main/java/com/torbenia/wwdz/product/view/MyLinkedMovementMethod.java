/*
 * Link movement method that also turns an ACTION_UP the link handling left unconsumed into a click
 * on the TextView's parent. The instance is shared and created lazily.
 */
package com.torbenia.wwdz.product.view;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

/**
 * 自定义LinkedMovementMethod优化TextView的点击事件
 */
public class MyLinkedMovementMethod extends LinkMovementMethod {

    private long lastClickTime;
    private static final long CLICK_DELAY = 500;
    private static MyLinkedMovementMethod sInstance;

    /**
     * The instance is created on the first call and returned on every later call.
     */
    public static MyLinkedMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new MyLinkedMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean handled = super.onTouchEvent(widget, buffer, event);
        // Only a finger-up that the link handling left unconsumed is forwarded, and only to a
        // ViewGroup parent. Tapping plain text then fires the parent's click listener, as if the
        // row itself had been tapped.
        if (!handled && event.getAction() == MotionEvent.ACTION_UP) {
            ViewParent parent = widget.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).performClick();
            }
        }
        return handled;
    }
}
