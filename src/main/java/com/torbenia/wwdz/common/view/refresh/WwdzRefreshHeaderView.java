/*
 * Header for a SmartRefreshLayout that shows a Lottie animation and a status line. The refresh
 * layout drives it: onStateChanged sets the text for each pull state, and onStartAnimator starts
 * the animation when refreshing begins. onFinish then stops the animation, shows the result and
 * returns how long the layout waits before closing the header.
 */
package com.torbenia.wwdz.common.view.refresh;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.torbenia.wwdz.common.databinding.BaseViewPullToRefreshBinding;

/**
 * Pull-to-refresh header (base_view_pull_to_refresh): a Lottie animation that plays while
 * refreshing and a line of text that follows the refresh state. After a refresh the finished
 * state stays for refreshWaitDuration ms.
 */
public class WwdzRefreshHeaderView extends SimpleComponent implements RefreshHeader {

    private final BaseViewPullToRefreshBinding binding;
    /**
     * Milliseconds returned from onFinish; 300 unless setRefreshWaitDuration changes it.
     */
    private int refreshWaitDuration = 300;

    public WwdzRefreshHeaderView(Context context) {
        super(context, null, 0);
        // The layout is inflated into this view and attached, so the binding's views are this
        // header's content.
        binding = BaseViewPullToRefreshBinding.inflate(LayoutInflater.from(context), this, true);
        binding.refreshTv.setText("下拉刷新");
    }

    public void setLottieUrl(String url) {
        binding.refreshLottie.load("", url);
    }

    public void setTextColor(int color) {
        binding.refreshTv.setTextColor(color);
    }

    public void setRefreshWaitDuration(int milliseconds) {
        this.refreshWaitDuration = milliseconds;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                binding.refreshTv.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                binding.refreshTv.setText("释放立即刷新");
                break;
            case Refreshing:
            case RefreshReleased:
                binding.refreshTv.setText("正在刷新...");
                break;
            // Other states keep the last text, so the result text set in onFinish stays on screen
            // while the header closes.
            default:
                break;
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // The animation plays only once a composition has loaded; until then the header shows the
        // text alone.
        if (binding.refreshLottie.getComposition() != null) {
            binding.refreshLottie.playAnimation();
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        binding.refreshLottie.cancelAnimation();
        binding.refreshTv.setText(success ? "刷新完成" : "刷新失败");
        // SmartRefreshLayout waits this many milliseconds before it collapses the header.
        return refreshWaitDuration;
    }
}
