/*
 * Builds a 4x3 grid of TextView keys in code, row by row from KEYS, and routes each click by its
 * grid index to onKey, which turns it into a listener call. Digit keys have white backgrounds; the
 * blank and delete keys are transparent.
 */
package com.torbenia.wwdz.common.view.xnumberkeyboard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Number pad of four rows: 1-9, then an empty key, 0 and delete. Each press goes to the
 * OnNumberKeyboardListener.
 */
public class XNumberKeyboardView extends LinearLayout {

    public static final int KEYCODE_DELETE = -12;
    public static final int KEYCODE_EMPTY = -10;

    /**
     * Row-major with three per row, so index = row * 3 + column: 9 is the blank key, 10 is "0" and
     * 11 is the delete label.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};

    private OnNumberKeyboardListener onNumberKeyboardListener;

    public XNumberKeyboardView(Context context) {
        this(context, null);
    }

    public XNumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F2F3F5"));
        for (int row = 0; row < 4; row++) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(HORIZONTAL);
            for (int column = 0; column < 3; column++) {
                // A final copy per key, so each click lambda captures its own index.
                final int index = row * 3 + column;
                TextView key = new TextView(context);
                key.setGravity(Gravity.CENTER);
                key.setTextSize(20F);
                key.setTextColor(Color.parseColor("#2E333B"));
                key.setText(KEYS[index]);
                key.setBackgroundColor(index == 9 || index == 11 ? Color.TRANSPARENT : Color.WHITE);
                key.setOnClickListener(v -> onKey(index));
                // Width 0 with weight 1 makes the three keys share the row width equally.
                LayoutParams lp = new LayoutParams(0, SizeUtils.dp2px(54F), 1F);
                lp.setMargins(SizeUtils.dp2px(3F), SizeUtils.dp2px(3F), SizeUtils.dp2px(3F), SizeUtils.dp2px(3F));
                rowLayout.addView(key, lp);
            }
            addView(rowLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void onKey(int index) {
        // Clicks are dropped while no listener is set, and the blank key never reports.
        if (onNumberKeyboardListener == null || index == 9) {
            return;
        }
        if (index == 11) {
            onNumberKeyboardListener.onNumberKey(KEYCODE_DELETE, "");
        } else {
            // Digits report the same value as code and text, e.g. index 10 gives (0, "0").
            onNumberKeyboardListener.onNumberKey(Integer.parseInt(KEYS[index]), KEYS[index]);
        }
    }

    public void setOnNumberKeyboardListener(OnNumberKeyboardListener onNumberKeyboardListener) {
        this.onNumberKeyboardListener = onNumberKeyboardListener;
    }
}
