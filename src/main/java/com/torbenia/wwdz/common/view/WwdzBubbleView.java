/*
 * A bubble widget that inflates a layout holding a text line, a close icon and two triangle
 * pointers, one above and one below. The constructors read XML attributes into the public fields,
 * and only then does initView inflate the layout and apply those fields. Empty content hides the
 * whole view, and so does a tap on the close icon. The gravity setting picks which triangle is
 * visible and places it against the right edge of the bubble background, inset by
 * bubbleMarginRight.
 */
package com.torbenia.wwdz.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.databinding.BaseViewBubbleBinding;
import com.torbenia.wwdz.common.utils.ViewUtil;

public class WwdzBubbleView extends RelativeLayout {
    public static final int BUBBLE_GRAVITY_TOP = 0;
    public static final int BUBBLE_GRAVITY_BOTTOM = 1;

    private BaseViewBubbleBinding binding;
    public String bubbleContent;
    public boolean showClearBtn = true;
    /**
     * In pixels once read through getDimension; if the attribute is absent, the raw default 12 is
     * also used as pixels. Uses cast it to int, so 12.7 becomes 12.
     */
    public float bubbleMarginRight = 12f;
    /**
     * The default 1 equals BUBBLE_GRAVITY_BOTTOM; setBubbleGravity treats any value other than 0
     * as bottom.
     */
    public int bubbleGravity = 1;

    public WwdzBubbleView(Context context) {
        this(context, null);
    }

    public WwdzBubbleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WwdzBubbleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The order is required: initView applies the fields that initAttributes fills, and every
        // setter uses binding, which exists only after initView.
        initAttributes(context, attrs);
        initView();
    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs) {
        // When attrs is null, as with the one-argument constructor, each getter below returns its
        // fallback, which is the field's current initial value.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.base_WwdzBubbleView, 0, 0);
        // This is null when the attribute is absent, and setBubbleContent then hides the view.
        bubbleContent = a.getString(R.styleable.base_WwdzBubbleView_bubbleContent);
        showClearBtn = a.getBoolean(R.styleable.base_WwdzBubbleView_bubbleClearBtn, showClearBtn);
        bubbleMarginRight = a.getDimension(R.styleable.base_WwdzBubbleView_bubbleMarginRight, bubbleMarginRight);
        bubbleGravity = a.getInt(R.styleable.base_WwdzBubbleView_bubbleGravity, bubbleGravity);
        a.recycle();
    }

    private void initView() {
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        binding = BaseViewBubbleBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setBubbleContent(bubbleContent);
        showClearBtn(showClearBtn);
        setBubbleGravity(bubbleGravity);
        binding.ivBubbleClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the whole bubble, not only the icon. Neither this class nor
                // setBubbleContent makes the bubble visible again.
                setVisibility(GONE);
            }
        });
    }

    /**
     * Builds new LayoutParams on each call, replacing any earlier ones. It places the bottom
     * triangle below the background, right-aligned with it, and pulls it left by marginRight
     * pixels.
     */
    public void setBubbleBottomMarginRight(int marginRight) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, marginRight, 0);
        params.addRule(RelativeLayout.BELOW, binding.rlBubbleBg.getId());
        params.addRule(RelativeLayout.ALIGN_RIGHT, binding.rlBubbleBg.getId());
        binding.ivBubbleBottomTriangle.setLayoutParams(params);
    }

    public void setBubbleContent(CharSequence bubbleContent) {
        // Null or "" hides the view; non-empty text only sets the text and leaves visibility as it
        // is.
        if (!TextUtils.isEmpty(bubbleContent)) {
            binding.tvBubbleContent.setText(bubbleContent);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * The parameter shadows the field, and the field is not updated. The margin always comes from
     * the current bubbleMarginRight field.
     */
    public void setBubbleGravity(int bubbleGravity) {
        if (bubbleGravity == BUBBLE_GRAVITY_TOP) {
            binding.ivBubbleTopTriangle.setVisibility(VISIBLE);
            binding.ivBubbleBottomTriangle.setVisibility(GONE);
            setBubbleTopMarginRight((int) bubbleMarginRight);
        } else {
            binding.ivBubbleTopTriangle.setVisibility(GONE);
            binding.ivBubbleBottomTriangle.setVisibility(VISIBLE);
            setBubbleBottomMarginRight((int) bubbleMarginRight);
        }
    }


    /**
     * Unlike the bottom variant, this adds no BELOW rule, so only the right alignment and the
     * margin are set.
     */
    public void setBubbleTopMarginRight(int marginRight) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, marginRight, 0);
        params.addRule(RelativeLayout.ALIGN_RIGHT, binding.rlBubbleBg.getId());
        binding.ivBubbleTopTriangle.setLayoutParams(params);
    }

    /**
     * Delegates the show or hide decision for the close icon to ViewUtil.showHideView.
     */
    public void showClearBtn(boolean isShow) {
        ViewUtil.showHideView(binding.ivBubbleClear, isShow);
    }


}
