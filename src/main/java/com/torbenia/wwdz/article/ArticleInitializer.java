/*
 * Startup hook, marked with LifeCycleInit, that logs a start message and hands the context, cast
 * to Application, to the shared ArticleApp's init.
 */
package com.torbenia.wwdz.article;

import android.app.Application;
import android.content.Context;

import com.torbenia.wwdz.common.lifecycle.LifeCycleInit;
import com.torbenia.wwdz.lib.utils.LogUtils;

public class ArticleInitializer {

    @LifeCycleInit
    public static void onArticleInitializer(Context context) {
        LogUtils.e("ArticleInitializer===========start");
        // The cast throws ClassCastException unless the context passed in is an Application.
        ArticleApp.get().init((Application) context);
    }
}
