/*
 * Assembles the live player screen: a video surface, a loading overlay and a two-page pager
 * holding the info overlay and an empty page. It implements ILiveToolInterface for the info
 * overlay, turning refresh, IM refresh and close requests into loading-state changes or into calls
 * to the OnLiveHomeInterface set by the host. startPlay builds a LivePlayer request bound to a
 * lifecycle and starts it, and the request's play events drive the loading overlay. start, pause,
 * resume and stop do nothing until startPlay has created that request.
 */
package com.torbenia.wwdz.live.view.player;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLiveConstants;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.live.adapter.LiveViewPagerAdapter;
import com.torbenia.wwdz.live.databinding.LiveViewHomePageBinding;
import com.torbenia.wwdz.live.listener.ILiveToolInterface;
import com.torbenia.wwdz.live.sdk.LivePlayer;
import com.torbenia.wwdz.live.sdk.LivePlayerRequest;
import com.torbenia.wwdz.live.sdk.LiveScene;
import com.torbenia.wwdz.live.utils.LiveDialogUtil;
import com.torbenia.wwdz.live.view.LiveLoadingView;

import java.util.ArrayList;
import java.util.List;

public class LivePlayerPageView extends ConstraintLayout implements ILiveToolInterface {

    private LiveViewHomePageBinding binding;
    /**
     * Backing list for the pager adapter, rebuilt in initPageContent.
     */
    private final List<View> viewList = new ArrayList<>();

    private LivePlayerInfoView livePlayerInfoView;
    private LivePlayerEmptyView livePlayerEmptyView;

    private LivePlayerRequest playerRequest;
    private OnLiveHomeInterface onLiveHomeInterface;
    private String curRoomId;
    private String curPlayUrl;

    public LivePlayerPageView(@NonNull Context context) {
        super(context);
        initView();
    }

    public LivePlayerPageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LivePlayerPageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = LiveViewHomePageBinding.inflate(LayoutInflater.from(getContext()), this, true);
        livePlayerInfoView = new LivePlayerInfoView(getContext());
        livePlayerEmptyView = new LivePlayerEmptyView(getContext());
        // The loading state is shown first. Then the pages are built from the views created just
        // above, and only after that is this view wired in as their tool interface.
        setLoadingState(LiveLoadingView.LiveLoadingState.LIVE_LOADING);
        initPageContent();
        setListener();
    }

    private void setListener() {
        livePlayerInfoView.setLiveToolInterface(this);
    }

    @Override
    public void onLiveRefresh() {
        //刷新房间
        setLoadingState(LiveLoadingView.LiveLoadingState.LIVE_LOADING);
        toRefresh();
    }

    @Override
    public void onSwitchClarity() {
        //切换清晰度
        setLoadingState(LiveLoadingView.LiveLoadingState.LIVE_LOADING);
        // The clarity dialog hands the chosen URL to startPlay, which builds a new player request
        // for it.
        LiveDialogUtil.showLiveClaritySwitchDialog(getContext(), this::startPlay);
    }

    @Override
    public void onService() {
        //跳转客户中心
        JumpUrlSpliceUtil.toJumpUrl("/account/activity/service");
    }

    @Override
    public void refreshIm() {
        //刷新im
        toRefreshIm();
    }

    @Override
    public void liveClose() {
        // Reached from the info overlay when a type 2221 push arrives; only the loading view
        // changes.
        setLoadingState(LiveLoadingView.LiveLoadingState.LIVE_END);
    }

    /**
     * 刷新直播间
     */
    private void toRefresh() {
        if (onLiveHomeInterface != null) {
            onLiveHomeInterface.onRefreshAll();
        }
    }

    /**
     * 刷新im
     */
    private void toRefreshIm() {
        if (onLiveHomeInterface != null) {
            onLiveHomeInterface.onRefreshIm();
        }
    }

    public LivePlayerInfoView getLivePageContentView() {
        return livePlayerInfoView;
    }

    public void initPageContent() {
        // Clearing first keeps repeated calls from adding the pages twice. The info overlay is
        // page 0 and the empty view is page 1, and a new adapter replaces the old one on each
        // call.
        viewList.clear();
        viewList.add(livePlayerInfoView);
        viewList.add(livePlayerEmptyView);
        binding.viewLiveFloat.setAdapter(new LiveViewPagerAdapter(viewList));
    }

    public boolean isPlaying() {
        // Asks the static LivePlayer rather than the stored playerRequest.
        return LivePlayer.isPlay();
    }

    public void start() {
        if (playerRequest != null) {
            playerRequest.start();
        }
    }

    public void pause() {
        if (playerRequest != null) {
            playerRequest.pause();
        }
    }

    public void resume() {
        if (playerRequest != null) {
            playerRequest.resume();
        }
    }

    public void stop(boolean cleanLastFrame) {
        if (playerRequest != null) {
            playerRequest.stop(cleanLastFrame);
        }
    }

    public void onDestroy() {
        // Stops playback first and clears the last frame, then leaves the IM group before the chat
        // manager is destroyed. The IM steps run only when the info view, the chat view and the
        // manager all exist.
        stop(true);
        if(getLivePageContentView() != null && getLivePageContentView().getLiveChatView() != null
            && getLivePageContentView().getLiveChatView().getLiveChatManager() != null) {
            getLivePageContentView().getLiveChatView().quitTIMGroup(null);
            getLivePageContentView().getLiveChatView().getLiveChatManager().destroy();
        }
    }

    public void setLoadingState(LiveLoadingView.LiveLoadingState state) {
        binding.viewLiveLoad.setLoadingState(state);
    }

    public void setRoomId(String roomId) {
        this.curRoomId = roomId;
    }

    public void setOnLiveHomeInterface(OnLiveHomeInterface onLiveHomeInterface) {
        this.onLiveHomeInterface = onLiveHomeInterface;
    }

    /**
     * 播放地址
     */
    public void startPlay(String playUrl) {
        this.curPlayUrl = playUrl;
        Lifecycle processLife = ProcessLifecycleOwner.get().getLifecycle();
        // Uses the activity lifecycle when the context is a FragmentActivity, and the process
        // lifecycle otherwise.
        Lifecycle activityLife = getContext() instanceof FragmentActivity ? ((FragmentActivity) getContext()).getLifecycle() : processLife;
        TXLivePlayConfig config = new TXLivePlayConfig();
        // The cache time adjusts itself between 1 and 3, and a lost connection is retried 5 times
        // with an interval of 3, in the player SDK's units.
        config.setAutoAdjustCacheTime(true);
        config.setMinAutoAdjustCacheTime(1);
        config.setMaxAutoAdjustCacheTime(3);
        config.setConnectRetryCount(5);
        config.setConnectRetryInterval(3);
        // Each call replaces playerRequest, so later calls to start, pause, resume and stop act
        // only on the newest request.
        playerRequest = LivePlayer.with(activityLife)
                .config(config)
                .playUrl(playUrl)
                .mute(false)
                .playType(TXLivePlayer.PLAY_TYPE_LIVE_FLV)
                .scene(LiveScene.DETAIL)
                .enableHardwareDecode(true)
                .autoSwitchHardwareDecode(true)
                .cleanPlay(true)
                .playListener(new ITXLivePlayListener() {
                    @Override
                    public void onPlayEvent(int event, Bundle bundle) {
                        switch (event) {
                            // The first I-frame moves the overlay to its first-frame state. A
                            // network disconnect and the end of play both show the end state, and
                            // other events are ignored.
                            case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME: {
                                setLoadingState(LiveLoadingView.LiveLoadingState.LIVE_FIRST_I_FRAME);
                                break;
                            }
                            case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                            case TXLiveConstants.PLAY_EVT_PLAY_END: {
                                setLoadingState(LiveLoadingView.LiveLoadingState.LIVE_END);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onNetStatus(Bundle bundle) {

                    }
                })
                .into(binding.viewLiveVideo);
        // start is called after playerRequest has been assigned above.
        start();
    }


    /**
     * Host callbacks: onRefreshAll is called from onLiveRefresh, and onRefreshIm from the IM
     * re-login flow through refreshIm.
     */
    public interface OnLiveHomeInterface {
        void onRefreshAll();

        void onRefreshIm();
    }

}
