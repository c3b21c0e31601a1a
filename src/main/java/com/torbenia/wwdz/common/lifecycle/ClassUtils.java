package com.torbenia.wwdz.common.lifecycle;

import com.torbenia.wwdz.common.dex.AppDexScanProxy;

/**
 * The lifecycle side of the class scanner: init classes are found through AppDexScanProxy.
 */
public class ClassUtils {

    public static void setDebuggable(boolean enabled) {
        AppDexScanProxy.getInstance().setDebuggable(enabled);
    }
}
