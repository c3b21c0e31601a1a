/*
 * Hosts the camera layer and the info overlay, and drives the anchor's push lifecycle between
 * them, the live-info API and runtime permissions. setLiveInfo stores the push URL, fills the top
 * bar and requests camera, storage and microphone permissions. The first grant only opens the
 * camera preview and resets the start button; each later grant starts a push, or on refresh
 * retries it with the stored URL. When the overlay's countdown ends, startPushApi fetches fresh
 * live info, which loops back through setLiveInfo into startInitPusher, where the room chat is
 * also set up. roomId is passed to the refresh, clear and share calls, so setRoomId comes first.
 */
package com.torbenia.wwdz.live.view.pusher;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.dialog.WwdzCommonDialog;
import com.torbenia.wwdz.common.permission.PermissionResult;
import com.torbenia.wwdz.common.permission.PermissionUtil;
import com.torbenia.wwdz.common.service.ServiceUtil;
import com.torbenia.wwdz.common.service.SocialBusinessService;
import com.torbenia.wwdz.common.utils.NetErrorUtil;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.live.activity.LivePusherActivity;
import com.torbenia.wwdz.live.contact.LivePusherApiContact;
import com.torbenia.wwdz.live.databinding.LiveViewPusherPageBinding;
import com.torbenia.wwdz.live.dialog.LivePusherSettingDialog;
import com.torbenia.wwdz.live.listener.ILiveTopActionListener;
import com.torbenia.wwdz.live.listener.ILiverPusherInfoListener;
import com.torbenia.wwdz.live.model.LiveClearScreenModel;
import com.torbenia.wwdz.live.model.LiveIdentity;
import com.torbenia.wwdz.live.model.LiveInfoModel;
import com.torbenia.wwdz.live.model.chat.LiveChatTextModel;
import com.torbenia.wwdz.live.sdk.LivePusherConfig;
import com.torbenia.wwdz.live.view.LivePageChatView;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import java.util.List;
import java.util.Objects;

/**
 * 推流页面
 */
public class LivePusherPageView extends FrameLayout implements ILiverPusherInfoListener {

    private static final String TAG = "LivePusherPageView --- >";

    private LivePusherVideoView playView;

    private LivePusherInfoView infoView;

    /**
     * 房间号
     */
    private String roomId;

    private String pushUrl;

    private ILiveTopActionListener iLiveTopActionListener;

    /**
     * False until the first permission grant. It decides whether a grant only prepares the preview
     * or actually starts pushing.
     */
    private boolean isFirstInit = false;

    /**
     * Looked up once in initView; anchorShare skips sharing when it is null.
     */
    private SocialBusinessService socialBusinessService;

    public LivePusherPageView(@NonNull Context context) {
        super(context);
        initView();
    }

    public LivePusherPageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public LivePusherPageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Worked flow: setLiveInfo(data) with isFirstInit false ends here with a preview only. After
     * the countdown, refreshLive(false) returns here with isFirstInit true and calls
     * startInitPusher(false).
     */
    private void onPermissionResult(boolean isRefresh, boolean granted, List<PermissionResult> permissions) {
        if (granted) {
            if (!isFirstInit) {
                pusherInit();
                if (Objects.nonNull(infoView)) {
                    infoView.startLive(false);
                }
            } else {
                // 开始或重新推流
                startInitPusher(isRefresh);
            }
            // Set after both branches, so only the very first grant takes the preview-only path.
            isFirstInit = true;
        } else {
            // Without these permissions the page cannot push, so the host activity is closed. The
            // cast requires the view's context to be a FragmentActivity.
            ToastUtil.showToast("请获取直播相关权限");
            ((FragmentActivity) getContext()).finish();
        }
    }

    /**
     * 清除im 消息
     */
    private void clearImData() {
        LivePusherApiContact.clearImData(roomId, new WwdzObserver<WwdzNetResponse<LiveClearScreenModel>>(null) {
            @Override
            public void onFailure(WwdzNetErrorType errorType, @Nullable WwdzNetResponse<LiveClearScreenModel> response) {
                LivePusherPageView.this.log("【聊天清屏失败咯】" + response);
                NetErrorUtil.toastErrorMessage(response);
            }

            @Override
            public void onSuccess(@NonNull WwdzNetResponse<LiveClearScreenModel> response) {
                LivePusherPageView.this.log("【聊天清屏成功咯】" + response.getData());
                if (Objects.nonNull(response.getData())) {
                    LiveClearScreenModel data = response.getData();
                    // A toast appears only when the server sets the flag and supplies a non-empty
                    // message.
                    if (data.isFlag() && !TextUtils.isEmpty(data.getMsg())) {
                        ToastUtil.showToast(data.getMsg());
                    }
                }
            }
        });
    }

    private void initView() {
        LiveViewPusherPageBinding binding = LiveViewPusherPageBinding.inflate(LayoutInflater.from(getContext()), this, true);
        playView = binding.viewPusherPlay;
        // The overlay reports start, setting, share and close back to this page.
        infoView = binding.viewPusherInfo;
        infoView.setILiverPusherInfoListener(this);
        socialBusinessService = ServiceUtil.getSocialBusinessService();
    }

    /**
     * 设置聊天历史记录
     */
    private void setChatHistoryMsg(List<LiveChatTextModel> list) {
        // The chat view exists only after the overlay's bottom stub is inflated. History that
        // arrives before the first countdown ends is dropped, as are null or empty lists.
        if (Objects.isNull(list) || list.size() <= 0 || Objects.isNull(getInfoView()) || Objects.isNull(getInfoView().getLivePageChatView())) {
            return;
        }
        LivePageChatView livePageChatView = getInfoView().getLivePageChatView();
        for (LiveChatTextModel bean : list) {
            livePageChatView.setTextMsg(bean.getUnick(), bean.getMsg());
        }
    }

    /**
     * isRefresh true retries the push with the stored pushUrl; false starts the push and joins the
     * room chat as the anchor.
     */
    private void startInitPusher(boolean isRefresh) {
        log("【" + (!isRefresh ? "开始推流咯": "重新推流咯)") + "】");
        if (isRefresh) {
            if (Objects.nonNull(playView)) {
                // 重新推流
                playView.pushRetry(pushUrl);
            }
        } else {
            // 开始推流
            if (Objects.nonNull(playView)) {
                playView.startPusher(pushUrl);
            }

            // The chat is initialised only on a start, not on a retry, so a refresh does not set
            // the chat up again.
            if (Objects.nonNull(getInfoView()) && Objects.nonNull(getInfoView().getLivePageChatView())) {
                // 初始化 im 聊天
                LivePageChatView livePageChatView = getInfoView().getLivePageChatView();
                livePageChatView.setRoomId(roomId);
                livePageChatView.setLiveIdentity(LiveIdentity.ANCHOR_IDENTITY);
                livePageChatView.initLiveChat();
                livePageChatView.setBulletinMsg();
                log("初始化 im 咯");
            }
        }
    }

    @Override
    public void anchorSetting() {
        // A new dialog is built on each tap. Its callbacks act on this page's camera layer, chat
        // and live info.
        LivePusherSettingDialog livePusherSettingDialog = new LivePusherSettingDialog();
        livePusherSettingDialog.setOnPusherSettingInterface(new LivePusherSettingDialog.OnPusherSettingInterface() {
            @Override
            public void onSwitchCamera() {
                if (Objects.nonNull(getPlayView())) {
                    getPlayView().switchCamera();
                }
            }

            @Override
            public void onClearScreen() {
                // 清屏
                WwdzCommonDialog.newInstance()
                        .setContent("是否清除直播间记录?")
                        .setLeftAction("取消")
                        .setCommonAction("确定")
                        .setCommonActionListener(wwdzCommonDialog -> clearChatRecords(wwdzCommonDialog))
                        .show(getContext());
            }

            @Override
            public void onRefresh() {
                // 刷新
                refreshLive(true);
            }

            private void clearChatRecords(WwdzCommonDialog wwdzCommonDialog) {
                clearImData();
            }
        });
        livePusherSettingDialog.show(getContext());
    }

    @Override
    public void anchorShare() {
        if(Objects.nonNull(socialBusinessService)){
            socialBusinessService.liveShare(getContext(),roomId,"");
        }
    }

    /**
     * 请求权限
     */
    public void checkPermission(boolean isRefresh) {
        // Requested through the application context. isRefresh is carried through the callback to
        // onPermissionResult.
        PermissionUtil.checkSelfPermission(AppUtil.get().getApplication(), new String[]{"android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.RECORD_AUDIO"}, (granted, permissions) -> {
            onPermissionResult(isRefresh, granted, permissions);
        });

    }

    /**
     * 关闭直播
     */
    @Override
    public void closeLive() {
        // A close from the overlay's top bar is passed up to the iLiveTopActionListener; nothing
        // happens if none was set.
        if (Objects.nonNull(iLiveTopActionListener)) {
            iLiveTopActionListener.liveClose();
        }
    }

    public LivePusherInfoView getInfoView() {
        return infoView;
    }

    public void getLatestChat(String lastId) {
        // On failure, setChatHistoryMsg(null) returns at once, so a failed fetch leaves the chat
        // unchanged.
        LivePusherApiContact.getLatestChat(lastId, new WwdzObserver<WwdzNetResponse<List<LiveChatTextModel>>>(null) {
            @Override
            public void onFailure(WwdzNetErrorType errorType, @Nullable WwdzNetResponse<List<LiveChatTextModel>> response) {
                setChatHistoryMsg(null);
            }

            @Override
            public void onSuccess(@NonNull WwdzNetResponse<List<LiveChatTextModel>> response) {
                setChatHistoryMsg(response.getData());
            }
        });
    }

    public LivePusherVideoView getPlayView() {
        return playView;
    }

    public void log(String message) {
        LivePusherActivity.log(TAG + message);
    }

    /**
     * 销毁推流
     */
    public void onDestroy(boolean isDestroy) {
        // A full destroy also releases the video view and leaves the chat group. Otherwise only
        // the pusher is stopped.
        if (isDestroy) {
            if (Objects.nonNull(getPlayView())) {
                getPlayView().onDestroy();
            }
            if (Objects.nonNull(getInfoView()) && Objects.nonNull(getInfoView().getLivePageChatView())) {
                getInfoView().getLivePageChatView().quitTIMGroup(null);
            }
        }

        if (Objects.nonNull(getPlayView())) {
            // Runs for both values of isDestroy and passes the flag on to the shared pusher's
            // stopPusher.
            getPlayView().getLivePusher().stopPusher(isDestroy);
        }
    }

    /**
     * 推流初始化
     */
    public void pusherInit() {
        log("【初始化推流咯】");
        if (Objects.nonNull(playView)) {
            // The preview is started before the config is applied, and a new default
            // LivePusherConfig is used on each call.
            playView.startCameraPreview();
            playView.initConfig(new LivePusherConfig());
        }
    }

    /**
     * 刷新 推流数据
     */
    public void refreshLive(boolean isRefresh) {
        // isRefresh false is the start path from the countdown; true is the manual refresh from
        // settings.
        LivePusherApiContact.refreshLive(roomId, isRefresh, new WwdzObserver<WwdzNetResponse<LiveInfoModel>>(null) {
            @Override
            public void onFailure(WwdzNetErrorType errorType, @Nullable WwdzNetResponse<LiveInfoModel> response) {
                NetErrorUtil.toastErrorMessage(response);
                // Without live info a push cannot start, so a failed start closes the activity,
                // while a failed refresh only shows the error.
                if (!isRefresh) {
                    // 获取失败 退出
                    ((FragmentActivity) LivePusherPageView.this.getContext()).finish();
                }

            }

            @Override
            public void onSuccess(@NonNull WwdzNetResponse<LiveInfoModel> response) {
                if (isRefresh) {
                    ToastUtil.showToast("已刷新");
                }
                // Passes isRefresh on so the permission result that follows picks start or retry.
                setLiveInfo(response.getData(), isRefresh);
            }
        });
    }

    public void setILiveTopActionListener(ILiveTopActionListener iLiveTopActionListener) {
        this.iLiveTopActionListener = iLiveTopActionListener;
    }

    public void setLiveInfo(LiveInfoModel data) {
        setLiveInfo(data, false);
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * 开始推流
     */
    @Override
    public void startPushApi() {
        // Called when the overlay's countdown finishes. It fetches current live info instead of
        // reusing the earlier copy, and the push then starts through setLiveInfo.
        refreshLive(false);
    }

    public void setLiveInfo(LiveInfoModel data, boolean isRefresh) {
        // Empty data is only logged. pushUrl and the top bar keep their old values and no
        // permission check runs.
        if (WwdzCommonUtils.isNotEmpty(data)) {
            // Stored for startInitPusher, which reads it after the asynchronous permission result.
            pushUrl = data.getPushUrl();
            if (Objects.nonNull(infoView)) {
                infoView.getPusherTopView().setLiveTopData(data);
            }
            // 请求权限
            checkPermission(isRefresh);
        } else {
            log("【获取直播间信息失败咯】" + isRefresh);
        }
    }

}
