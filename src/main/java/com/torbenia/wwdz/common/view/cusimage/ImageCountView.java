/*
 * A white-text badge with a fixed background drawable and padding, used to show labels such as
 * image counts and sort values on top of images. Each constructor applies the same styling.
 */
package com.torbenia.wwdz.common.view.cusimage;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.utils.UIUtil;

public class ImageCountView extends AppCompatTextView {

    public ImageCountView(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setBackgroundResource(R.drawable.base_image_child_count_bg);
        setTextColor(Color.parseColor("#ffffff"));
        // 9 dp left and right and 2 dp top and bottom, converted to pixels by UIUtil.
        setPd(UIUtil.dp2px(9), UIUtil.dp2px(2), UIUtil.dp2px(9), UIUtil.dp2px(2));
    }

    /**
     * Shows the given string as it is; callers build the full label, such as a prefix plus a
     * count.
     */
    public void setCount(String count) {
        setText(count);
    }

    /**
     * Padding in pixels, not dp; initView converts before calling it.
     */
    public void setPd(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    public ImageCountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ImageCountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
