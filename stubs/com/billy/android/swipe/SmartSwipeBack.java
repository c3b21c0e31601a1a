// Stand-in for SmartSwipe's SmartSwipeBack (com.billy.android:smart-swipe, not served): the
// swipe-back gesture on activities; plain, it adds no gesture.
package com.billy.android.swipe;

import android.app.Activity;
import android.app.Application;

public class SmartSwipeBack {

    public interface ActivitySwipeBackFilter {
        boolean onFilter(Activity activity);
    }

    public static void activitySlidingBack(Application application, ActivitySwipeBackFilter filter) {
    }
}
