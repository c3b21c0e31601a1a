/*
 * Small strip that shows two text values, new arrivals and popularity. setData writes both values
 * and always hides the notice text.
 */
package com.torbenia.wwdz.product.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.product.databinding.ProductRecommendViewTabHeadChildBinding;

public class TabHeadChildView extends RelativeLayout {
    private ProductRecommendViewTabHeadChildBinding binding;

    public TabHeadChildView(Context context) {
        this(context, null);
    }

    public TabHeadChildView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabHeadChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = ProductRecommendViewTabHeadChildBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Either argument may be empty: ShopHeadBgView passes both values whenever at least one of
     * them is non-empty, so an empty value shows as blank text.
     */
    public void setData(String newUp, String popularity) {
        binding.tvJoshin.setText(newUp);
        binding.tvPopularity.setText(popularity);
        // 始终隐藏提示
        ViewUtil.showHideView(binding.tvJoshinNotice, false);

    }

}
