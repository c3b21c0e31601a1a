/*
 * Logs a start marker, then passes the context, cast to Application, to the PersonalApp
 * singleton's init. A context that is not an Application makes the cast throw ClassCastException.
 */
package com.torbenia.wwdz.personal;

import android.app.Application;
import android.content.Context;

import com.torbenia.wwdz.common.lifecycle.LifeCycleInit;
import com.torbenia.wwdz.lib.utils.LogUtils;

public class PersonalInitializer {

    @LifeCycleInit
    public static void onPersonalInitializer(Context context) {
        LogUtils.e("PersonalInitializer===========start");
        PersonalApp.get().init((Application) context);
    }
}
