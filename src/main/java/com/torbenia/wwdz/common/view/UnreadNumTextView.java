/*
 * Round red badge with white, centred text. The constructor builds the pill-shaped background.
 * setNum maps a count to the badge text and its visibility.
 */
package com.torbenia.wwdz.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Red unread badge. setNum shows 1 to 99 as is, more as "99+", and hides the badge for 0 or less.
 */
public class UnreadNumTextView extends AppCompatTextView {

    public UnreadNumTextView(Context context) {
        this(context, null);
    }

    public UnreadNumTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnreadNumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#FF3B30"));
        // A radius far above any badge height rounds the ends fully: a circle for one digit, a
        // pill for "99+".
        background.setCornerRadius(1000F);
        setBackground(background);
    }

    public void setNum(int num) {
        if (num <= 0) {
            setText("");
            // GONE rather than INVISIBLE, so a hidden badge takes no space in the layout.
            setVisibility(GONE);
            return;
        }
        setText(num > 99 ? "99+" : String.valueOf(num));
        setVisibility(VISIBLE);
    }
}
