/*
 * Turns a device shake into opening the efficiency tools, with a short vibration as feedback. A
 * single lazily created instance holds a SensorDetector. init starts accelerometer listening with
 * this instance as the callback, and clear stops it. shakeValid runs once per debounced shake and
 * turns any failure into a toast instead of a crash.
 */
package com.torbenia.wwdz.common.debug;

import android.app.Application;
import android.content.Context;
import android.os.Vibrator;
import android.util.Log;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.efficiencytools.EfficiencyToolsManager;
import com.torbenia.wwdz.wwdznet.utils.ToastUtil;

public class AppDebugger implements SensorDetector.Callback {
    private SensorDetector sensorDetector;

    public static AppDebugger get() {
        return Holder.instance;
    }

    private AppDebugger() {

    }

    /**
     * Does nothing before init, since the detector is still null then.
     */
    public void clear() {
        if (sensorDetector != null) {
            sensorDetector.unRegister();
        }
    }

    public void init(Application application) {
        sensorDetector = new SensorDetector(this);
    }

    /**
     * Holder class idiom: the instance is built only when get() first touches Holder.
     */
    public static final class Holder {
        private static final AppDebugger instance = new AppDebugger();
    }

    @Override
    public void shakeValid() {
        try {
            Log.e("ZZZ", "shakeValid: enter...");
            EfficiencyToolsManager.open();

            //手机震动反馈
            Vibrator vibrator = (Vibrator) AppUtil.get().getApplication().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(300);
        } catch (Throwable e) {
            Log.e("ZZZ", "shakeValid: error");
            ToastUtil.toastShortMessage(AppUtil.get().getApplication(), "跳转失败 [" + e.getMessage() + "]");
        }
    }
}
