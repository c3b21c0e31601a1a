/*
 * Shows the camera preview and a zoom bar, and forwards camera and push commands to the shared
 * LivePusher singleton. Construction inflates the layout and wires taps on the preview to toggle
 * the zoom bar. It also maps zoom bar changes to pusher zoom and camera switches. Finally it
 * registers a push event listener that logs errors, reports device and encoder failures, and shows
 * a weak-network banner for ten seconds. The page calls startCameraPreview and initConfig before
 * startPusher or pushRetry.
 */
package com.torbenia.wwdz.live.view.pusher;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.rtmp.TXLiveConstants;
import com.torbenia.wwdz.common.utils.ExceptionUploadUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.live.databinding.LiveViewPusherPlayBinding;
import com.torbenia.wwdz.live.sdk.LivePusher;
import com.torbenia.wwdz.live.sdk.LivePusherConfig;
import com.torbenia.wwdz.live.sdk.LivePusherStateListenerImpl;
import com.torbenia.wwdz.live.view.LiveSeekBarZoomView;
import com.torbenia.wwdz.live.view.LiveTXVideoView;

import java.util.Objects;

/**
 * 播放图层
 */
public class LivePusherVideoView extends ConstraintLayout {

    private static final String TAG = "LivePusherView --- >";

    private LiveViewPusherPlayBinding binding;

    /**
     * 视频直播view
     */
    private LiveTXVideoView liveTXVideoView;


    /**
     * 是否显示放大缩小view
     */
    private boolean isShowZoomView = true;

    public LivePusherVideoView(@NonNull Context context) {
        super(context);
        initView();
    }

    public LivePusherVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LivePusherVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void onPlayerClick(View view) {
        playClick();
    }

    private void initClick() {
        liveTXVideoView.setOnClickListener(this::onPlayerClick);
        binding.viewLiveZoom.setOnProgressChanged(new LiveSeekBarZoomView.OnProgressChanged() {

            @Override
            public void onRangeChanged(int progress) {
                // Progress 1 stays zoom 1 and any other value is scaled by ten. For example, 5
                // becomes 50 and 10 becomes 100.
                int newProgress = progress == 1 ? 1 : 10 * progress;
                setZoom(newProgress);
            }

            @Override
            public void onCameraSwitch() {
                switchCamera();
            }

        });
        // Registered at construction; startCameraPreview registers again only when the pusher
        // reports no listener.
        initListener();
    }


    private void initView() {
        binding = LiveViewPusherPlayBinding.inflate(LayoutInflater.from(getContext()), this, true);
        liveTXVideoView = binding.viewLivePusher;
        initClick();
    }

    private void log(String message) {
        LivePusher.log(TAG + message);
    }

    /**
     * 点击事件
     */
    private void playClick() {
        switchShowZoomView();
    }

    /**
     * 切换 显示隐藏 放大镜
     */
    private void switchShowZoomView() {
        // The flag tracks current visibility, so passing its negation flips the bar: while shown
        // it is hidden, while hidden it is shown. The flag is then flipped to match.
        ViewUtil.showHideView(binding.viewLiveZoom, !isShowZoomView);
        isShowZoomView = !isShowZoomView;
    }

    public LivePusher getLivePusher() {
        // Returns the shared instance on every call, so every view and setting acts on one pusher.
        return LivePusher.getInstance();
    }

    public void initConfig(@NonNull LivePusherConfig config) {
        getLivePusher().initPushConfig(config);
    }

    /**
     * 初始化推流事件回调
     */
    public void initListener() {
        getLivePusher().setLivePusherStateListener(new LivePusherStateListenerImpl() {

            @Override
            public void onPushEvent(int eventCode, Bundle params) {
                super.onPushEvent(eventCode, params);

                // push 异常
                if (eventCode == TXLiveConstants.PUSH_ERR_OPEN_CAMERA_FAIL ||
                        eventCode == TXLiveConstants.PUSH_ERR_OPEN_MIC_FAIL ||
                        eventCode == TXLiveConstants.PUSH_ERR_VIDEO_ENCODE_FAIL ||
                        eventCode == TXLiveConstants.PUSH_ERR_AUDIO_ENCODE_FAIL ||
                        eventCode == TXLiveConstants.PUSH_ERR_SCREEN_CAPTURE_START_FAILED) {
                    log("【异常错误】");
                    // Only device and encoder failures are uploaded, tagged with the event code;
                    // network errors are just logged.
                    ExceptionUploadUtil.addCusException(TAG, "推流异常:[" + eventCode + "]");

                } else if (eventCode == TXLiveConstants.PUSH_ERR_NET_DISCONNECT ||
                        eventCode == TXLiveConstants.PUSH_ERR_INVALID_ADDRESS) {
                    //网络错误
                    log("【网络连接错误】");
                } else if (eventCode == TXLiveConstants.PUSH_WARNING_NET_BUSY) {
                    //显示最外层的弱网提示框
                    log("【弱网】");
                    try {
                        // An already visible banner returns early, so repeated busy events do not
                        // queue extra hide callbacks.
                        if (binding.viewWeakNetwork.getVisibility() == VISIBLE) {
                            return;
                        }
                        ViewUtil.showHideView(binding.viewWeakNetwork, true);
                        // postDelayed belongs to the enclosing view; the banner hides after 10000
                        // ms, ten seconds.
                        postDelayed(this::hideWeakNetworkTip, 10000);
                    } catch (Exception e) {
                        log("【弱网异常】" + e);
                    }


                } else if (eventCode == TXLiveConstants.PUSH_EVT_PUSH_BEGIN) {
                    //推流开始,
                    log("【推流成功】");
                }
            }

            private void hideWeakNetworkTip() {
                ViewUtil.showHideView(binding.viewWeakNetwork, false);
            }
        });
    }

    public void onDestroy() {
        if (Objects.nonNull(liveTXVideoView)) {
            liveTXVideoView.onDestroy();
            // Cleared so startCameraPreview and onResume skip the released view and a second
            // onDestroy does nothing.
            liveTXVideoView = null;
            log("【销毁咯】");
        }
    }

    public void onResume() {
        if (Objects.nonNull(liveTXVideoView)) {
            liveTXVideoView.onResume();
        }
        getLivePusher().onResume();
    }

    public void pushRetry(String url) {
        getLivePusher().pushRetry(url);
    }

    public void setZoom(int progress) {
        getLivePusher().setZoom(progress);
    }

    /**
     * 启动预览
     */
    public void startCameraPreview() {
        if (Objects.nonNull(liveTXVideoView)) {
            // Re-registers the event listener if the shared pusher has none, then starts the
            // preview into the video view. Once the view is destroyed, nothing happens.
            if (Objects.isNull(getLivePusher().getLivePusherStateListener())) {
                initListener();
            }
            getLivePusher().startCameraPreview(liveTXVideoView);
        }
    }

    /**
     * 开始推流
     */
    public void startPusher(String url) {
        getLivePusher().startPusher(url);
    }

    public void switchCamera() {
        //视角大小归位
        binding.viewLiveZoom.setProgress(100);
        getLivePusher()
                .switchCamera();
    }
}
