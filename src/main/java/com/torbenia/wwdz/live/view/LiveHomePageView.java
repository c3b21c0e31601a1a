/*
 * Hosts a live stream page: it inflates its layout, puts the content page and a blank page into a
 * pager, and plays a stream into the video view through a LivePlayerRequest that startPlay builds.
 * The loading overlay starts in the loading state and changes to first-frame or end as player
 * events arrive. Tool actions from the content page come back here through ILiveToolInterface, and
 * refresh requests go on to the host through OnLiveHomeInterface, which must be set or they are
 * dropped. pause, resume, start and stop do nothing until startPlay has built a request, and
 * onDestroy stops playback and tears down the chat manager.
 */
package com.torbenia.wwdz.live.view;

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
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.live.adapter.LiveViewPagerAdapter;
import com.torbenia.wwdz.live.databinding.LiveViewHomePageBinding;
import com.torbenia.wwdz.live.listener.ILiveToolInterface;
import com.torbenia.wwdz.live.sdk.LivePlayer;
import com.torbenia.wwdz.live.sdk.LivePlayerRequest;
import com.torbenia.wwdz.live.sdk.LiveScene;
import com.torbenia.wwdz.live.utils.LiveDialogUtil;

import java.util.ArrayList;
import java.util.List;

public class LiveHomePageView extends ConstraintLayout implements ILiveToolInterface {

    // 直播播放控制
    private LivePlayerRequest playerRequest;
    // 界面渲染
    private LiveViewHomePageBinding binding;
    // viewPager数据
    private final List<View> viewList = new ArrayList<>();
    // 界面 -> 内容
    private LivePageContentView livePageContentView;
    // 界面 -> 空白页
    private LivePageEmptyView livePageEmptyView;
    // 回调
    private OnLiveHomeInterface onLiveHomeInterface;
    // 当前播放链接
    private String curPlayUrl;
    // 当前房间id
    private String curRoomId;

    public LiveHomePageView(@NonNull Context context) {
        super(context);
        initView();
    }

    public LiveHomePageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveHomePageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        // Passing true attaches the inflated layout to this view, so its children become children
        // of this ConstraintLayout.
        binding = LiveViewHomePageBinding.inflate(LayoutInflater.from(getContext()),this,true);
        livePageContentView = new LivePageContentView(getContext());
        livePageEmptyView = new LivePageEmptyView(getContext());
        // No stream exists yet, so the overlay shows loading until a player event, a refresh or a
        // clarity switch changes it.
        setLoadingState(LiveLoadingView.LiveLoadingState.LIVE_LOADING);
        initPageContent();
        setListener();
    }

    private void setListener(){
        // Routes the content page's tool actions (refresh, service, clarity switch, IM refresh)
        // back into this view.
        livePageContentView.setLiveToolInterface(this);
    }

    private void setLoadingState(LiveLoadingView.LiveLoadingState state){
        binding.viewLiveLoad.setLoadingState(state);
    }

    private void toRefresh(){
        // With no host listener set, the refresh request is silently dropped.
        if (onLiveHomeInterface != null){
            onLiveHomeInterface.onRefreshAll();
        }
    }

    private void toRefreshIm(){
        if (onLiveHomeInterface != null){
            onLiveHomeInterface.onRefreshIm();
        }
    }

    public LivePageContentView getLivePageContentView() {
        return livePageContentView;
    }

    public void initPageContent(){
        // Clearing first keeps repeated calls from adding duplicate pages; the content page is
        // always index 0 and the blank page index 1, with a new adapter set on each call.
        viewList.clear();
        viewList.add(livePageContentView);
        viewList.add(livePageEmptyView);
        binding.viewLiveFloat.setAdapter(new LiveViewPagerAdapter(viewList));
    }

   public boolean isPlaying(){
        // Reads state from the LivePlayer class rather than from this view's playerRequest.
        return LivePlayer.isPlay();
   }

   public void onDestroy(){
       // 停止播放
       this.stop(true);
       if(getLivePageContentView() != null && getLivePageContentView().getLiveChatManager() != null){
           // 离开im群组
           getLivePageContentView().quitTIMGroup(null);
           // 销毁im
           getLivePageContentView().getLiveChatManager().destroy();
       }
   }

    @Override
    public void onLiveRefresh() {
        // The overlay is reset to loading before the host reloads everything, so the next
        // first-frame event can clear it again.
        setLoadingState(LiveLoadingView.LiveLoadingState.LIVE_LOADING);
        toRefresh();
    }

    @Override
    public void onService() {
        JumpUrlSpliceUtil.toJumpUrl("/account/activity/service");
    }

    @Override
    public void onSwitchClarity() {
        setLoadingState(LiveLoadingView.LiveLoadingState.LIVE_LOADING);
        // startPlay is passed as the dialog's callback, so choosing a clarity builds a new request
        // with the chosen URL; the overlay shows loading meanwhile.
        LiveDialogUtil.showLiveClaritySwitchDialog(getContext(),this::startPlay);
    }

    public void pause(){
        if (playerRequest != null) {
            playerRequest.pause();
        }
    }

    @Override
    public void refreshIm() {
        toRefreshIm();
    }

    public void resume(){
        if (playerRequest != null) {
            playerRequest.resume();
        }
    }

    public void setOnLiveHomeInterface(OnLiveHomeInterface onLiveHomeInterface) {
        this.onLiveHomeInterface = onLiveHomeInterface;
    }

    public void setRoomId(String curRoomId) {
        this.curRoomId = curRoomId;
    }

    public void start(){
        if (playerRequest != null) {
            playerRequest.start();
        }
    }

    public void startPlay(String playUrl) {
        curPlayUrl = playUrl;
        // Playback is tied to the hosting activity's lifecycle when the context is a
        // FragmentActivity, and otherwise falls back to the process lifecycle.
        Lifecycle appLifecycle = ProcessLifecycleOwner.get().getLifecycle();
        Context context = getContext();
        Lifecycle lifecycle = appLifecycle;
        if (context instanceof FragmentActivity) {
            lifecycle = ((FragmentActivity) context).getLifecycle();
        }

        // Cache time adjusts automatically between 1 and 3 seconds, and a lost connection is
        // retried up to 5 times, 3 seconds apart.
        TXLivePlayConfig config = new TXLivePlayConfig();
        config.setAutoAdjustCacheTime(true);
        config.setMinAutoAdjustCacheTime(1.0f);
        config.setMaxAutoAdjustCacheTime(3.0f);
        config.setConnectRetryCount(5);
        config.setConnectRetryInterval(3);

        // 构建 playerRequest -> 播放
        playerRequest = LivePlayer.with(lifecycle).config(config).playUrl(playUrl).mute(false)
                .playType(1).scene(LiveScene.DETAIL)
                .enableHardwareDecode(true).autoSwitchHardwareDecode(true)
                .cleanPlay(true).playListener(new ITXLivePlayListener() {

                    @Override
                    public void onPlayEvent(int i, Bundle bundle) {
                        // Any other event code leaves the overlay unchanged.
                        switch (i) {
                            // 收到首帧
                            case 2003:
                                setLoadingState(LiveLoadingView.LiveLoadingState.LIVE_FIRST_I_FRAME);
                                break;
                            // 断开连接或播放结束
                            case -2301:
                            case 2006:
                                setLoadingState(LiveLoadingView.LiveLoadingState.LIVE_END);
                                break;
                        }
                    }

                    @Override
                    public void onNetStatus(Bundle bundle) {}

                }).into(binding.viewLiveVideo);
        // Each call replaces playerRequest, and playback begins through start(), which uses the
        // request just assigned.
        start();
    }

    public void stop(boolean clearScreen) {
        // clearScreen is passed through unchanged; onDestroy passes true.
        if (playerRequest != null) {
            playerRequest.stop(clearScreen);
        }
    }

    /**
     * Implemented by the host: onRefreshAll follows a tool refresh after the overlay is reset to
     * loading, and onRefreshIm follows a relogin request from the content page.
     */
    public interface OnLiveHomeInterface{

        void onRefreshAll();
        void onRefreshIm();
    }
}
