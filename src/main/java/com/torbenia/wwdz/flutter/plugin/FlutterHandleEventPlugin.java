/*
 * Listens for the post_native_event event from Flutter and reads its eventCode entry when that
 * entry is a String. A missing or non-String eventCode is skipped.
 */
package com.torbenia.wwdz.flutter.plugin;

import com.torbenia.wwdz.hybridflutter.container.plugin.FlutterEventPlugin;

import java.util.Map;

public class FlutterHandleEventPlugin extends FlutterEventPlugin {

    @Override
    public void onEvent(Map eventMap) {
        if(eventMap.get("eventCode") instanceof String){
            String eventCode = (String) eventMap.get("eventCode");
        }

    }

    @Override
    public String getEventName() {
        return "post_native_event";
    }
}
