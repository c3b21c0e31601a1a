/*
 * Overlays the live player with a loading or end-of-stream panel and drives it from a four-value
 * state. setLoadingState either fades the whole overlay out when the first frame arrives, or shows
 * it and picks which inner panel and text are visible. The end panel's button finishes the hosting
 * activity.
 */
package com.torbenia.wwdz.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.live.R;
import com.torbenia.wwdz.live.databinding.LiveViewLoadingBinding;

/**
 * @Description: 直播播放端加载动画控制
 */
public class LiveLoadingView extends ConstraintLayout {

    private LiveViewLoadingBinding binding;

    public LiveLoadingView(@NonNull Context context) {
        super(context);
        initView();
    }

    public LiveLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = LiveViewLoadingBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.tvLiveEndSee.setOnClickListener(this::finishHostActivity);
    }

    private void finishHostActivity(View view) {
        // The cast requires the view to be created with a FragmentActivity as its context; any
        // other context throws ClassCastException on click.
        FragmentActivity activity = (FragmentActivity) getContext();
        activity.finish();
    }

    public enum LiveLoadingState {
        LIVE_FIRST_I_FRAME(0),//第一帧来了，渐隐效果
        LIVE_LOADING(1),//直播中loading
        LIVE_END(2),//直播结束
        LIVE_PREVIEW(3);//预览开始

        LiveLoadingState(int liveLoadingState) {
            this.liveLoadingState = liveLoadingState;
        }

        /**
         * Numeric code of each state, 0 to 3 in declaration order; setLoadingState compares the
         * enum constants, not this number.
         */
        public int liveLoadingState;
    }

    public void setLoadingState(LiveLoadingState loadingState) {

        if (loadingState == LiveLoadingState.LIVE_FIRST_I_FRAME) {
            // Fades from fully opaque to transparent over 700 ms; the listener then hides the root
            // so the overlay stays gone once the animation ends.
            AlphaAnimation alphaAnimation = new AlphaAnimation(1F, 0F);
            binding.getRoot().startAnimation(alphaAnimation);

            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ViewUtil.showHideView(binding.getRoot(), false);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            alphaAnimation.setDuration(700L);
        } else {

            // Every other state first makes the overlay visible again, undoing an earlier
            // first-frame fade.
            ViewUtil.showHideView(binding.getRoot(), true);

            if (loadingState == LiveLoadingState.LIVE_LOADING) {
                ViewUtil.showHideView(binding.viewLiveEnd, false);
                ViewUtil.showHideView(binding.tvLiveLoadText, true);
            } else if (loadingState == LiveLoadingState.LIVE_END) {
                ViewUtil.showHideView(binding.viewLiveEnd, true);
                ViewUtil.showHideView(binding.tvLiveLoadText, false);
                // END and PREVIEW share the end panel and differ only in the string resource
                // shown.
                binding.tvLiveEndText.setText(getContext().getString(R.string.live_end_text));
            } else if (loadingState == LiveLoadingState.LIVE_PREVIEW) {
                ViewUtil.showHideView(binding.viewLiveEnd, true);
                ViewUtil.showHideView(binding.tvLiveLoadText, false);
                binding.tvLiveEndText.setText(getContext().getString(R.string.live_preview_text));
            } else {
                // Reached only for null, since all four constants are handled above: the overlay
                // is shown with both inner panels hidden.
                ViewUtil.showHideView(binding.viewLiveEnd, false);
                ViewUtil.showHideView(binding.tvLiveLoadText, false);
            }
        }
    }
}
