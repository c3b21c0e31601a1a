/*
 * Wraps the IM SDK's group chat calls for one live room: joining, quitting, sending text, fetching
 * the user's own profile, and passing on IM events. The public methods post their work to the main
 * handler. The private methods then call the TIM managers with the groupId stored by setGroupId,
 * so setGroupId has to be called before join, quit or send. Results go back through Callback, and
 * join, quit and send failures are also reported to ExceptionUploadUtil. onNewMsgListener stores
 * one outside listener and registers the single internal imEventListener with TUIKitImpl; destroy
 * unregisters it.
 */
package com.torbenia.wwdz.live.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.service.ICallBack;
import com.torbenia.wwdz.common.service.ServiceUtil;
import com.torbenia.wwdz.common.utils.ExceptionUploadUtil;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.message.uikit.TUIKit;
import com.torbenia.wwdz.message.uikit.TUIKitImpl;
import com.torbenia.wwdz.message.uikit.base.IMEventListener;

public class LiveChatManager {
    private final Context mContext;
    /**
     * Read when the posted task runs, not when the public method is called, so changing it in
     * between redirects a pending join, quit or send.
     */
    private String groupId;
    private static final String TAG = "LiveChatManager --- >";
    /**
     * Only one outside listener is held; each onNewMsgListener call replaces it.
     */
    private IMEventListener listener;

    /**
     * On success the caller is notified first, and then the local group conversation is deleted.
     */
    private void quitGroup(final Callback callback) {
        TIMGroupManager.getInstance().quitGroup(groupId, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                ExceptionUploadUtil.addCusException(TAG, "退出群聊失败（code:" + code + ";errInfo:" + desc + "）");
                log("退出群聊失败（code:" + code + ";errInfo:" + desc + "）");
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                log("退出群聊成功");
                if (callback != null) {
                    callback.onSuccess();
                }
                // Any exception from the delete is swallowed, so it cannot escape the SDK callback
                // after success has already been reported.
                try {
                    TIMManager.getInstance().deleteConversation(TIMConversationType.Group, groupId);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * onSuccess gets no args for join and quit, the sent TIMMessage for send, and the
     * TIMUserProfile for getSelfProfile.
     */
    public interface Callback {
        void onSuccess(Object... args);

        void onError(int errorCode, String errorMsg);
    }

    public static void log(String msg) {
    }

    /**
     * A single fixed instance, so it can be removed by identity; listener is read at event time,
     * so events that arrive while no listener is set stop after the super call.
     */
    private final IMEventListener imEventListener = new IMEventListener(){
        @Override
        public void onForceOffline() {
            super.onForceOffline();
            if(listener != null){
                listener.onForceOffline();
            }
        }

        @Override
        public void onNewMessage(V2TIMMessage msg) {
            super.onNewMessage(msg);
            if(listener != null){
                listener.onNewMessage(msg);
            }
        }
    };

    public LiveChatManager(Context context) {
        // Keeping only the application context means this object does not hold the passed-in
        // Context, such as an Activity, alive.
        mContext = context.getApplicationContext();
    }


    private void joinGroup(final Callback callback) {
        // The join request always sends the same fixed reason text.
        TIMGroupManager.getInstance().applyJoinGroup(groupId, "who care?", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                ExceptionUploadUtil.addCusException(TAG, "加入群聊失败（code:" + code + ";errInfo:" + desc + "）");
                log("加入群聊失败（code:" + code + ";errInfo:" + desc + "）");
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                log("加入群聊成功");
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Builds a message with one text element and sends it to the group conversation named by
     * groupId.
     */
    private void sendTextMessage(final String msg, final Callback callback) {

        TIMMessage timMessage = new TIMMessage();
        //添加消息
        TIMTextElem elem = new TIMTextElem();
        elem.setText(msg);
        timMessage.addElement(elem);

        TIMManager.getInstance()
                .getConversation(TIMConversationType.Group, groupId)
                .sendMessage(timMessage, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        ExceptionUploadUtil.addCusException(TAG, "消息发送失败--输入文案:" + msg + "(错误码：" + code + "；错误信息：" + desc + ")");
                        log("消息发送失败--输入文案:" + msg + "(错误码：" + code + "；错误信息：" + desc + ")");
                        // The toast is chosen by code: 10017 shows a fixed muted text; 10016 or
                        // any code from 120001 to 130000 shows desc, or a fixed sensitive-content
                        // text when desc is empty; any other code shows the raw code and desc.
                        if (code == 10017) {
                            ToastUtil.showToast("您已被禁言，发送失败！");
                        } else if (code == 10016 || (code >= 120001 && code <= 130000)) {
                            ToastUtil.showToast(TextUtils.isEmpty(desc) ? "发送失败, 内容包含敏感词！" : desc);
                        } else {
                            ToastUtil.showToast("消息发送失败【错误码：" + code + "；错误信息：" + desc + "】");
                        }
                        if (callback != null) {
                            callback.onError(code, desc);
                        }
                    }

                    @Override
                    public void onSuccess(TIMMessage timMessage) {
                        log("消息发送成功：" + timMessage);
                        if (callback != null) {
                            callback.onSuccess(timMessage);
                        }
                    }
                });
    }

    /**
     * Login is delegated wholly to the message service; the result arrives on iCallBack.
     */
    public void toLiveImLogin(ICallBack iCallBack) {
        ServiceUtil.getMessageService().autoImLogin(iCallBack);
    }

    public void quitTIMGroup(Callback callback) {
        // Posting means the call returns at once, and the SDK call starts later on the main
        // thread.
        AppUtil.get().getMainHandler().post(() -> quitGroup(callback));
    }

    public void applyJoinGroup(Callback callback) {
        AppUtil.get().getMainHandler().post(() -> joinGroup(callback));
    }

    public void sendCustomMessage(final String customText, Callback callback) {
        AppUtil.get().getMainHandler().post(() -> sendTextMessage(customText, callback));
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Removing before adding keeps repeated calls from registering imEventListener twice.
     */
    public void onNewMsgListener(IMEventListener listener) {
        this.listener = listener;
        removeIMEventListener();
        TUIKitImpl.addIMEventListener(imEventListener);
    }

    private void removeIMEventListener() {
        TUIKitImpl.removeIMEventListener(imEventListener);
    }

    /**
     * Only unregisters from TUIKitImpl; the stored outside listener and groupId stay set.
     */
    public void destroy() {
        removeIMEventListener();
    }

    public boolean checkImLogin() {
        // Returns true exactly when TUIKit reports the logout status.
        return TUIKit.getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGOUT;
    }

    /**
     * Same posting pattern as the other public calls, but failures here are only logged, not
     * uploaded.
     */
    public void getSelfProfile(final Callback callback) {
        AppUtil.get().getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {
                    @Override
                    public void onError(int code, String desc) {
                        log("获取自己资料失败（code:" + code + ";errInfo:" + desc + "）");
                        if (callback != null) {
                            callback.onError(code, desc);
                        }
                    }

                    @Override
                    public void onSuccess(TIMUserProfile timUserProfile) {
                        log("获取自己资料成功:" + timUserProfile);
                        if (callback != null) {
                            callback.onSuccess(timUserProfile);
                        }
                    }
                });
            }
        });
    }
}
