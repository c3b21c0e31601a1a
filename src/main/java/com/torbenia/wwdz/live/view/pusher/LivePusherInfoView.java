/*
 * Runs the anchor's control overlay above the camera preview. The overlay has a start button, a
 * three-second countdown, a top bar, and a bottom chat bar with setting and share icons that is
 * inflated on demand. Tapping start hides the button and counts down on the main thread, then
 * inflates the chat bar and asks the listener to start pushing through startPushApi. Settings,
 * share and the top bar's close action are forwarded to the one ILiverPusherInfoListener, and each
 * is skipped when none is set. The countdown subscription is shared state; it is disposed before a
 * new count, when the count completes, and on detach.
 */
package com.torbenia.wwdz.live.view.pusher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.live.R;
import com.torbenia.wwdz.live.databinding.LiveViewPusherInfoBinding;
import com.torbenia.wwdz.live.listener.ILiveTopActionListener;
import com.torbenia.wwdz.live.listener.ILiverPusherInfoListener;
import com.torbenia.wwdz.live.view.LivePageChatView;
import com.torbenia.wwdz.live.view.LivePageContentTopView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 信息图层
 */
public class LivePusherInfoView extends ConstraintLayout implements View.OnClickListener, ILiveTopActionListener {

    private static final String TAG = "LivePusherInfoView --- >";

    private LiveViewPusherInfoBinding binding;

    /**
     * 底部聊天布局
     */
    private ConstraintLayout clPusherChat;

    /**
     * 上下接口回调
     */
    private ILiverPusherInfoListener iLiverPusherInfoListener;

    /**
     * Chat view from the bottom bar. It stays null until initBottomView has inflated the stub, so
     * callers of getLivePageChatView must handle null.
     */
    private LivePageChatView livePageChatView;

    public LivePusherInfoView(@NonNull Context context) {
        super(context);
        initView();
    }

    public LivePusherInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LivePusherInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Receives 0, 1, 2, 3 from the countdown and shows 3 minus the value, so the label reads 3, 2,
     * 1, 0.
     */
    private void updateCountdown(Long aLong) throws Exception {
        binding.tvInfoStartCountdown.setText(String.valueOf(3 - aLong));
    }

    /**
     * 点击设置 icon
     */
    private void anchorSetting() {
        if (Objects.nonNull(iLiverPusherInfoListener)) {
            iLiverPusherInfoListener.anchorSetting();
        }
    }

    /**
     * 点击分享icon
     */
    private void anchorShare() {
        if (Objects.nonNull(iLiverPusherInfoListener)) {
            iLiverPusherInfoListener.anchorShare();
        }
    }

    /**
     * 倒计结束后重新开始
     *
     * @throws Exception
     */
    private void restartPush() throws Exception {
        // Disposes the finished countdown first so mDisposable is null again for the next
        // startLive.
        countdownDispose();
        startLivePusher();
    }

    /**
     * Current countdown subscription, or null when none is running. Only startLive sets it and
     * only countdownDispose clears it.
     */
    private Disposable mDisposable;

    private void countdownDispose() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * 初始化ConstraintLayout 布局
     */
    private void initBottomView() {
        ViewStub viewStub = binding.viewInfoChat;
        if (clPusherChat == null) {
            // A ViewStub can be inflated only once, so the inflated root is kept and later calls
            // reuse views already in the hierarchy.
            clPusherChat = (ConstraintLayout) viewStub.inflate();
        }
        // These views live in the stub's layout, so they can only be found after it is inflated.
        livePageChatView = findViewById(R.id.view_pusher_chat);

        ImageView ivSetting = findViewById(R.id.iv_live_pusher_setting);
        ImageView ivShare = findViewById(R.id.iv_live_pusher_share);
        ivSetting.setOnClickListener(this);
        ivShare.setOnClickListener(this);
    }

    private void initView() {
        binding = LiveViewPusherInfoBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.tvInfoStartLive.setOnClickListener(this);
        binding.viewInfoPusherTop.setILiveTopActionListener(this);
    }

    private void startLivePusher() {
        ViewUtil.setVisible(binding.tvInfoStartCountdown, false);
        // 出现底部聊天工具
        initBottomView();
        // 开始推流
        if (Objects.nonNull(iLiverPusherInfoListener)) {
            iLiverPusherInfoListener.startPushApi();
        }
    }

    /**
     * 获取聊天view
     */
    public LivePageChatView getLivePageChatView() {
        return livePageChatView;
    }

    /**
     * 获取顶部view
     */
    public LivePageContentTopView getPusherTopView() {
        return binding.viewInfoPusherTop;
    }

    @Override
    public void liveClose() {

        if (Objects.nonNull(iLiverPusherInfoListener)) {
            iLiverPusherInfoListener.closeLive();
        }
    }

    @Override
    public void onClick(View v) {
        // The setting and share icons get this listener only in initBottomView, so their clicks
        // arrive only after a countdown has finished.
        if (v.getId() == R.id.tv_info_start_live) {
            startLive(true);
        } else if (v.getId() == R.id.iv_live_pusher_setting) {
            anchorSetting();
        } else if (v.getId() == R.id.iv_live_pusher_share) {
            anchorShare();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a running countdown so its completion cannot start a push after the view has left
        // the window, and drops the listener to release the page.
        countdownDispose();
        // 释放 listener
        if (Objects.nonNull(iLiverPusherInfoListener)) {
            iLiverPusherInfoListener = null;
        }
    }

    public void setILiverPusherInfoListener(ILiverPusherInfoListener iLiverPusherInfoListener) {
        this.iLiverPusherInfoListener = iLiverPusherInfoListener;
    }

    /**
     * 开始直播或重置
     * true 开始
     * false 重置
     */
    public void startLive(boolean isStartLive) {
        if (!isStartLive) {
            // 重置 view
            ViewUtil.showHideView(binding.tvInfoStartLive, true);
            ViewUtil.setVisible(binding.tvInfoStartCountdown, false);
            return;
        }
        ViewUtil.showHideView(binding.tvInfoStartLive, false);
        ViewUtil.setVisible(binding.tvInfoStartCountdown, true);
        // 三秒倒计时
        countdownDispose();
        if (mDisposable == null) {
            // intervalRange(0, 4, 0, 1, SECONDS) emits 0 at once, then 1, 2 and 3 a second apart,
            // and completes after three seconds. observeOn moves both the updates and the
            // completion onto the main thread because they touch views.
            mDisposable = Observable.intervalRange(0, 4, 0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(this::updateCountdown).doOnComplete(() -> {
                        restartPush();
                    }).subscribe();
        }

    }
}
