/*
 * Bottom action bar of an auction special page, with three tap targets: my bid, participation
 * rules and share. Each click runs a private handler. Bid and rules taps first report an
 * element-click tracking event tied to the tapped view. After that, bid and share forward to a
 * listener the host sets, while rules opens a dialog fetched from the router by path. The listener
 * is optional, so a bid tap before setOnAuctionSpecialBottomInterface only records tracking, and a
 * share tap then does nothing.
 */
package com.torbenia.wwdz.product.view.newauction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.product.databinding.ProductViewNewAuctionSpecialBottomBinding;
import com.torbenia.wwdz.product.dialog.AuctionNewRulesDialog;

public class AuctionSpecialBottomView extends ConstraintLayout {

    private ProductViewNewAuctionSpecialBottomBinding binding;
    /**
     * Single host callback. It is null until set, and each set replaces the previous one.
     */
    private OnAuctionSpecialBottomInterface onAuctionSpecialBottomInterface;

    public AuctionSpecialBottomView(@NonNull Context context) {
        this(context, null);
    }

    public AuctionSpecialBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuctionSpecialBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 我的出价点击
     */
    private void onMyBidClick(View view) {
        toBid();
    }

    /**
     * @param view 参拍须知点击
     */
    private void onRulesClick(View view) {
        toRules();
    }

    /**
     * 点击分享
     */
    private void onShareClick(View view) {
        toShare();
    }

    private void initView() {
        binding = ProductViewNewAuctionSpecialBottomBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The three listeners are bound once, right after inflation, because the binding's views
        // exist only from that point on.
        binding.llAuctionMyBid.setOnClickListener(view -> onMyBidClick(view));
        binding.tvAuctionRules.setOnClickListener(view -> onRulesClick(view));
        binding.tvAuctionWShare.setOnClickListener(view -> onShareClick(view));

    }

    private void toBid() {
        TrackViewData  trackViewData=new TrackViewData();
        trackViewData.setButtonName("我的出价");
        // Tracking is reported before the listener check, so the click is recorded even when no
        // host callback is set.
        TrackUtil.get().report().uploadElementClick(binding.llAuctionMyBid,trackViewData);
        if (onAuctionSpecialBottomInterface != null) {
            onAuctionSpecialBottomInterface.toBid();
        }
    }

    private void toRules() {
        TrackViewData  trackViewData=new TrackViewData();
        trackViewData.setButtonName("参拍须知");
        // The rules dialog is opened here directly instead of through the listener, so the host is
        // not told about this tap.
        TrackUtil.get().report().uploadElementClick(binding.tvAuctionRules,trackViewData);
        ((AuctionNewRulesDialog) RouterUtil.get().getObject("/product/dialog/AuctionNewRulesDialog")).show(getContext());
    }

    /**
     * 分享
     */
    private void toShare() {
        // Unlike the other two taps, share reports no tracking event here, and with no listener
        // set it does nothing.
        if (onAuctionSpecialBottomInterface != null) {
            onAuctionSpecialBottomInterface.share();
        }
    }

    /**
     * 更新出价数量
     */
    public void setBidCount(String bidCount) {
        // The text is shown exactly as passed, with no formatting and no hiding for empty values.
        binding.tvAuctionBBidCount.setText(bidCount);
    }

    public void setOnAuctionSpecialBottomInterface(OnAuctionSpecialBottomInterface onAuctionSpecialBottomInterface) {
        this.onAuctionSpecialBottomInterface = onAuctionSpecialBottomInterface;
    }

    /**
     * Callbacks the host implements. The view calls toBid after its own tracking and share without
     * any tracking, both from click listeners on the main thread.
     */
    public interface OnAuctionSpecialBottomInterface {

        //出价
        void toBid();

        //分享
        void share();
    }
}
