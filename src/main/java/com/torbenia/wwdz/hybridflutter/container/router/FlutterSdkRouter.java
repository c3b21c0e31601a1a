/*
 * Opens Flutter content from route URLs as a full page, a dialog, an embedded fragment or a window
 * view. The fragment and window builders put the target url into params under KEY_ROUTE_URL and
 * load a fixed container URL. openPageByUrl dispatches on the url itself and returns whether it
 * handled it.
 */
package com.torbenia.wwdz.hybridflutter.container.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;

import com.idlefish.flutterboost.containers.BoostFlutterActivity;
import com.torbenia.wwdz.hybridflutter.container.FlutterActivityRecords;
import com.torbenia.wwdz.hybridflutter.container.FlutterDialogFragment;
import com.torbenia.wwdz.hybridflutter.container.vc.WwdzFlutterActivity;
import com.torbenia.wwdz.hybridflutter.container.vc.WwdzFlutterFragment;
import com.torbenia.wwdz.hybridflutter.container.window.FlutterWindowView;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.HashMap;
import java.util.Map;

public class FlutterSdkRouter {

    private FlutterActivityRecords flutterActivityRecords;
    public static final String KEY_ROUTE_URL = "routeUrl";
    /**
     * These URLs are public and not final, so other code can reassign them; openPageByUrl compares
     * against their current values.
     */
    public static String FLUTTER_PAGE_URL = "zdwh://wwdz/flutter/page";
    public static String FLUTTER_FRAGMENT_PAGE_URL = "zdwh://wwdz/flutter/child/page";
    public static String FLUTTER_DIALOG_URL = "zdwh://wwdz/flutter/dialog";
    public static String NATIVE_PAGE_URL = "zdwh://wwdz/flutter/native/page";
    public static String FLUTTER_WINDOW_VIEW_URL = "zdwh://wwdz/flutter/window";


    @SuppressWarnings("unchecked")
    public static WwdzFlutterFragment getFlutterFragment(String url, Map params) {
        // A null params becomes a new map; a given map is modified in place by adding the route
        // url.
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(KEY_ROUTE_URL, url);
        return (WwdzFlutterFragment) WwdzFlutterFragment.withNewEngine().url(FLUTTER_PAGE_URL).params(params).build();
    }

    @SuppressWarnings("unchecked")
    public static FlutterWindowView getFlutterView(Activity activity, String url, int w, int h, Map params) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(KEY_ROUTE_URL, url);
        FlutterWindowView flutterWindowView = FlutterWindowView.withNewEngine().
                params(params).
                url(FLUTTER_WINDOW_VIEW_URL).
                open(activity);
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        flutterWindowView.onCreateView(layoutInflater, w, h, false);
        return flutterWindowView;
    }


    public static boolean openPageByUrl(Context context, String url, Map params) {
        // Uses request code 0, which matters only when the context is an Activity.
        return openPageByUrl(context, url, params, 0);
    }

    @SuppressWarnings("unchecked")
    public static boolean openPageByUrl(Context context, String url, Map params, int requestCode) {
        try {
            // Everything before the first ? is the route, so FLUTTER_PAGE_URL followed by ?id=1
            // still counts as a page, and the full url with its query is passed on to the page. A
            // null url throws here, and the method returns false.
            String[] split = url.split("\\?");
            String targertUrl = split[0];
            Log.i("openPageByUrl", url);
            if (TextUtils.equals(targertUrl, FLUTTER_PAGE_URL)) {
                if (TextUtils.isEmpty(url)) {
                    return true;
                }
                Log.i("openPageByUrl", "flutter open：" + url);
                Intent intent = WwdzFlutterActivity.withNewEngine()
                        .url(url)
                        .params(params)
                        .backgroundMode(BoostFlutterActivity.BackgroundMode.opaque)
                        .build(context);
                // NEW_TASK lets a non-Activity context start the page. With an Activity,
                // startActivityForResult keeps the request code; NEW_TASK would cancel the result.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    activity.startActivityForResult(intent, requestCode);
                } else {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                return true;
            } else if (url.startsWith(FLUTTER_DIALOG_URL)) {
                // Contexts that are not an Activity fall back to ActivityUtils.getTopActivity().
                Activity activity = context instanceof Activity ? (Activity) context : ActivityUtils.getTopActivity();
                // A params map containing androidDialogStyle turns the style flag on. If the first
                // open throws for any reason, including a null params, it is retried with the flag
                // off.
                try {
                    FlutterDialogFragment.openFlutterDialog(activity, url, params, params.containsKey("androidDialogStyle"));
                } catch (Exception e) {
                    FlutterDialogFragment.openFlutterDialog(activity, url, params, false);
                    e.printStackTrace();
                }
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Urls matching neither the page nor the dialog route end here with false, as does any
        // failure caught above, including an Error.
        return false;
    }
}
