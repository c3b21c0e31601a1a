/*
 * Single-line label with a circle icon on its left, ellipsized at the end. A tap opens its jump
 * url through JumpUrlSpliceUtil when one is set.
 */
package com.torbenia.wwdz.common.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Circle label: the circle icon and its title in one line. When a jump url is given, a tap opens
 * it.
 */
public class CommonCircleView extends AppCompatTextView {

    private String jumpUrl;

    public CommonCircleView(Context context) {
        this(context, null);
    }

    public CommonCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setTextSize(12F);
        setTextColor(Color.parseColor("#63666C"));
        // The icon is drawn at its intrinsic size to the left of the text, 2dp apart.
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_publish_circle, 0, 0, 0);
        setCompoundDrawablePadding(SizeUtils.dp2px(2F));
        // Setting a click listener also makes the view clickable, so setCircleText sets
        // clickability again from the url.
        setOnClickListener(v -> {
            // The url is checked here as well, since clickability only changes when setCircleText
            // runs.
            if (!TextUtils.isEmpty(jumpUrl)) {
                JumpUrlSpliceUtil.toJumpUrl(jumpUrl);
            }
        });
    }

    public void setCircleText(String title, String jumpUrl) {
        this.jumpUrl = jumpUrl;
        setText(title);
        // Without a url the view is not clickable, so it does not consume taps and they reach the
        // parent.
        setClickable(!TextUtils.isEmpty(jumpUrl));
    }
}
