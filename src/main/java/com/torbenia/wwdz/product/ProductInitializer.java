/*
 * Startup hook marked with LifeCycleInit that logs and then hands the context to the ProductApp
 * singleton; the context must be an Application or the cast throws.
 */
package com.torbenia.wwdz.product;

import android.app.Application;
import android.content.Context;

import com.torbenia.wwdz.common.lifecycle.LifeCycleInit;
import com.torbenia.wwdz.lib.utils.LogUtils;

public class ProductInitializer {

    @LifeCycleInit
    public static void onProductInitializer(Context context) {
        LogUtils.e("ProductInitializer===========start");
        ProductApp.get().init((Application) context);
    }
}
