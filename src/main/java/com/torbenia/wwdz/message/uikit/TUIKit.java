package com.torbenia.wwdz.message.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMManager;
import com.torbenia.wwdz.common.service.ICallBack;
import com.torbenia.wwdz.message.uikit.base.IMEventListener;
import com.torbenia.wwdz.message.uikit.config.TUIKitConfigs;

/**
 * TUIKit 入口：初始化、登录登出、IM事件监听
 */
public class TUIKit {

    public static final int SDK_APP_ID = 1400405238;

    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        TUIKitImpl.init(context, sdkAppID, configs);
    }

    public static void login(String userid, String usersig, ICallBack callback) {
        TUIKitImpl.login(userid, usersig, callback);
    }

    public static void logout(ICallBack callback) {
        TUIKitImpl.logout(callback);
    }

    /**
     * 登录状态：1 已登录，2 登录中，3 未登录
     */
    public static int getLoginStatus() {
        return V2TIMManager.getInstance().getLoginStatus();
    }

    public static boolean isInit() {
        return TUIKitImpl.isInit();
    }

    public static Context getAppContext() {
        return TUIKitImpl.getAppContext();
    }

    public static TUIKitConfigs getConfigs() {
        return TUIKitImpl.getConfigs();
    }

    public static void addIMEventListener(IMEventListener listener) {
        TUIKitImpl.addIMEventListener(listener);
    }

    public static void removeIMEventListener(IMEventListener listener) {
        TUIKitImpl.removeIMEventListener(listener);
    }
}
