/*
 * Hooks the app's own startup into Tinker's delegate lifecycle. Tinker builds this object inside
 * the real Application and forwards attach and create calls to it. After the base work, onCreate
 * starts the shared app utilities. Lifecycle callback registration is passed straight to the real
 * Application.
 */
package com.torbenia.wwdz.b2b;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.entry.DefaultApplicationLike;
import com.torbenia.wwdz.common.AppUtil;

public class MainApplication extends DefaultApplicationLike {
    public MainApplication(Application application,
                           int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate so Tinker's own setup is finished before app-wide
        // initialisation begins.
        AppUtil.get().init(this);
    }

    @TargetApi(14)
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        // getApplication() is the real Android Application, so callbacks registered here see every
        // activity.
        getApplication().registerActivityLifecycleCallbacks(callback);
    }

}
