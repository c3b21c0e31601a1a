/*
 * Sets up the Qiyu (Unicorn) customer service SDK and opens its chat screen with a routing group,
 * an optional product card, session options and the current user's profile. open7Ykf checks the
 * network, initializes through initWy7y, fills ConsultSource and YSFUserInfo, then opens the chat.
 * The shared static autoMsgDesc links the two halves: open7Ykf queues the product note, and when
 * the SDK reports a staff connection with code 200, Wy7yConnectionServiceEvent calls
 * autoSendMessage. That method sends the note 2000 ms later if the chat screen is on top.
 */
package com.torbenia.wwdz.account.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.qiyukf.unicorn.api.event.EventCallback;
import com.qiyukf.unicorn.api.event.EventProcessFactory;
import com.qiyukf.unicorn.api.event.SDKEvents;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.api.event.entry.ConnectionStaffResultEntry;
import com.qiyukf.unicorn.api.lifecycle.SessionLifeCycleOptions;
import com.qiyukf.unicorn.api.msg.MessageService;
import com.qiyukf.unicorn.api.msg.UnicornMessage;
import com.qiyukf.unicorn.api.msg.UnicornMessageBuilder;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;
import com.torbenia.wwdz.account.R;
import com.torbenia.wwdz.account.model.UserInfoModel;
import com.torbenia.wwdz.account.ui.qykf.Wy7yKfActivity;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.utils.PageStackManager;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.common.utils.UIUtil;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzThreadUtils;

import org.json.JSONObject;

import com.blankj.utilcode.util.NetworkUtils;

public class Wy7yKfUtil {
    private static final String TAG = "Wy7yKfUtil";
    /**
     * Product note queued by open7Ykf for autoSendMessage, shared across calls; empty means
     * nothing to send, and autoSendMessage resets it to empty after every attempt.
     */
    private static String autoMsgDesc = "";

    /**
     * 在[2s]后发送一条消息
     */
    private static void autoSendMessage() {
        // The check runs 2000 ms after the call, so the text is sent only if the chat screen is on
        // top at that moment.
        WwdzThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // The early return still passes through finally, so the queued text is dropped
                    // whenever another screen is on top.
                    if (!(PageStackManager.getInstance().getTopActivity() instanceof ServiceMessageActivity) || TextUtils.isEmpty(autoMsgDesc)) {
                        return;
                    }
                    String sessionId = UnicornMessageBuilder.getSessionId();
                    MessageService.sendMessage(UnicornMessageBuilder.buildTextMessage(sessionId, autoMsgDesc));
                } catch (Exception e) {

                } finally {
                    // Clearing in finally means each queued text is tried at most once, even when
                    // building or sending the message throws.
                    autoMsgDesc = "";
                }
            }
        }, 2000);
    }

    private static void handleUrlClick(String url) {
        // Empty links and any routing exception are ignored, so a bad link just does nothing.
        try {
            if (TextUtils.isEmpty(url)) {
                return;
            }

            RouterUtil.get().navigation(url);
        } catch (Exception e) {

        }

    }

    /**
     * Builds the options from current account state, such as the avatar, and calls Unicorn.init;
     * open7Ykf and both query methods call it before each use, so every call rebuilds the options.
     */
    public static void initWy7y(Context context) {
        YSFOptions options = new YSFOptions();
        options.uiCustomization = new UICustomization();
        options.uiCustomization.screenOrientation = 0;//设置聊天窗口在竖屏还是横竖屏显示
        options.uiCustomization.titleCenter = true;
        options.uiCustomization.titleBarStyle = 0;//设置聊天窗口的标题样式，暗色还是亮色，默认亮色为0，暗色为非0
        options.isPullMessageFromServer = false;
        options.isDefaultLoadMsg = false;

        options.uiCustomization.leftAvatar = UIUtil.imageToUri(R.drawable.base_icon_app_logo);
        options.uiCustomization.rightAvatar = AccountUtil.get().getAvatar();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();//从通知栏点击推送进入Activity
        options.statusBarNotificationConfig.notificationEntrance = Wy7yKfActivity.class;
        //点击链接
        options.onMessageItemClickListener = new OnMessageItemClickListener() {
            @Override
            public void onURLClicked(Context context, String url) {
                Log.d(TAG, "七鱼点击了链接消息..." + url);
                handleUrlClick(url);
            }

        };
        options.sdkEvents = new SDKEvents();
        options.sdkEvents.eventProcessFactory = new EventProcessFactory() {
            @Override
            public UnicornEventBase eventOf(int sdkEvent) {
                // Only event code 1 gets a handler, Wy7yConnectionServiceEvent; every other code
                // returns null.
                switch (sdkEvent) {
                    case 1:
                        return new Wy7yConnectionServiceEvent();
                }
                return null;
            }
        };
        long curTime = System.currentTimeMillis();
        Log.d(TAG, "七鱼开始初始化：" + curTime);
        Unicorn.init(context, "YOUR_QIYU_APP_KEY", options, new QyImageLoader(context));
        Log.d(TAG, "七鱼初始化结束：" + System.currentTimeMillis());
        Log.d(TAG, "七鱼初始化耗时：" + (System.currentTimeMillis() - curTime));
    }

    public static void open7Ykf(Context context) {
        // Uses the account's service title, and through the overload chain below the default
        // group, no product and no shop.
        open7Ykf(context, AccountUtil.get().getServiceTitle());
    }

    /**
     * Reacts to the staff connection result: a non-null entry with code 200 is logged and
     * schedules autoSendMessage, and anything else is ignored.
     */
    public static class Wy7yConnectionServiceEvent implements UnicornEventBase<ConnectionStaffResultEntry> {

        @Override
        public void onEvent(ConnectionStaffResultEntry entry, Context context, EventCallback<ConnectionStaffResultEntry> callback) {
            if (entry == null || entry.getCode() != 200) {
                return;
            }

            Log.d(TAG, "七鱼链接成功..." + entry.getCode() + " , " + WwdzGsonUtils.toJson(entry));
            autoSendMessage();
        }
    }

    public static void open7Ykf(Context context, String title) {
        open7Ykf(context, title, "");

    }

    /**
     * Each shorter overload passes empty strings for the missing arguments, which the full
     * overload treats as absent.
     */
    public static void open7Ykf(Context context, String title, String groupId) {
        open7Ykf(context, title, groupId, "", "", "", "");
    }

    public static void open7Ykf(Context context, String title, String groupId, String productTitle, String productPicture, String productNote, String productId) {
        open7Ykf(context, title, groupId, productTitle, productPicture, productNote, productId, "", "");
    }

    /**
     * Any exception here, such as a non-numeric groupId in Long.parseLong, is only logged, and the
     * chat is not opened.
     */
    public static void open7Ykf(Context context, String title, String groupId, String productTitle, String productPicture, String productNote, String productId, String shopId, String shopName) {
        try {
            // Returns silently, with no toast, when NetworkUtils.isConnected() is false.
            if (!NetworkUtils.isConnected()) {
                return;
            }
            // When the SDK is not ready, this starts initialization and asks the user to retry
            // instead of waiting.
            if (!Unicorn.isInit()) {
                initWy7y(context);
                ToastUtil.showToast("客服暂未初始化成功，请稍后再试");
                return;
            }
            initWy7y(context);
            if (TextUtils.isEmpty(title)) {
                title = AccountUtil.get().getServiceTitle();
            }

            // An empty groupId is replaced here, so the empty checks below never match. Only the
            // literal text "null" reaches setDefaultGroupId and robotFirst = true. For example,
            // groupId "" becomes the fixed id and routes with robotFirst false.
            if (TextUtils.isEmpty(groupId)) {
                groupId = "397835902";
            }

            ConsultSource source = new ConsultSource("", "", "");
            if (TextUtils.isEmpty(groupId) || "null".equals(groupId)) {
                setDefaultGroupId(source);
            } else {
                setGroupId(source, Long.parseLong(groupId));
            }
            if (TextUtils.isEmpty(groupId) || "null".equals(groupId)) {
                source.robotFirst = true;
            } else {
                source.robotFirst = false;
            }
            // The product card is attached, and its note queued, only when productTitle is neither
            // empty nor "null"; otherwise any earlier queued text is cleared.
            if (TextUtils.isEmpty(productTitle) || "null".equals(productTitle)) {
                autoMsgDesc = "";
            } else {
                ProductDetail productDetail = new ProductDetail.Builder()
                        .setTitle(productTitle)//商品标题，必填
                        .setPicture(productPicture)//商品图片链接，选填
                        .setDesc(productNote)//商品描述，选填
                        .setNote(productId)//商品附加信息，选填
                        .setAlwaysSend(true)//是否总是发送，选填
                        .setShow(1)//是否显示，选填 为1时显示商品消息,为0时不显示
                        .build();
                source.productDetail = productDetail;
                source.isSendProductonRobot = true;
                // The description (productNote), not productId, is the text autoSendMessage later
                // sends.
                autoMsgDesc = productNote;
            }

            SessionLifeCycleOptions sessionLifeCycleOptions = new SessionLifeCycleOptions();
            sessionLifeCycleOptions.setCanCloseSession(true)
                    .setCanQuitQueue(true)
                    .setQuitQueuePrompt("确定要退出排队吗？");
            source.sessionLifeCycleOptions = sessionLifeCycleOptions;

            //自定义用户信息
            YSFUserInfo userInfo = new YSFUserInfo();
            // Without a logged-in user the SDK still gets an empty YSFUserInfo, so no user id or
            // data fields are sent.
            if (AccountUtil.get().getUserInfo() != null) {
                UserInfoModel userInfoModel = AccountUtil.get().getUserInfo();
                userInfo.userId = userInfoModel.getUserId();//用户ID
                // Builds a JSON array of key/value objects by hand. The userLevel entry ends
                // without a comma, so every entry after it starts with one. For example, with
                // shopId "12" and shopName "A" the order is real_name, mobile_phone, avatar,
                // userId, userLevel, shopId, shopName, platform.
                StringBuilder buffer = new StringBuilder();
                buffer.append("[");
                buffer.append("{\"key\":\"real_name\",\"value\":\"" + escapeJson(userInfoModel.getUnick()) + "\"},");
                buffer.append("{\"key\":\"mobile_phone\",\"value\":\"" + escapeJson(userInfoModel.getPhone()) + "\"},");
                buffer.append("{\"key\":\"avatar\",\"value\":\"" + escapeJson(userInfoModel.getAvatar()) + "\"},");
                buffer.append("{\"key\":\"userId\",\"label\":\"用户ID\",\"value\":\"" + escapeJson(userInfoModel.getUserId()) + "\"},");
                buffer.append("{\"key\":\"userLevel\",\"label\":\"用户等级\",\"value\":\"" + escapeJson(userInfoModel.getUserLevelName()) + "\"}");
                // Shop entries are added only when both shopId and shopName are non-empty.
                if (!TextUtils.isEmpty(shopId) && !TextUtils.isEmpty(shopName)) {
                    buffer.append(",{\"key\":\"shopId\",\"label\":\"店铺ID\",\"value\":\"" + escapeJson(shopId) + "\"}");
                    buffer.append(",{\"key\":\"shopName\",\"label\":\"店铺名称\",\"value\":\"" + escapeJson(shopName) + "\"}");
                }
                buffer.append(",{\"key\":\"platform\",\"label\":\"访客来源\",\"value\":\"Android\"}");
                buffer.append("]");
                userInfo.data = buffer.toString();
            }
            Unicorn.setUserInfo(userInfo);

            // Re-checked after setup; if the SDK still reports not initialized, it is initialized
            // again and the user is asked to retry rather than the chat being opened.
            if (Unicorn.isInit()) {
                Unicorn.openServiceActivity(context, title, source);
            } else {
                initWy7y(context);
                ToastUtil.showToast("客服暂未初始化成功，请稍后再试");
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }


    }

    /**
     * 转义 JSON 字符串值中的特殊字符（不含外层引号）
     */
    private static String escapeJson(String value) {
        // String.valueOf turns null into the text "null". JSONObject.quote escapes the value and
        // adds surrounding quotes, which substring removes. Example: a"b is quoted to "a\"b" and
        // returned as a\"b.
        String quoted = JSONObject.quote(String.valueOf(value));
        return quoted.substring(1, quoted.length() - 1);
    }

    private static void setGroupId(ConsultSource source, long groupId) {
        // Zero or negative ids fall back to setDefaultGroupId.
        if (groupId > 0) {
            source.groupId = groupId;
        } else {
            setDefaultGroupId(source);
        }
    }

    private static void setDefaultGroupId(ConsultSource source) {
        // Sets the fixed group only when getIsTagInfo() is 1; otherwise groupId stays as
        // ConsultSource left it.
        if (AccountUtil.get().getIsTagInfo() == 1) {
            source.groupId = 397896022L;
        }
    }

    public static UnicornMessage queryLastMessage() {
        try {
            // Initializes with the application context before querying; any exception yields null.
            initWy7y(AppUtil.get().getApplication());
            return Unicorn.queryLastMessage();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static int queryUnreadNum() {
        try {
            // Same pattern as queryLastMessage, but any exception yields 0 unread.
            initWy7y(AppUtil.get().getApplication());
            return Unicorn.getUnreadCount();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }
}
