/*
 * A RelativeLayout that inflates a title-and-content layout into itself and offers setters for
 * both texts plus a trimmed read of the content. Each of the three constructors calls init, so the
 * binding exists before any setter or getText runs.
 */
package com.torbenia.wwdz.personal.account.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.torbenia.wwdz.personal.databinding.PersonalViewWithdrawalCustomBinding;

/**
 * 提现自定义组合视图
 */
public class CustomWithdrawalView extends RelativeLayout {
    private PersonalViewWithdrawalCustomBinding binding;

    public CustomWithdrawalView(Context context) {
        super(context);
        init();
    }

    public CustomWithdrawalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomWithdrawalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this view as parent and attach set to true places the layout's views
        // directly under this view.
        binding = PersonalViewWithdrawalCustomBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Returns the content text with surrounding whitespace trimmed, so blank content gives an
     * empty string.
     */
    public String getText() {
        return TextUtils.isEmpty(binding.tvWithdrawalCustomContent.getText().toString().trim()) ? "" : binding.tvWithdrawalCustomContent.getText().toString().trim();
    }

    public void setCustomContent(CharSequence charSequence) {
        binding.tvWithdrawalCustomContent.setText(charSequence);
    }

    public void setCustomTitle(CharSequence charSequence) {
        binding.tvWithdrawalCustomTitle.setText(charSequence);
    }
}
