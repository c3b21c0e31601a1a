/*
 * Runs search-module startup: the LifeCycleInit-annotated hook logs a start marker, then casts the
 * given Context to Application for SearchApp.init, which throws ClassCastException for any other
 * Context.
 */
package com.torbenia.wwdz.search;

import android.app.Application;
import android.content.Context;

import com.torbenia.wwdz.common.lifecycle.LifeCycleInit;
import com.torbenia.wwdz.lib.utils.LogUtils;

/**
 * <p>
 * 描述：search模块初始化
 */
public class SearchInitializer {

    @LifeCycleInit
    public static void onSearchInitializer(Context context) {
        LogUtils.e("SearchInitializer===========start");
        SearchApp.get().init((Application) context);
    }
}
