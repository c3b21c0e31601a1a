package com.torbenia.wwdz.message.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torbenia.wwdz.message.databinding.MessageTitleBarLayoutBinding;

/**
 * 标题栏：左侧返回，中间标题，右侧图标
 */
public class TitleBarLayout extends LinearLayout {

    private MessageTitleBarLayoutBinding binding;

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = MessageTitleBarLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        binding.pageTitleLeftGroup.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        binding.pageTitle.setText(title);
    }

    public ImageView getRightIcon() {
        return binding.pageTitleRightIcon;
    }

    public void setRightIcon(int resId) {
        binding.pageTitleRightIcon.setImageResource(resId);
    }
}
