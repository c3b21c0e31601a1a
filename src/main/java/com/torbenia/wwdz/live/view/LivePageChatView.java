/*
 * Shows the chat list of a live room and bridges it to an IM group through LiveChatManager.
 * setRoomId must come before initLiveChat, which creates or reuses the manager, logs in or joins
 * the group for that room, empties the list and registers a listener. Each incoming message is
 * filtered by room and by repeat id in setChatData. Text messages and local notices all pass
 * through setItemChatData, which appends one row to the adapter via a staging list and then either
 * scrolls to the bottom or counts an unread message. A scroll listener decides which of the two
 * happens by tracking whether the list rests at its bottom.
 */
package com.torbenia.wwdz.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.torbenia.wwdz.common.service.ICallBack;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.live.adapter.LiveChatRoomAdapter;
import com.torbenia.wwdz.live.databinding.LiveViewChatPageContentBinding;
import com.torbenia.wwdz.live.model.LiveIdentity;
import com.torbenia.wwdz.live.model.chat.LiveChatBaseModel;
import com.torbenia.wwdz.live.model.chat.LiveChatBulletinModel;
import com.torbenia.wwdz.live.model.chat.LiveChatClearScreenModel;
import com.torbenia.wwdz.live.model.chat.LiveChatTextModel;
import com.torbenia.wwdz.live.model.chat.LiveChatType;
import com.torbenia.wwdz.live.sdk.LiveChatManager;
import com.torbenia.wwdz.message.custom.bean.IMCusMsg;
import com.torbenia.wwdz.message.uikit.base.IMEventListener;
import com.torbenia.wwdz.message.utils.IMCusMsgConstants;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LivePageChatView extends ConstraintLayout {

    private LiveViewChatPageContentBinding binding;
    /**
     * Staging list emptied before each append, so it carries just one row into the adapter; the
     * adapter holds the displayed history.
     */
    private final List<LiveChatBaseModel> liveChatBaseModels = new ArrayList<>();
    private LiveChatRoomAdapter liveChatRoomAdapter;
    private boolean autoScrollImList = true;//控制是否自动滚到底部
    private int unBottomMsgCount = 0;//未滚动到底部时，收到的消息
    private LiveIdentity liveIdentity = LiveIdentity.USER_IDENTITY;
    private OnLiveChatCusMsgInterface onLiveChatCusMsgInterface;
    private String roomId;
    private boolean isForceOffline = false;
    /**
     * Id of the last handled message; only a repeat of that one id is dropped, not older ones.
     */
    private String curMsgId = "";
    private LiveChatManager liveChatManager;

    public LivePageChatView(@NonNull Context context) {
        super(context);
        initView();
    }

    public LivePageChatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LivePageChatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void onUnreadNumClick(View view) {
        msgScrollToBottom();
    }

    private void applyJoinGroup() {
        if (liveChatManager != null) {
            //加入聊天室
            liveChatManager.applyJoinGroup(null);
        }
    }

    private void scrollListToBottom() {
        // Nothing to scroll on an empty list, and the unread badge is left as it is.
        if (liveChatRoomAdapter == null || liveChatRoomAdapter.getItemCount() <= 0) {
            return;
        }
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvLiveChat.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            // Scroll to the bottom.
            layoutManager.scrollToPositionWithOffset(liveChatRoomAdapter.getItemCount() - 1, 0);
            binding.tvLiveChatUnreadNum.setVisibility(GONE);
            autoScrollImList = true;
            unBottomMsgCount = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean checkImLogin() {
        return liveChatManager != null && liveChatManager.checkImLogin();
    }

    /**
     * 检查登录
     */
    private void checkLogin() {
        // Needs liveChatManager to exist, as initLiveChat ensures; the group id is set from roomId
        // before any login or join uses it.
        liveChatManager.setGroupId(roomId);
        LiveChatManager.log("是否登录：" + checkImLogin());
        // When checkImLogin is true the IM login runs first and the group is joined only on
        // success, while a failure is only logged and no join follows; otherwise the group is
        // joined directly.
        if (checkImLogin()) {
            //去登录im
            liveChatManager.toLiveImLogin(new ICallBack() {
                @Override
                public void onError(String module, int errCode, String errMsg) {
                    LiveChatManager.log("登录失败(模块：" + module + "；错误码：" + errCode + "；错误信息：" + errMsg + ")");
                }

                @Override
                public void onSuccess(Object data) {
                    applyJoinGroup();
                }
            });
        } else {
            applyJoinGroup();
        }
    }

    /**
     * Above 1000 rows only the last 400, the newest, are kept; e.g. 1001 rows become rows 601 to
     * 1000. The copy is taken before subList so clearing the adapter leaves the kept rows intact.
     */
    private void trimChatData() {
        if (liveChatRoomAdapter != null && liveChatRoomAdapter.getDataList() != null && liveChatRoomAdapter.getDataList().size() > 1000) {
            int size = liveChatRoomAdapter.getDataList().size();
            List<LiveChatBaseModel> newList = new ArrayList<>(liveChatRoomAdapter.getDataList()).subList(size - 400, size);
            liveChatRoomAdapter.cleanData();
            liveChatRoomAdapter.addData(newList);
        }
    }

    private void initView() {
        binding = LiveViewChatPageContentBinding.inflate(LayoutInflater.from(getContext()), this, true);
        liveChatRoomAdapter = new LiveChatRoomAdapter(getContext());
        binding.rvLiveChat.setAdapter(liveChatRoomAdapter);
        binding.rvLiveChat.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvLiveChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once scrolling stops, canScrollVertically(1) tells whether more content lies
                // below: if so the user rests above the bottom and new rows only raise the badge;
                // if not, the list is at the bottom, so the badge is cleared and auto-scroll
                // resumes.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //列表已停止
                    if (binding.rvLiveChat.canScrollVertically(1)) {
                        autoScrollImList = false;
                    } else {
                        binding.tvLiveChatUnreadNum.setVisibility(GONE);
                        autoScrollImList = true;
                        unBottomMsgCount = 0;
                    }
                } else {
                    // Dragging or settling also turns auto-scroll off, so incoming rows do not
                    // move the list while it is in motion.
                    autoScrollImList = false;
                }
            }
        });
        binding.tvLiveChatUnreadNum.setOnClickListener(this::onUnreadNumClick);

        // Only the staging list is cleared here; the adapter is not touched.
        clearMsgData();
    }

    private void refreshItemChatData() {
        if (liveChatBaseModels != null && liveChatBaseModels.size() > 0) {
            // With the single row setItemChatData leaves here, reversing changes nothing; a longer
            // staging list would be appended newest first.
            Collections.reverse(liveChatBaseModels);
            if (liveChatRoomAdapter != null) {
                liveChatRoomAdapter.addData(liveChatBaseModels);
            }
        }
    }

    /**
     * 安全检测 List 长度
     */
    private void safeCheckImListSize() {
        // Posting defers the trim to the view's message queue, so it runs after the current append
        // rather than before it.
        post(() -> trimChatData());
    }

    private void setClearScreenMsg() {
        // Empties both the staging list and the adapter, then rebuilds the list as the bulletin
        // row followed by the clear notice.
        clearMsgData(true);
        setBulletinMsg();
        LiveChatClearScreenModel liveChatClearScreenModel = new LiveChatClearScreenModel();
        liveChatClearScreenModel.setLiveChatType(LiveChatType.CHAT_CLEAR_SCREEN);
        liveChatClearScreenModel.setMsg("主播清除了聊天记录");
        setItemChatData(liveChatClearScreenModel);
    }

    public void clearMsgData() {
        clearMsgData(false);
    }

    public LiveChatManager getLiveChatManager() {
        return liveChatManager;
    }

    public void initLiveChat() {
        // On repeat calls the manager is reused, while the offline flag, the list and the message
        // listener are set anew.
        isForceOffline = false;
        if (liveChatManager == null) {
            liveChatManager = new LiveChatManager(getContext());
        }
        checkLogin();
        clearMsgData(true);
        msgScrollToBottom();
        liveChatManager.onNewMsgListener(new IMEventListener() {
            @Override
            public void onForceOffline() {
                super.onForceOffline();
                isForceOffline = true;
                LiveChatManager.log("被踢下线了");
            }

            @Override
            public void onNewMessage(V2TIMMessage msg) {
                super.onNewMessage(msg);
                try {
                    // curMsgId starts empty, but once a message with a null id is stored, equals
                    // throws; the exception is logged and that message is still handled.
                    if (curMsgId.equals(msg.getMsgID())) return;
                } catch (Exception e) {
                    LiveChatManager.log("新消息来了-->异常咯【" + e + "】");
                }
                curMsgId = msg.getMsgID();
                LiveChatManager.log("新消息来了-->【消息类型：" + msg.getElemType() + ";消息id：" + msg.getMsgID() + "】");
                setChatData(msg);
            }
        });
    }

    public boolean isForceOffline() {
        return isForceOffline;
    }

    /**
     * 将 RecyclerView 定位到底部。
     */
    public void msgScrollToBottom() {
        // Posted, so the scroll runs after the caller's append has finished and uses the final
        // item count.
        post(this::scrollListToBottom);
    }

    //退出IM聊天室
    public void quitTIMGroup(LiveChatManager.Callback callback) {
        // Without a manager nothing happens and the callback is never called.
        if (liveChatManager != null) {
            liveChatManager.quitTIMGroup(callback);
        }
    }

    public void sendMsg(String text, final LiveChatManager.Callback callback) {
        // As with quitting, no manager means the text is not sent and the callback is never
        // called.
        if (liveChatManager != null) {
            liveChatManager.sendCustomMessage(text, callback);
        }
    }

    //设置系统公告
    public void setBulletinMsg() {
        LiveChatBulletinModel liveChatBulletinModel = new LiveChatBulletinModel();
        liveChatBulletinModel.setBulletinMsg("收藏集市直播倡导文明直播，诚信交易，将会对内容进行24小时在线巡查。任何传播违法、违规、低俗、暴力等不良信息将会封停账号");
        liveChatBulletinModel.setLiveChatType(LiveChatType.CHAT_BULLETIN);
        // Goes through the same append path as chat rows, so it also scrolls or raises the unread
        // badge.
        setItemChatData(liveChatBulletinModel);
    }

    public void setChatData(V2TIMMessage msg) {
        // Drops the message when WwdzCommonUtils.isNotEmpty rejects it, when no room id is set, or
        // when it belongs to another group; element types other than text and custom are ignored.
        if (!WwdzCommonUtils.isNotEmpty(msg) || TextUtils.isEmpty(roomId) || !roomId.equals(msg.getGroupID())) return;

        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            V2TIMTextElem textElem = msg.getTextElem();
            String content = textElem.getText();
            setTextMsg(msg.getNickName(), content);
        } else if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            IMCusMsg cusMsg = IMCusMsgConstants.getIMCusMsg(msg.getCustomElem());
            LiveChatManager.log("直播间自定义消息 --- > 类型：" + cusMsg.getType());
            // Every custom message reaches the listener, including type 2220, before that type
            // clears the chat.
            if (onLiveChatCusMsgInterface != null) {
                onLiveChatCusMsgInterface.onChatCusMsg(cusMsg);
            }
            if ("2220".equals(cusMsg.getType())) {
                //主播清空了聊天记录
                setClearScreenMsg();
            }
        }
    }

    private String imGroupId;

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }

    public void setItemChatData(LiveChatBaseModel liveChatBaseModel) {
        // Order matters: the posted trim runs after this append, the staging list is emptied so
        // only this row is appended, and only then is auto-scroll or the badge applied.
        safeCheckImListSize();
        clearMsgData();
        LogUtils.e("添加之前：" + liveChatBaseModels.size());
        liveChatBaseModels.add(liveChatBaseModel);
        LogUtils.e("添加之后：" + liveChatBaseModels.size());
        refreshItemChatData();
        if (autoScrollImList) {
            msgScrollToBottom();
        } else {
            unBottomMsgCount += 1;
            binding.tvLiveChatUnreadNum.setVisibility(VISIBLE);
            // The display caps at 99: the hundredth unseen row shows 99+条新消息, the fifth shows
            // 5条新消息.
            binding.tvLiveChatUnreadNum.setText((unBottomMsgCount > 99 ? "99+" : unBottomMsgCount) + "条新消息");
        }
    }

    public void setLiveIdentity(LiveIdentity liveIdentity) {
        this.liveIdentity = liveIdentity;
    }

    public void setOnLiveChatCusMsgInterface(OnLiveChatCusMsgInterface onLiveChatCusMsgInterface) {
        this.onLiveChatCusMsgInterface = onLiveChatCusMsgInterface;
    }

    /**
     * Must be set before initLiveChat: it becomes the IM group id and is the filter every incoming
     * message is matched against.
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setTextMsg(String nickName, String msg) {
        LiveChatTextModel liveChatTextModel = new LiveChatTextModel();
        liveChatTextModel.setUnick(nickName);
        liveChatTextModel.setMsg(msg);
        liveChatTextModel.setLiveChatType(LiveChatType.CHAT_TEXT);
        setItemChatData(liveChatTextModel);
    }

    public void clearMsgData(boolean cleanByAdapter) {
        if (liveChatBaseModels != null) {
            liveChatBaseModels.clear();
        }
        // With false only the staging list is emptied and visible rows stay; true also empties the
        // adapter.
        if (cleanByAdapter && liveChatRoomAdapter != null) {
            liveChatRoomAdapter.cleanData();
        }
    }

    /**
     * Receives each parsed custom message that belongs to the current room.
     */
    public interface OnLiveChatCusMsgInterface {
        void onChatCusMsg(IMCusMsg msg);
    }
}
