/*
 * Sets up the chat and push SDKs through a lazily created singleton. init runs initIMSdk and then
 * initPush; the IM kit and its global event listener are set up only in the main process, while
 * push setup runs in whichever process calls init.
 */
package com.torbenia.wwdz.message;

import android.app.Application;

import com.igexin.sdk.PushManager;
import com.tencent.imsdk.session.SessionWrapper;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.message.uikit.IMGlobalListener;
import com.torbenia.wwdz.message.uikit.TUIKit;
import com.torbenia.wwdz.message.uikit.config.TUIKitConfigs;

public class MessageApp {

    private static final String TAG = "MessageApp";

    /**
     * The instance is created when Holder is first loaded, which the JVM does once and
     * thread-safely, so every call returns the same object.
     */
    public static MessageApp get() {
        return Holder.instance;
    }

    public static final class Holder {
        private static final MessageApp instance = new MessageApp();

        private Holder() {
        }
    }

    private void initIMSdk(Application app){
        // Other processes of the app skip IM setup, so the kit and its listener are registered
        // only in the main process.
        if(SessionWrapper.isMainProcess(app)){
            TUIKit.init(app.getApplicationContext(),  TUIKit.SDK_APP_ID, TUIKitConfigs.getConfigs());
            TUIKit.addIMEventListener(new IMGlobalListener());
        }

    }
    private void initPush(Application app){
        PushManager.getInstance().initialize(app);
        PushManager.getInstance().setDebugLogger(app, log -> LogUtils.d(TAG + "个推初始化" + log));
    }

    private void initSdk(Application app){
        initIMSdk(app);
        initPush(app);
    }


    public void init(Application app){
        initSdk(app);
    }

    private MessageApp() {
    }


}
