/*
 * Builds the overlay shown over a playing live room, made of a header, a chat list and a bottom
 * action bar, all from one inflated layout. It registers itself with the bottom bar and the chat
 * view. Keyboard, share, tool, send and custom-message events then flow back here, where they are
 * handled locally or passed to the ILiveToolInterface set by the host. The room id, set through
 * setLiveData or setRoomId, must be in place before initLiveChat and before sending: the chat view
 * is given that id, and sent messages are echoed only when their conversation matches it.
 */
package com.torbenia.wwdz.live.view.player;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.torbenia.wwdz.common.dialog.WwdzCommonDialog;
import com.torbenia.wwdz.common.service.ServiceUtil;
import com.torbenia.wwdz.common.service.SocialBusinessService;
import com.torbenia.wwdz.common.utils.UIUtil;
import com.torbenia.wwdz.live.databinding.LiveFragmentPageContentBinding;
import com.torbenia.wwdz.live.listener.ILiveBottomActionListener;
import com.torbenia.wwdz.live.listener.ILiveInputTextSendListener;
import com.torbenia.wwdz.live.listener.ILiveToolInterface;
import com.torbenia.wwdz.live.model.LiveInfoModel;
import com.torbenia.wwdz.live.sdk.LiveChatManager;
import com.torbenia.wwdz.live.utils.LiveDialogUtil;
import com.torbenia.wwdz.live.view.LivePageChatView;
import com.torbenia.wwdz.message.custom.bean.IMCusMsg;
import com.torbenia.wwdz.message.custom.bean.live.CusLiveRoomNumBean;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;


/**
 * 直播播放页
 */
public class LivePlayerInfoView extends ConstraintLayout implements ILiveBottomActionListener
    , LivePageChatView.OnLiveChatCusMsgInterface, ILiveInputTextSendListener {

    private static final String TAG = "LivePageContentView --- >";

    /**
     * Host-side handler for refresh, IM re-login, the tool dialog and room close.
     */
    private ILiveToolInterface iLiveToolInterface;
    private LiveFragmentPageContentBinding binding;
    private String roomId;
    private String activityId;
    private LiveInfoModel liveInfoModel;
    /**
     * Fetched once in initView; sharing is skipped when it is null.
     */
    private SocialBusinessService socialBusinessService;

    public LivePlayerInfoView(@NonNull Context context) {
        super(context);
        initView();
    }

    public LivePlayerInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LivePlayerInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Confirm action of the IM re-login dialog. It asks the host to refresh IM, and nothing
     * happens if no tool interface has been set.
     */
    private void onImLoginDialogConfirm(WwdzCommonDialog dialog) {
        if (iLiveToolInterface != null) iLiveToolInterface.refreshIm();
    }

    private void initView() {
        binding = LiveFragmentPageContentBinding.inflate(LayoutInflater.from(getContext()), this, true);
        socialBusinessService = ServiceUtil.getSocialBusinessService();
        setListener();
    }

    /**
     * 打开输入框dialog
     */
    private void openInputDialog() {
        LiveDialogUtil.showInputMsgDialog(getContext(), this);
    }

    /**
     * 键盘弹出时上移聊天布局，收起时复位
     *
     * @param open true 键盘弹出、false 键盘收起
     */
    private void setChatLayoutH(boolean open) {
        // The height is 0 before layout, so it is clamped to at least UIUtil.dp2px(250). This way a short
        // or not-yet-measured chat view still moves clear.
        int chatViewH = binding.viewLiveContentChat.getHeight();
        int minChatViewH = UIUtil.dp2px(250.0F);
        chatViewH = chatViewH < minChatViewH ? minChatViewH : chatViewH;
        // Worked example: a measured height below 250dp, say 120dp, is raised to 250dp, and the
        // view then moves up by 300dp in pixels. An unmeasured height of 0 gives the same 300dp.
        int offsetH = chatViewH + UIUtil.dp2px(50.0F);
        AnimatorSet animationSet = new AnimatorSet();
        // Closing animates back to an absolute translation of 0 rather than by an offset, so
        // repeated show or hide events cannot pile up drift.
        Animator animator1 = ObjectAnimator.ofFloat(binding.viewLiveContentChat, "translationY", open ? -offsetH : 0.0F);
        animationSet.playTogether(animator1);
        animationSet.setDuration(300);
        animationSet.start();
    }

    /**
     * 设置推送过来的实际数据 -- 这个也是属于直播间的
     */
    private void setCusLiveMsgData(IMCusMsg imCusMsg) {
        // 直播间受众人数
        if ("1003".equals(imCusMsg.getType())) {
            // Type 1003 carries the watch count. A null body, or a body that fails to parse into
            // CusLiveRoomNumBean, leaves the header count unchanged.
            if (imCusMsg.getBody() != null) {
                CusLiveRoomNumBean cusLiveRoomNumBean = WwdzGsonUtils.getBean(imCusMsg.getBody(), CusLiveRoomNumBean.class);
                if (cusLiveRoomNumBean != null) {
                    binding.viewLiveContentTop.setWatchNum(cusLiveRoomNumBean.getWatchNumStr());
                }
            }
        } else if ("2221".equals(imCusMsg.getType())) {
            // Type 2221 ends the room through the host; any other type is ignored here.
            if (iLiveToolInterface != null) {
                iLiveToolInterface.liveClose();
            }
        }
    }

    private void log(String message) {
    }

    private void setListener() {
        binding.viewLiveContentBottom.setLiveBottomActionListener(this);
        binding.viewLiveContentChat.setOnLiveChatCusMsgInterface(this);
    }

    /**
     * 暴露给外部调用方法，用以添加文本消息内容
     */
    public void addTextMsg(String sendName, String text) {
        // Also used by onTextSend to echo the user's own message after the send succeeds.
        binding.viewLiveContentChat.setTextMsg(sendName, text);
    }

    public LivePageChatView getLiveChatView() {
        return binding.viewLiveContentChat;
    }

    public void initLiveChat() {
        // The room id has to be set before initLiveChat runs, which is why it comes first here;
        // the bulletin message is added last.
        binding.viewLiveContentChat.setRoomId(roomId);
        binding.viewLiveContentChat.initLiveChat();
        binding.viewLiveContentChat.setBulletinMsg();
    }

    // 底部操作 start

    @Override
    public void keyBoardHide() {
        log("键盘收起");
        setChatLayoutH(false);
    }

    @Override
    public void keyBoardShow() {
        log("键盘弹起");
        setChatLayoutH(true);
    }

    @Override
    public void liveMoreTool() {
        // The tool dialog receives the interface even if it is still null.
        LiveDialogUtil.showLiveToolDialog(getContext(), iLiveToolInterface);
    }

    @Override
    public void liveShare() {
        if(socialBusinessService != null){
            socialBusinessService.liveShare(getContext(), roomId, activityId);
        }
    }

    //im聊天 start
    @Override
    public void onChatCusMsg(IMCusMsg imCusMsg) {
        setCusLiveMsgData(imCusMsg);
    }
    //im聊天 end

    @Override
    public void onTextSend(String msg) {
        log("发送的消息：" + msg);
        binding.viewLiveContentChat.sendMsg(msg, new LiveChatManager.Callback() {
            @Override
            public void onSuccess(Object... args) {
                // Each non-null result is cast to TIMMessage. Only messages whose conversation
                // peer equals the current roomId are echoed, using the sender nickname together
                // with the locally typed text rather than the message body.
                if (null != args) {
                    for (Object arg : args) {
                        if (arg != null) {
                            TIMMessage timMessage = (TIMMessage) arg;
                            TIMConversation conversation = timMessage.getConversation();
                            if (conversation != null && conversation.getPeer().equals(roomId)) {
                                addTextMsg(timMessage.getSenderNickname(), msg);
                            }
                        }
                    }
                }
            }
            // Failures are silent, and the text is not added to the chat list.
            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    @Override
    public void sendInputMsg() {
        // A true result is treated as not logged in. Either that or a forced offline opens the
        // re-login dialog instead of the input dialog, and the forced-offline wording takes
        // precedence.
        boolean imNotLogin = binding.viewLiveContentChat.checkImLogin();
        if (imNotLogin || binding.viewLiveContentChat.isForceOffline()) {
            String content = binding.viewLiveContentChat.isForceOffline() ? "当前帐号在另外一台设备登录，是否重新登录？" :
                    "当前im帐号登录异常，是否重新登录？";
            WwdzCommonDialog.newInstance().setContent(content).setLeftAction("取消")
                    .setCommonAction("确定")
                    .setCommonActionListener(this::onImLoginDialogConfirm).show(getContext());
        } else {
            openInputDialog();
        }
    }

    // 底部操作 end

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    /**
     * 设置直播间数据
     */
    public void setLiveData(LiveInfoModel liveInfoModel) {
        // The model is dereferenced with no null check, so callers must pass a non-null value. The
        // room id is stored before the header is filled.
        this.liveInfoModel = liveInfoModel;
        setRoomId(liveInfoModel.getRoomId());
        binding.viewLiveContentTop.setLiveTopData(liveInfoModel);
    }

    public void setLiveToolInterface(ILiveToolInterface iLiveToolInterface) {
        this.iLiveToolInterface = iLiveToolInterface;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

}
