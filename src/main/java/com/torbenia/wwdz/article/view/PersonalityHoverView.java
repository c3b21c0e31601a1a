/*
 * Holds a text toggle that switches between single-column and double-column mode on each tap. Each
 * switch replaces the end icon and label and passes the chosen mode constant to an optional
 * listener. The isMode flag records which mode the last tap chose, and setMode is reached only
 * from a tap.
 */
package com.torbenia.wwdz.article.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.databinding.ArticleViewHoverBinding;

import com.blankj.utilcode.util.SizeUtils;

/**
 * @ClassName PersonalityHoverView
 */
public class PersonalityHoverView extends ConstraintLayout {
    public static final int MODE_DOUBLE = 0;
    public static final int MODE_SINGLE = 1;

    private ArticleViewHoverBinding binding;

    /**
     * False means the next tap picks MODE_SINGLE, and true means it picks MODE_DOUBLE.
     */
    private boolean isMode = false;

    private OnSelectModeInterface onSelectModeInterface;

    public PersonalityHoverView(@NonNull Context context) {
        this(context, null);
    }

    public PersonalityHoverView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonalityHoverView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 初始化点击
     */
    private void initView() {
        binding = ArticleViewHoverBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.tvMode.setOnClickListener(this::onModeToggleClick);
    }

    private void onModeToggleClick(View v) {
        // Trace: the first tap, with isMode false, calls setMode(MODE_SINGLE) and sets isMode to
        // true. The second tap calls setMode(MODE_DOUBLE) and sets it back to false.
        if(isMode) {
            setMode(MODE_DOUBLE);
        } else {
            setMode(MODE_SINGLE);
        }
        isMode = !isMode;
    }

    private void setMode(int mode) {
        // Any value other than MODE_SINGLE gets the double-column icon and text. Bounds are set
        // from the minimum size because setCompoundDrawables draws with the bounds already on the
        // drawable.
        Drawable drawable = getContext().getDrawable(mode == MODE_SINGLE ? R.drawable.article_icon_single: R.drawable.article_icon_double);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.tvMode.setCompoundDrawables(null, null, drawable, null);
        binding.tvMode.setCompoundDrawablePadding(SizeUtils.dp2px(5.0F));
        binding.tvMode.setText(mode == MODE_SINGLE ? "单列": "双列");
        // The listener runs after the icon and text have been updated.
        if(onSelectModeInterface != null) {
            onSelectModeInterface.selectMode(mode);
        }
    }

    public void setOnSelectModeInterface(OnSelectModeInterface onSelectModeInterface) {
        this.onSelectModeInterface = onSelectModeInterface;
    }

    public interface OnSelectModeInterface {
        void selectMode(int mode);
    }
}
