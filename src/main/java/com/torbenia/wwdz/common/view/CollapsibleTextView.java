/*
 * Vertical pair of a content text and a switch line; the switch folds the content to MAX_LINES
 * lines or shows it whole. setContent applies the given state and, once the text is laid out,
 * shows the switch only if the text has more than MAX_LINES lines. Tapping the switch flips the
 * state and reports the new value to the OnStateCallback; setContent reports nothing.
 */
package com.torbenia.wwdz.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text folded to MAX_LINES lines with a "全文"/"收起" switch under it; the switch shows only when the
 * text is longer than that. Each switch is reported to the OnStateCallback.
 */
public class CollapsibleTextView extends LinearLayout {

    private static final int MAX_LINES = 3;

    private final TextView tvContent;
    private final TextView tvSwitch;
    /**
     * The current state. Only applyState writes it, so the field, the line limit and the switch
     * label stay in step.
     */
    private boolean expanded;
    private OnStateCallback onStateCallback;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tvContent = new TextView(context);
        tvContent.setTextSize(14F);
        tvContent.setTextColor(Color.parseColor("#2E333B"));
        addView(tvContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tvSwitch = new TextView(context);
        tvSwitch.setTextSize(14F);
        tvSwitch.setTextColor(Color.parseColor("#4A6FA5"));
        tvSwitch.setVisibility(GONE);
        addView(tvSwitch, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tvSwitch.setOnClickListener(v -> {
            // The state flips before the callback runs, so the callback receives the new value.
            applyState(!expanded);
            if (onStateCallback != null) {
                onStateCallback.onState(expanded);
            }
        });
    }

    public void setContent(String content, boolean expanded) {
        tvContent.setText(content);
        applyState(expanded);
        // Posted so the line count is read after the text has been laid out; before layout,
        // getLineCount returns 0.
        tvContent.post(() -> {
            int lines = tvContent.getLineCount();
            tvSwitch.setVisibility(lines > MAX_LINES ? VISIBLE : GONE);
        });
    }

    private void applyState(boolean expanded) {
        this.expanded = expanded;
        // Integer.MAX_VALUE removes the line limit when expanded.
        tvContent.setMaxLines(expanded ? Integer.MAX_VALUE : MAX_LINES);
        tvSwitch.setText(expanded ? "收起" : "全文");
    }

    public void setOnStateCallback(OnStateCallback onStateCallback) {
        this.onStateCallback = onStateCallback;
    }

    public interface OnStateCallback {
        void onState(boolean expanded);
    }
}
