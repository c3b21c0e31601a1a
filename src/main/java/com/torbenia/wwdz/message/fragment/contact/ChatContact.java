/*
 * Holds the chat screen's contract: a view that can toggle the send-order action, and a presenter
 * that drives the chat. Present receives the binding, target user id and top-card content through
 * setters, and these must be set first, since the other methods read binding and toUserId without
 * checks. getUsersInfo fetches the partner's IM profile and, on any outcome, calls initChatView,
 * which wires the chat layout's title bar, message list, top card and input panel.
 * enabledSendOrderAction queries the backend's recent record; it toggles the order action, fills
 * the top card and stores recordModel for the send-order dialog. New custom buy messages and
 * finished order sends run that query again.
 */
package com.torbenia.wwdz.message.fragment.contact;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.dialog.WwdzBaseBottomDialog;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.message.R;
import com.torbenia.wwdz.message.custom.bean.CusMsgOBuyBean;
import com.torbenia.wwdz.message.custom.dialog.SendOrderDialog;
import com.torbenia.wwdz.message.databinding.MessageFragmentChatBinding;
import com.torbenia.wwdz.message.model.RecentlyRecordModel;
import com.torbenia.wwdz.message.service.IMessageService;
import com.torbenia.wwdz.message.uikit.dialog.ChatMoreDialog;
import com.torbenia.wwdz.message.uikit.modules.chat.base.ChatInfo;
import com.torbenia.wwdz.message.uikit.modules.chat.layout.message.MessageLayout;
import com.torbenia.wwdz.message.uikit.modules.contact.ContactItemBean;
import com.torbenia.wwdz.message.uikit.modules.message.MessageInfo;
import com.torbenia.wwdz.message.uikit.utils.TUIKitLog;
import com.torbenia.wwdz.message.utils.IMCusMsgConstants;
import com.torbenia.wwdz.message.wedgit.FileDownloadUtil;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzFastClickUtils;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ChatContact {
    /**
     * The view side needs only IBaseView plus the send-order toggle.
     */
    public interface IView extends IBaseView {
        /**
         * 面板按钮启用
         * @param enable
         */
        void setSendOrderActionEnabled(boolean enable);
    }

    /**
     * The setters store state that network, IM and click callbacks read later; destroy needs the
     * binding still set.
     */
    public static class Present extends BasePresent<IView> {
        private static final String TAG = "Present";
        private String toUserId;
        private String content;
        private MessageFragmentChatBinding binding;
        /**
         * Holds the latest non-empty recent record; it stays null until enabledSendOrderAction
         * succeeds with data, and then it prefills the send-order dialog.
         */
        private RecentlyRecordModel recordModel;

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }

        public void setBinding(MessageFragmentChatBinding binding) {
            this.binding = binding;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void destroy() {
            // Leaves the chat, then cancels the downloads tagged "IMDownload".
            binding.chatLayout.exitChat();
            FileDownloadUtil.get().cancelAll("IMDownload");
        }

        /**
         * 标记已读
         */
        public void imMarkRead() {
            Map<String, Object> map = new HashMap<>();
            // The backend marks read by the target user id.
            map.put("toUserId", toUserId);
            // Both callbacks are empty, so marking read is fire-and-forget and failures go
            // unreported.
            WwdzServiceManager.getInstance().create(IMessageService.class)
                    .markRead(map).subscribe(new WwdzObserver<WwdzNetResponse<Object>>(AppUtil.get().getApplication()) {
                @Override
                public void onSuccess(@NonNull WwdzNetResponse<Object> response) {
                }

                @Override
                public void onFailure(WwdzNetErrorType errorType, @Nullable WwdzNetResponse<Object> response) {

                }
            });
        }

        /**
         * 面板启用
         */
        public void enabledSendOrderAction() {
            Map<String, Object> map = new HashMap<>();
            // The target user id is sent under the key "fromIdUrl".
            map.put("fromIdUrl", toUserId);
            WwdzServiceManager.getInstance().create(IMessageService.class)
                    .recently(map).subscribe(new WwdzObserver<WwdzNetResponse<RecentlyRecordModel>>(AppUtil.get().getApplication()) {
                @Override
                public void onSuccess(@NonNull WwdzNetResponse<RecentlyRecordModel> response) {
                    // If the view is already detached when the response arrives, it is ignored.
                    IView view = getV();
                    if (view == null) {
                        return;
                    }
                    // Example: null or empty data disables the action and skips toDispatch, so
                    // recordModel keeps its previous value; non-empty data enables the action and
                    // refreshes the card.
                    view.setSendOrderActionEnabled(WwdzCommonUtils.isNotEmpty(response.getData()));
                    if (WwdzCommonUtils.isNotEmpty(response.getData())){
                        toDispatch(response.getData());
                    }

                }

                @Override
                public void onFailure(WwdzNetErrorType errorType, @Nullable WwdzNetResponse<RecentlyRecordModel> response) {
                    IView view = getV();
                    if (view == null) {
                        return;
                    }
                    // Any failure disables the action, but it leaves recordModel and the top card
                    // unchanged.
                    view.setSendOrderActionEnabled(false);
                }
            });
        }

        /**
         * 获取用户信息
         */
        public void getUsersInfo() {

            // chatInfo is created before the request and captured by both callbacks, so both paths
            // build the view with at least the id.
            final ChatInfo chatInfo = new ChatInfo();
            // 获取 toUserId 信息

            chatInfo.setId(toUserId);

            // 更新昵称信息
            ArrayList<String> users = new ArrayList<>();
            // The profile is requested for a one-element list holding only the target id.
            users.add(toUserId);
            final ContactItemBean contactItemBean = new ContactItemBean();
            contactItemBean.setFriend(false);
            // On error, the chat view is built with the id only. On success, the nickname is set
            // only when exactly one profile comes back.
            V2TIMManager.getInstance().getUsersInfo(users, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                @Override
                public void onError(int code, String desc) {
                    // The error is only logged, and the chat view is still built without a name.
                    TUIKitLog.e(TAG, "loadUserProfile err code = " + code + ", desc = " + desc);
                    initChatView(chatInfo);
                }

                @Override
                public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                    // Any result other than exactly one profile builds the chat view with the id
                    // only.
                    if (v2TIMUserFullInfos == null || v2TIMUserFullInfos.size() != 1) {
                        initChatView(chatInfo);
                        return;
                    }

                    V2TIMUserFullInfo v2TIMUserFullInfo = v2TIMUserFullInfos.get(0);

                    TUIKitLog.e(TAG, "取到的用户信息：" + v2TIMUserFullInfo+"；/chatInfo："+chatInfo);
                        // The nickname becomes the chat name before the view is built.
                        chatInfo.setChatName(v2TIMUserFullInfo.getNickName());
                        initChatView(chatInfo);


                }
            });
        }

        /**
         * 展示 chatView
         * @param info
         */
        private void initChatView(ChatInfo info) {
            // initDefault runs before any other chat layout setup.
            binding.chatLayout.initDefault();
            // Route content fills the top card only when non-empty; an empty or null string leaves
            // the card's default data.
            if (!TextUtils.isEmpty(content)) {
                binding.chatLayout.getTopCardView().setData(content);
            }

            // Tapping the top card leads to the same order flow as the input panel's more action.
            binding.chatLayout.getTopCardView().setChatTopCardInterface(Present.this::sendOrderFromTopCard);

            // The title bar's right icon is shown and replaced with the more-functions icon, which
            // opens ChatMoreDialog.
            ViewUtil.showHideView(binding.chatLayout.getTitleBar().getRightIcon(), true);
            binding.chatLayout.getTitleBar().setRightIcon(R.drawable.icon_chat_more_func);
            binding.chatLayout.getTitleBar().getRightIcon().setOnClickListener(Present.this::showMoreDialog);
            binding.chatLayout.setChatInfo(info);
            binding.chatLayout.getTitleBar().setOnLeftClickListener(Present.this::onLeftClick);
            // Every new message from the chat manager is passed to onNewMessage.
            binding.chatLayout.getChatManager().setOnChatNewMsgInterface(Present.this::onNewMessage);
            binding.chatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
                @Override
                public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                    binding.chatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
                }

                @Override
                public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                    // A long click, avatar tap or resend all act on the item's MessageInfo; a null
                    // message is ignored only for avatar taps.
                    if (messageInfo == null)
                        return;
                    Bundle bundle = new Bundle();
                    // The sender id is passed to the personality page under the key "userIdUrl".
                    bundle.putString("userIdUrl", messageInfo.getFromUser());
                    JumpUrlSpliceUtil.toJumpUrl("/personal/activity/personalityIndex", bundle);

                }

                @Override
                public void onResend(View view, int position, MessageInfo messageInfo) {
                    // The stored message is sent again with the resend flag set to true.
                    binding.chatLayout.sendMessage(messageInfo, true);
                }
            });
            // The input panel's more action also leads to toSendOrder.
            binding.chatLayout.getInputLayout().setOnInputMoreClickInterface(Present.this::sendOrderFromInputMore);
        }

        /**
         * 发送信息收到
         * @param message  收到的消息
         */
        private void onNewMessage(V2TIMMessage message) {
            // Every new message marks the chat read, whatever its type.
            imMarkRead();
            // Only custom elements are inspected, and among them only the buy type triggers a
            // fresh recent-record query; every other message does nothing beyond marking read.
            switch (message.getElemType()) {
                case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                    String type = IMCusMsgConstants.getIMCusMsgType(IMCusMsgConstants.getIMCusMsg(message.getCustomElem()));
                    switch (type) {
                        case IMCusMsgConstants.CUSTOM_MSG_TYPE_O_BUY:
                            enabledSendOrderAction();
                            break;
                    }
                    break;
            }
        }

        private void sendOrderFromTopCard() {
            toSendOrder(binding.chatLayout.getContext());
        }

        /**
         * 底部面板配货
         */
        private void sendOrderFromInputMore() {
            toSendOrder(binding.chatLayout.getContext());
        }

        /**
         * 配货
         */
        private void toSendOrder(Context context) {
            Bundle b = new Bundle();
            // The dialog always gets the target user id; the goods image, title and price are
            // added only once recordModel is set.
            b.putString("userId", toUserId);
            if (recordModel != null) {
                b.putString("goodImage", recordModel.getImage());
                b.putString("goodTitle", recordModel.getTitle());
                b.putString("goodPrice", recordModel.getBuyoutPriceStr());
            }
            // The router must return a SendOrderDialog for this path, or the cast throws.
            SendOrderDialog sendOrderDialog = (SendOrderDialog) RouterUtil.get().getObject("/message/dialog/sendOrder", b);
            // Finishing an order calls back into onSendOrderDone.
            sendOrderDialog.setOnSendOrderInterface(Present.this::onSendOrderDone);
            sendOrderDialog.show(context);
        }

        /**
         * 配货成功
         */
        private void onSendOrderDone() {
            // Hides the top card if present, closes the keyboard, and queries the recent record
            // again so the action and card reflect the new state.
            if (binding.chatLayout.getTopCardView() != null) {
                binding.chatLayout.getTopCardView().setVisibility(View.GONE);
            }
            KeyboardUtils.hideSoftInput(binding.getRoot());
            enabledSendOrderAction();
        }

        /**
         * 点击其他
         * @param v 点击的 view
         */
        private void showMoreDialog(View v) {
            // Repeated fast taps are dropped before any dialog is created.
            if (WwdzFastClickUtils.filterRepeat()) return;
            WwdzBaseBottomDialog dialog = ChatMoreDialog.newInstance("");
            IView view = getV();
            // Throws if the view has already been detached.
            Objects.requireNonNull(view);
            dialog.show(view.getCtx());
        }

        /**
         * 设置顶部OB报价单 card
         */
        public void toDispatch(RecentlyRecordModel recordModel) {
            // Stored so that a later toSendOrder can prefill the dialog.
            this.recordModel =recordModel;
            CusMsgOBuyBean cusMsgOBuyBean = new CusMsgOBuyBean();
            cusMsgOBuyBean.setImage(recordModel.getImage());
            cusMsgOBuyBean.setTitle(recordModel.getTitle());
            cusMsgOBuyBean.setDesc(recordModel.getDescription());
            cusMsgOBuyBean.setBargaining(recordModel.getBargaining());
            // The card is built as a sell card addressed to the target user.
            cusMsgOBuyBean.setSell(true);
            cusMsgOBuyBean.setToUserId(toUserId);
            cusMsgOBuyBean.setBuyoutPriceStr(recordModel.getBuyoutPriceStr());
            cusMsgOBuyBean.setBargaining(recordModel.getBargaining());
            // The bean is serialised to JSON and, when non-empty, replaces whatever content the
            // top card showed.
            String content = WwdzGsonUtils.toJson(cusMsgOBuyBean);
            if (!TextUtils.isEmpty(content)) {
                binding.chatLayout.getTopCardView().setData(content);
            }
        }

        /**
         * 点击左键
         * @param v   点击的 view
         */
        private void onLeftClick(View v) {
            // The activity is finished only while a view is attached.
            if (getV() != null) {
                getV().finishAct();
            }
        }
    }
}
