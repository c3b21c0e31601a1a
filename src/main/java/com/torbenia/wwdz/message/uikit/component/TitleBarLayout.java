package com.torbenia.wwdz.message.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbenia.wwdz.message.databinding.MessageTitleBarLayoutBinding;

/**
 * 标题栏：左侧返回，中间标题，右侧图标
 */
public class TitleBarLayout extends LinearLayout {

    private MessageTitleBarLayoutBinding binding;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = MessageTitleBarLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        binding.pageTitleLeftGroup.setOnClickListener(listener);
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        binding.pageTitleRightGroup.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        binding.pageTitle.setText(title);
    }

    public TextView getMiddleTitle() {
        return binding.pageTitle;
    }

    public ImageView getRightIcon() {
        return binding.pageTitleRightIcon;
    }

    public void setRightIcon(int resId) {
        binding.pageTitleRightIcon.setImageResource(resId);
    }
}
