/*
 * Startup hook that logs, then passes the context, cast to Application, to the shared HybridApp
 * instance.
 */
package com.torbenia.wwdz.hybrid;

import android.app.Application;
import android.content.Context;

import com.torbenia.wwdz.common.lifecycle.LifeCycleInit;
import com.torbenia.wwdz.lib.utils.LogUtils;

public class HybridInitializer {
    @LifeCycleInit
    public static void onHybridInitializer(Context context) {
        LogUtils.e("PersonalInitializer===========start");
        // The cast requires the context to be an Application; otherwise it throws
        // ClassCastException.
        HybridApp.get().init((Application) context);
    }
}
