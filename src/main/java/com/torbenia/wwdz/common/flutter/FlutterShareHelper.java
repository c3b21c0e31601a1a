/*
 * Opens the Flutter route "sharePage" as a dialog over the top activity from PageStackManager, and
 * sends comment results to Flutter by invoking "nativeCommunityComment".
 */
package com.torbenia.wwdz.common.flutter;

import com.torbenia.wwdz.common.utils.PageStackManager;
import com.torbenia.wwdz.hybridflutter.container.Flutter;

import java.util.Map;

public class FlutterShareHelper {

    public static void postShare(Map<String, Object> map) {
        // A null map is allowed; openFlutterDialog creates one. Its boolean result is dropped.
        FlutterHelper.openFlutterDialog(PageStackManager.getInstance().getTopActivity(), "sharePage", map);
    }

    public static void postCommentResult(Map<String, String> map){
        Flutter.invokeMethod("nativeCommunityComment", map);
    }

}
