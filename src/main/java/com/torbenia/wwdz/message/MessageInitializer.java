/*
 * Static hooks tagged @LifeCycleInit: the default-group hook only logs, and the "delay" group hook
 * starts MessageApp setup.
 */
package com.torbenia.wwdz.message;

import android.app.Application;
import android.content.Context;

import com.torbenia.wwdz.common.lifecycle.LifeCycleInit;
import com.torbenia.wwdz.lib.utils.LogUtils;

public class MessageInitializer {

    @LifeCycleInit
    public static void onArticleInitializer(Context context) {
        LogUtils.e("ArticleInitializer===========start");
    }

    @LifeCycleInit(
            group = "delay"
    )
    public static void onDelayAccountInitializer(Context context) {
        // The cast requires the passed Context to be the Application itself; any other Context
        // throws ClassCastException.
        MessageApp.get().init((Application) context);
    }
}
