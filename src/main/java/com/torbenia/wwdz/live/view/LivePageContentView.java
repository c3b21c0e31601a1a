/*
 * Shows the content layer over the live video, made of a top info bar, a chat list and a bottom
 * action bar, and connects them to an IM chat manager. initLiveChat creates the LiveChatManager on
 * first use, runs the login check and group join for the current roomId, resets the chat list and
 * subscribes to new messages and forced-offline events, so setRoomId or setLiveData must come
 * before it. Bottom-bar actions arrive through ILiveBottomActionListener: keyboard changes slide
 * the chat area, the input action opens either the text dialog or a relogin prompt, and share and
 * more-tools are delegated. The forced-offline flag is shared between the IM listener and
 * sendInputMsg and decides which prompt appears.
 */
package com.torbenia.wwdz.live.view;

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
import com.tencent.imsdk.v2.V2TIMMessage;
import com.torbenia.wwdz.common.dialog.WwdzCommonDialog;
import com.torbenia.wwdz.common.service.ICallBack;
import com.torbenia.wwdz.common.service.ServiceUtil;
import com.torbenia.wwdz.common.service.SocialBusinessService;
import com.torbenia.wwdz.live.databinding.LiveFragmentPageContentBinding;
import com.torbenia.wwdz.live.listener.ILiveBottomActionListener;
import com.torbenia.wwdz.live.listener.ILiveInputTextSendListener;
import com.torbenia.wwdz.live.listener.ILiveToolInterface;
import com.torbenia.wwdz.live.model.LiveInfoModel;
import com.torbenia.wwdz.live.sdk.LiveChatManager;
import com.torbenia.wwdz.live.utils.LiveDialogUtil;
import com.torbenia.wwdz.message.custom.bean.IMCusMsg;
import com.torbenia.wwdz.message.custom.bean.live.CusLiveRoomNumBean;
import com.torbenia.wwdz.message.uikit.base.IMEventListener;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;

import f.e.a.a.m;

public class LivePageContentView extends ConstraintLayout implements ILiveBottomActionListener,
        LivePageChatView.OnLiveChatCusMsgInterface, ILiveInputTextSendListener{
    private static final String TAG = "LivePageContentView --- >";
    private LiveFragmentPageContentBinding binding;
    private SocialBusinessService socialBusinessService;
    private String roomId;
    private String activityId;
    private LiveInfoModel liveInfoModel;
    // 供直播像父容器提供的方法接口
    private ILiveToolInterface iLiveToolInterface;
    // 直播聊天管理类
    private LiveChatManager liveChatManager;
    // 是否被踢下线了
    private boolean isForceOffline = false;

    public LivePageContentView(@NonNull Context context) {
        super(context);
        initView();
    }

    public LivePageContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LivePageContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 确认重新登录，刷新im
     */
    private void onImLoginConfirm(WwdzCommonDialog dialog){
        // Does nothing when no parent interface has been set.
        if (iLiveToolInterface != null) {
            iLiveToolInterface.refreshIm();
        }
    }

    /**
     * 申请加入群组
     */
    private void applyJoinGroup(){
        if (liveChatManager != null) {
            liveChatManager.applyJoinGroup(null);
        }
    }

    /**
     * 检查im是否已登录
     */
    private boolean checkImLogin(){
        // Returns false whenever the chat manager has not been created yet.
        return liveChatManager != null && liveChatManager.checkImLogin();
    }

    /**
     * 检查im登录信息
     */
    private void checkLogin(){
        // Requires liveChatManager to exist, which initLiveChat ensures before calling; the group
        // id is set first so the join uses the current roomId.
        liveChatManager.setGroupId(roomId);
        log("是否登录：" + checkImLogin());
        // Both branches end in applyJoinGroup, but in the login branch the join waits for login
        // success, and a login error skips the join entirely.
        if(checkImLogin()){
            liveChatManager.toLiveImLogin(new ICallBack() {
                @Override
                public void onError(String module, int code, String errInfo) {
                    LivePageContentView.this.log("登录失败(模块：" + module + "；错误码：" + code + "；错误信息：" + errInfo + ")");
                }

                @Override
                public void onSuccess(Object data) {
                    applyJoinGroup();
                }
            });
        } else{
            applyJoinGroup();
        }
    }

    private void initView(){
        binding = LiveFragmentPageContentBinding.inflate(LayoutInflater.from(getContext()),this,true);

        // May be null, which liveShare checks before sharing.
        socialBusinessService = ServiceUtil.getSocialBusinessService();

        setListener();
    }

    /**
     * 打开输入对话框
     */
    private void openInputDialog(){
        LiveDialogUtil.showInputMsgDialog(getContext(),this);
    }

    /**
     * 发送信息
     */
    private void sendMsg(String msg){
        if(liveChatManager != null) {
            // The text is added to the chat list only from the success callback, so a failed send
            // leaves the list unchanged.
            liveChatManager.sendCustomMessage(msg, new LiveChatManager.Callback() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess(Object... args) {
                    if (args != null) {
                        for (Object obj : args) {
                            if (obj != null) {
                                // Each non-null result is treated as a TIMMessage and echoed only
                                // when its conversation peer equals roomId, using the locally
                                // typed text and the sender's nickname.
                                TIMMessage message = (TIMMessage) obj;
                                TIMConversation conversation = message.getConversation();
                                if (conversation != null && conversation.getPeer().equals(roomId)) {
                                    addTextMsg(message.getSenderNickname(), msg);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 设置聊天区域高度
     */
    private void setChatLayoutH(boolean hasListener){
        // The measured height is raised to at least the value returned by m.a(250.0F); for
        // example, a measured 300 against a minimum of 500 gives 500, and the bottom-bar height is
        // then added.
        int chatHeight = binding.viewLiveContentChat.getHeight();
        int defaultHeight = m.a(250.0F);
        chatHeight = chatHeight < defaultHeight ? defaultHeight : chatHeight;
        // 返回底部输入栏目指定的高度
        chatHeight += m.a(50.0F);

        AnimatorSet animSetXY = new AnimatorSet();
        ObjectAnimator y = ObjectAnimator.ofFloat(binding.viewLiveContentChat,
                "translationY", hasListener ? -chatHeight : 0.0F);
        animSetXY.playTogether(y);
        animSetXY.setDuration(300L);
        animSetXY.start();
    }

    /**
     * 处理直播自定义消息（在线人数）
     */
    private void setCusLiveMsgData(IMCusMsg bean) {
        // Any other type is ignored, and a null or unparsable body leaves the watch count
        // unchanged.
        if ("1003".equals(bean.getType())) {
            if (bean.getBody() != null) {
                CusLiveRoomNumBean cusBean = WwdzGsonUtils.getBean(bean.getBody(), CusLiveRoomNumBean.class);
                if (cusBean != null) {
                    binding.viewLiveContentTop.setWatchNum(cusBean.getWatchNumStr());
                }
            }
        }
    }

    private void setListener(){
        // Registers this view for bottom-bar actions and for custom chat messages.
        binding.viewLiveContentBottom.setLiveBottomActionListener(this);
        binding.viewLiveContentChat.setOnLiveChatCusMsgInterface(this);
    }

    private void log(String content){
    }

    public void addTextMsg(String nickName,String msg){
        binding.viewLiveContentChat.setTextMsg(nickName,msg);
    }

    public LiveChatManager getLiveChatManager() {
        return liveChatManager;
    }

    public LivePageChatView getLiveChatView(){
        return binding.viewLiveContentChat;
    }

    /**
     * 初始化直播聊天消息
     */
    public void initLiveChat() {
        // The flag is reset so a fresh session starts without the device-conflict prompt.
        isForceOffline = false;
        // 初始化直播聊天管理类
        if(liveChatManager == null){
            // The manager is created once and reused on later calls.
            liveChatManager = new LiveChatManager(getContext());
        }
        // 查看登录状态
        checkLogin();
        // 清空本地缓存数据
        binding.viewLiveContentChat.clearMsgData(true);
        // 设置房间id
        binding.viewLiveContentChat.setRoomId(roomId);
        // 消息滑动到底部
        binding.viewLiveContentChat.msgScrollToBottom();
        // 监听tim消息
        liveChatManager.onNewMsgListener(new IMEventListener() {
            @Override
            public void onForceOffline() {
                super.onForceOffline();
                // After this, sendInputMsg shows the other-device relogin prompt instead of
                // opening the input dialog.
                isForceOffline = true;
                LiveChatManager.log("被踢下线了");
            }

            @Override
            public void onNewMessage(V2TIMMessage message) {
                super.onNewMessage(message);
                LiveChatManager.log("新消息来了-->【消息类型："+message.getElemType() + ";消息id："+message.getMsgID()+"】");
                // 获取到新消息后，设置聊天数据
                binding.viewLiveContentChat.setChatData(message);
            }
        });
    }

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
        // Passes the parent's interface so tool-dialog choices reach LiveHomePageView; it is null
        // if setLiveToolInterface was never called.
        LiveDialogUtil.showLiveToolDialog(getContext(),iLiveToolInterface);
    }

    @Override
    public void liveShare() {
        if(socialBusinessService != null) {
            // The share image stays empty when setLiveData has not been called yet.
            String fromImg = "";
            if (liveInfoModel != null) {
                fromImg = liveInfoModel.getShareImg();
            }
            socialBusinessService.liveShare(getContext(), activityId, fromImg);
        }
    }

    @Override
    public void onChatCusMsg(IMCusMsg bean) {
        // Called by the chat view through the interface registered in setListener.
        setCusLiveMsgData(bean);
    }

    @Override
    public void onTextSend(String msg) {
        log("发送的消息：" + msg);
        sendMsg(msg);
    }

    /**
     * 离开im群组
     */
    public void quitTIMGroup(LiveChatManager.Callback callback) {
        if (liveChatManager != null) {
            liveChatManager.quitTIMGroup(callback);
        }
    }

    @Override
    public void sendInputMsg() {
        // im可用时打开输入框，否则弹出对话框，让用户可以重连im
        if (!checkImLogin() && !isForceOffline) {
            openInputDialog();
        } else {
            String content;
            if (isForceOffline) {
                content = "当前帐号在另外一台设备登录，是否重新登录？";
            } else {
                content = "当前im帐号登录异常，是否重新登录？";
            }
            WwdzCommonDialog.newInstance()
                    .setContent(content)
                    .setLeftAction("取消")
                    .setCommonAction("确定")
                    .setCommonActionListener(this::onImLoginConfirm)
                    .show(getContext());
        }
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setLiveData(LiveInfoModel liveInfoModel) {
        // liveInfoModel is dereferenced, so it must not be null; the roomId set here is the one
        // initLiveChat later joins.
        this.liveInfoModel = liveInfoModel;
        // 设置房间号
        setRoomId(liveInfoModel.getRoomId());
        // 设置信息
        binding.viewLiveContentTop.setLiveTopData(liveInfoModel);
    }

    public void setLiveToolInterface(ILiveToolInterface iLiveToolInterface) {
        this.iLiveToolInterface = iLiveToolInterface;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
