/*
 * A search input built on ClearEditText where every constructor applies the same fixed styling:
 * horizontal padding, a background drawable, 14sp single-line text, hint text and hint colours,
 * and a search icon on the left. A touch listener shows the cursor again on each press and returns
 * false, so the touch still reaches the view's normal handling.
 */
package com.torbenia.wwdz.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbenia.wwdz.common.R;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 搜索输入框
 *
 */
public class CommonSearchView extends ClearEditText {

    public CommonSearchView(@NonNull Context context) {
        super(context);
        initView();
    }

    public CommonSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommonSearchView(@NonNull Context context, @Nullable AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @SuppressLint("ResourceType")
    private void initView() {
        // Only the left and right padding is set; the text is centred vertically by the gravity
        // set below.
        setPadding(SizeUtils.dp2px(12F), 0, SizeUtils.dp2px(12F), 0);
        setBackgroundResource(R.drawable.recommend_search_bg);
        setTextSize(14F);
        setSingleLine(true);
        setHintText("请搜索商品关键词");
        setGravity(Gravity.CENTER_VERTICAL);
        setTextColor(Color.parseColor("#2E333B"));
        setHintTextColor(Color.parseColor("#96999D"));
        setDrawablesLeftImage(R.mipmap.icon_search);
        setOnTouchListener(this::handleTouch);
    }

    private boolean handleTouch(View view, MotionEvent motionEvent) {
        // Only a press (ACTION_DOWN) turns the cursor on. Moves and releases are ignored.
        if ((motionEvent.getAction() != MotionEvent.ACTION_DOWN)) {
            return false;
        }
        setCursorVisible(true);
        // Returning false does not consume the event, so focus and text editing still happen as
        // usual.
        return false;
    }

    /**
     * 左边的Drawable
     *
     * @param imageResource
     */
    public void setDrawablesLeftImage(int imageResource) {
        Drawable imgLeft = getResources().getDrawable(imageResource);
        // Bounds must be set because setCompoundDrawables draws nothing without them. The icon's
        // minimum size is used as its drawn size.
        imgLeft.setBounds(0, 0, imgLeft.getMinimumWidth(), imgLeft.getMinimumHeight());
        // Passing null clears the top, right and bottom compound drawables.
        setCompoundDrawables(imgLeft, null, null, null);
        setCompoundDrawablePadding(SizeUtils.dp2px(4F));
    }

    /**
     * 设置提示文案
     *
     * @param text
     */
    public void setHintText(String text) {
        setHint(text);
    }
}
