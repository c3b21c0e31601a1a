/*
 * Top bar holding a bid button with a count badge, and a share icon. It exposes the bid text and
 * share image views so the host can attach its own click handling. Its setters show or hide each
 * part, and the count badge appears only for counts above zero.
 */
package com.torbenia.wwdz.product.view.newauction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.product.databinding.ProductViewNewAuctionTopBidBinding;

public class AuctionTopBidBtnView extends ConstraintLayout {

    private ProductViewNewAuctionTopBidBinding binding;

    public AuctionTopBidBtnView(@NonNull Context context) {
        this(context, null);
    }

    public AuctionTopBidBtnView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuctionTopBidBtnView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        binding = ProductViewNewAuctionTopBidBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * 获取出价按钮
     */
    public TextView getMyBidView() {
        // Returns the live view from the binding, so listeners or text the caller sets act on the
        // displayed button.
        return binding.tvAuctionBidText;
    }

    /**
     * 获取分享按钮
     */
    public ImageView getShareView() {
        return binding.ivAuctionBidShare;
    }

    /**
     * 设置出价数量
     */
    public void setCount(int count) {
        // The text is set even when the badge is hidden: setCount(0) hides the badge while it
        // still holds 0, and setCount(5) shows 5.
        ViewUtil.showHideView(binding.tvAuctionBidCount,count>0);
        binding.tvAuctionBidCount.setText(String.valueOf(count));
    }

    /**
     * 显示隐藏出价
     */
    public void showBid(boolean isShow) {
        // Only visibility changes here; any listener the host attached through getMyBidView stays
        // in place.
        ViewUtil.showHideView(binding.tvAuctionBidText,isShow);
    }
    /**
     * 显示隐藏分享
     */
    public void showShare(boolean isShow) {
        // Hiding the share icon leaves the view returned by getShareView and its listeners
        // unchanged.
        ViewUtil.showHideView(binding.ivAuctionBidShare,isShow);

    }


}
