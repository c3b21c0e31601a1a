/*
 * Renders a bottom bar with three entries (home, circle and shop), each an icon view paired with a
 * text view, and routes clicks to stored jump URLs. Initialization inflates the layout and gives
 * each icon a fixed color and size with its layout text, or a string resource if that text is
 * empty. It then binds both views of each entry to one navigation method. The URLs stay null until
 * setJumpUrl runs, and the set*FontContent methods let callers restyle the icons afterwards.
 */
package com.torbenia.wwdz.product.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.databinding.ProductViewAuctionDetailBottomBinding;

public class AuctionDetailBottomView extends ConstraintLayout {

    private Context context;
    private String indexUrl, auctionUrl, shopUrl;
    private ProductViewAuctionDetailBottomBinding binding;

    public AuctionDetailBottomView(@NonNull Context context) {
        this(context, null);
    }

    public AuctionDetailBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuctionDetailBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be assigned before initView, because initView reads it for the fallback
        // strings and would otherwise hit a null field.
        this.context = context;
        initView();
    }

    private void initView() {
        binding = ProductViewAuctionDetailBottomBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // Reading the inflated text first lets a value set in the layout win over the string
        // resource default.
        String homeFont = binding.ivBottomHome.getText().toString();
        String circleFont = binding.ivBottomCircle.getText().toString();
        String shopFont = binding.ivBottomShop.getText().toString();
        // The hex color string and size 9 here apply to all three icons; the later setters use the
        // overload that takes a color resource id.
        binding.ivBottomHome.setContent("#2E333B", 9,
                TextUtils.isEmpty(homeFont) ? context.getString(R.string.product_auction_bottom_home) : homeFont);
        binding.ivBottomCircle.setContent("#2E333B", 9,
                TextUtils.isEmpty(circleFont) ? context.getString(R.string.product_auction_bottom_circle) : circleFont);
        binding.ivBottomShop.setContent("#2E333B", 9,
                TextUtils.isEmpty(shopFont) ? context.getString(R.string.product_auction_bottom_shop) : shopFont);

        // The icon and text of each entry share one destination, so tapping either does the same
        // thing.
        binding.ivBottomHome.setOnClickListener(this::onHomeIconClick);
        binding.tvBottomHome.setOnClickListener(this::onHomeTextClick);
        binding.ivBottomCircle.setOnClickListener(this::onCircleIconClick);
        binding.tvBottomCircle.setOnClickListener(this::onCircleTextClick);
        binding.ivBottomShop.setOnClickListener(this::onShopIconClick);
        binding.tvBottomShop.setOnClickListener(this::onShopTextClick);
    }

    private void onHomeIconClick(View v) {
        goHome();
    }

    private void onHomeTextClick(View v) {
        goHome();
    }

    private void onCircleIconClick(View v) {
        goCircle();
    }

    private void onCircleTextClick(View v) {
        goCircle();
    }

    private void onShopIconClick(View v) {
        goShop();
    }

    private void onShopTextClick(View v) {
        goShop();
    }

    /**
     * The circle entry jumps to auctionUrl; it is null if setJumpUrl has not yet been called.
     */
    private void goCircle() {
        JumpUrlSpliceUtil.toJumpUrl(auctionUrl);
    }

    private void goHome() {
        JumpUrlSpliceUtil.toJumpUrl(indexUrl);
    }

    private void goShop() {
        JumpUrlSpliceUtil.toJumpUrl(shopUrl);
    }

    /**
     * This replaces the color, size and content set during initView for the circle icon.
     */
    public void setCircleFontContent(@ColorRes int color, int size, String content) {
        binding.ivBottomCircle.setContent(color, size,content);
    }

    public void setHomeFontContent(@ColorRes int color, int size, String content) {
        binding.ivBottomHome.setContent(color, size,content);
    }

    /**
     * The URLs are read at click time rather than captured by the listeners, so calling this again
     * changes where the existing listeners navigate.
     */
    public void setJumpUrl(String indexUrl, String auctionUrl, String shopUrl) {
        this.indexUrl = indexUrl;
        this.auctionUrl = auctionUrl;
        this.shopUrl = shopUrl;
    }

    public void setShopFontContent(@ColorRes int color, int size, String content) {
        binding.ivBottomShop.setContent(color, size,content);
    }
}
