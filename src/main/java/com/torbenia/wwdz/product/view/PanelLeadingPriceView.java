/*
 * Switches between two panels. With a bid record it shows the bidder's circular avatar, nickname
 * and price under the label 领先价. Without one it shows the start price under the label 起拍价 in
 * larger text. Each call hides one panel and shows the other, so the view reflects only the latest
 * call.
 */
package com.torbenia.wwdz.product.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.databinding.ProductRecommendViewPanelLeadingPriceBinding;
import com.torbenia.wwdz.product.model.AuctionRecordModel;

/**
 * 领先价格View（头像、领先价格） 或 起拍价
 */
public class PanelLeadingPriceView extends RelativeLayout {

    private ProductRecommendViewPanelLeadingPriceBinding binding;

    public PanelLeadingPriceView(Context context) {
        this(context, null);
    }

    public PanelLeadingPriceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PanelLeadingPriceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = ProductRecommendViewPanelLeadingPriceBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * A null record selects the start-price panel; startPrice is used only in that branch.
     */
    public void setData(String startPrice, AuctionRecordModel auctionInfoVO) {
        if (auctionInfoVO != null) {
            binding.leadingPriceAlready.setVisibility(View.VISIBLE);
            binding.leadingPriceNot.setVisibility(View.GONE);

            // The label is 12sp here and 14sp in the start-price panel.
            binding.leadingPriceAlreadyLpv.setLeadingTextSize(12);
            binding.leadingPriceAlreadyLpv.setPrice(auctionInfoVO.getPrice());

            // The avatar is circle-cropped and center-cropped, and the loading icon serves as both
            // the placeholder and the error image.
            ImageLoader.show(ImageLoader.Builder.withString(getContext(), auctionInfoVO.getHeadImg())
                    .centerCrop(true)
                    .placeholderAndError(R.drawable.base_icon_loading_circle)
                    .circle(true).build(), binding.leadingPriceHead);
            binding.tvLayoutNickname.setText(auctionInfoVO.getUname());
            // This labels the visible leading-price view while the leading state is shown.
            binding.leadingPriceAlreadyLpv.setText("领先价");
        } else {
            binding.leadingPriceAlready.setVisibility(View.GONE);
            binding.leadingPriceNot.setVisibility(View.VISIBLE);
            binding.leadingPriceNotLpv.setLeadingTextSize(14);
            binding.leadingPriceNotLpv.setText("起拍价");
            binding.leadingPriceNotLpv.setPrice(startPrice);
        }
    }
}
