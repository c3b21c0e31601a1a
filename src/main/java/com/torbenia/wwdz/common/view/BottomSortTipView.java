package com.torbenia.wwdz.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.torbenia.wwdz.common.databinding.BaseViewTipBinding;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;

/**
 * Tip bar at the bottom of a page (base_view_tip): the tip text, a "more" link that opens the jump
 * url, and a close button. Hidden while there is no tip text, and after it is closed.
 */
public class BottomSortTipView extends FrameLayout {

    private final BaseViewTipBinding binding;
    private String jumpUrl;

    public BottomSortTipView(Context context) {
        this(context, null);
    }

    public BottomSortTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = BaseViewTipBinding.inflate(LayoutInflater.from(context), this, true);
        binding.tvUnderstand.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(jumpUrl)) {
                JumpUrlSpliceUtil.toJumpUrl(jumpUrl);
            }
        });
        binding.imClose.setOnClickListener(v -> setVisibility(GONE));
        setVisibility(GONE);
    }

    public void setData(String detail, String more, String jumpUrl) {
        this.jumpUrl = jumpUrl;
        binding.tvResTip.setText(detail);
        binding.tvUnderstand.setText(more);
        binding.tvUnderstand.setVisibility(TextUtils.isEmpty(more) ? GONE : VISIBLE);
        setVisibility(TextUtils.isEmpty(detail) ? GONE : VISIBLE);
    }

    public void setBg(int color) {
        binding.getRoot().setBackgroundColor(color);
    }
}
