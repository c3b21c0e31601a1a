/*
 * Shows an empty-list placeholder: every constructor calls init, which inflates the layout binding
 * into this FrameLayout and sets a default square image and the default empty-data text. The
 * remaining methods are setters that restyle or wire up the tip text, the container and the action
 * button inside that binding, so they work only after a constructor has finished.
 */
package com.torbenia.wwdz.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.databinding.BaseRvEmptyBinding;
import com.torbenia.wwdz.common.utils.ViewUtil;

public class RVEmptyView extends FrameLayout {

    /**
     * Public so callers can reach the inflated child views directly; it is assigned in init, which
     * every constructor runs.
     */
    public BaseRvEmptyBinding binding;

    public RVEmptyView(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        // Passing this as parent with attachToRoot true adds the inflated layout as this view's
        // child, and the lines after it depend on binding being set.
        binding = BaseRvEmptyBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.ivEmpty.setBackgroundResource(R.drawable.base_empty_data_square);
        setText(getContext().getString(R.string.base_empty_data));
    }

    public void setText(CharSequence text) {
        binding.tvEmptyTip.setText(text);
    }

    public void setBgColor(@ColorInt int colorInt) {
        binding.llEmpty.setBackgroundColor(colorInt);
    }

    public void setTextColor(@ColorInt int colorInt) {
        binding.tvEmptyTip.setTextColor(colorInt);
    }

    public void setBtnClick(View.OnClickListener onClickListener) {
        // Uses a fixed built-in button label; the two-argument overload lets callers supply their
        // own.
        setBtnClick("刷新重试", onClickListener);
    }

    public void setBtnClick(String text, View.OnClickListener onClickListener) {
        binding.tvClick.setText(text);
        binding.tvClick.setOnClickListener(onClickListener);
    }

    /**
     * Sets background, label, colour and listener in one call, so use it instead of setBtnClick
     * when the button also needs restyling.
     */
    public void setBtnStyle(int bgRes, String text, @ColorInt int colorInt, View.OnClickListener onClickListener) {
        binding.tvClick.setBackgroundResource(bgRes);
        binding.tvClick.setText(text);
        binding.tvClick.setTextColor(colorInt);
        binding.tvClick.setOnClickListener(onClickListener);
    }

    public void setContentGravity(int gravity) {
        binding.llEmpty.setGravity(gravity);
    }

    public void setContentTopPadding(int topPadding) {
        // setPadding replaces all four sides, so any left, right or bottom padding on the
        // container is reset to 0.
        binding.llEmpty.setPadding(0, topPadding, 0, 0);
    }

    public void showBtnClick(boolean isShow) {
        ViewUtil.showHideView(binding.tvClick, isShow);
    }

    public RVEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RVEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RVEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }
}
