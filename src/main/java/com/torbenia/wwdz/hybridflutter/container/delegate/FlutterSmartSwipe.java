/*
 * Enables swipe-to-slide on an activity through a helper class looked up by name at run time. If
 * the class or its Activity constructor cannot be found or called, the error is logged and the
 * helper stays null, so enableSlide does nothing.
 */
package com.torbenia.wwdz.hybridflutter.container.delegate;

import android.app.Activity;

import com.torbenia.wwdz.config.WwdzConfigHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class FlutterSmartSwipe {

    public Class smartSwipeHelperCls;
    public Object smartSwipeHelper;
    public FlutterSmartSwipe flutterSmartSwipe;

    public FlutterSmartSwipe(Activity activity){
        try {
            smartSwipeHelperCls = Class.forName("com.torbenia.wwdz.view.smartswipe.SmartSwipeHelper");
            Constructor constructor = smartSwipeHelperCls.getConstructor(Activity.class);
            smartSwipeHelper = constructor.newInstance(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void enableSlide(Activity activity) {
        // Returns early unless the helper was built and the flutter_swipe_enable switch is on. The
        // switch defaults to false.
        if (smartSwipeHelperCls == null || smartSwipeHelper == null
                || !WwdzConfigHelper.switchEnable(activity, "flutter_swipe_enable", false)) {
            return;
        }

        try {
            Method method = smartSwipeHelperCls.getMethod("enableSlide", int.class);
            method.invoke(smartSwipeHelper, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
