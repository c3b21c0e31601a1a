/*
 * Bottom bar of the shop home screen with a go-home button and a share button. Each tap is
 * forwarded to the registered OnShopHomeBottomInterface, when one is set, and is then reported to
 * the tracker as an element click labelled with the button's name. The tracking call runs whether
 * or not a listener exists. setShareText relabels the share button.
 */
package com.torbenia.wwdz.product.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.product.databinding.ProductRecommendViewShopHomeBottomBinding;

public class ShopHomeBottomView extends ConstraintLayout {
    private ProductRecommendViewShopHomeBottomBinding binding;

    private OnShopHomeBottomInterface onShopHomeBottomInterface;

    public String wxChartNum;

    public ShopHomeBottomView(Context context) {
        this(context, null);
    }

    public ShopHomeBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopHomeBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void onHomeClick(View view) {
        // 返回首页
        goHome();
    }

    private void onShareClick(View view) {
        // 分享店铺
        goShopShare();
    }

    /**
     * 返回首页
     */
    private void goHome() {
        // The listener is optional; when it is null, only the tracking report below runs.
        if (onShopHomeBottomInterface != null) {
            onShopHomeBottomInterface.goHome();
        }
        /// 返回首页按钮埋点
        TrackViewData trackEventData = new TrackViewData();
        trackEventData.setButtonName("返回首页");
        // The click is reported against the tvGoHome view itself, together with the button name
        // set on the event data.
        TrackUtil.get().report().uploadElementClick(binding.tvGoHome, trackEventData);
    }

    /**
     * 分享店铺
     */
    private void goShopShare() {
        if (onShopHomeBottomInterface != null) {
            onShopHomeBottomInterface.goShare();
        }
        /// 分享店铺按钮埋点
        TrackViewData trackEventData = new TrackViewData();
        trackEventData.setButtonName("分享店铺");
        // The share click is reported against tvGoShare, which is the same view that setShareText
        // relabels.
        TrackUtil.get().report().uploadElementClick(binding.tvGoShare, trackEventData);
    }

    /**
     * 初始化点击事件
     */
    private void initClick() {
        binding.tvGoHome.setOnClickListener(this::onHomeClick);
        binding.tvGoShare.setOnClickListener(this::onShareClick);
    }

    private void initView() {
        binding = ProductRecommendViewShopHomeBottomBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // 点击事件
        initClick();
    }

    public void setOnShopHomeBottomInterface(OnShopHomeBottomInterface onShopHomeBottomInterface) {
        this.onShopHomeBottomInterface = onShopHomeBottomInterface;
    }

    /**
     * 设置红色分享button文案
     */
    public void setShareText(String shareText) {
        // tvGoShare is a custom button view whose text is set through its own setTvRedBtnText
        // method rather than through setText.
        binding.tvGoShare.setTvRedBtnText(shareText);
    }

    /**
     * Both methods are called from the click handlers, each one before its tracking report is
     * sent.
     */
    public interface OnShopHomeBottomInterface {
        /**
         * 返回首页
         */
        void goHome();

        /**
         * 分享店铺
         */
        void goShare();
    }

    public void setWXChartNum(String wxChartNum) {
        this.wxChartNum = wxChartNum;
    }
}
