/*
 * Reports the shared JumpUrlSpliceUtil.IS_MUTE flag to Flutter as the string "1" when muted and
 * "0" otherwise. FlutterSetConfigMutePlugin's configMute call writes this same flag.
 */
package com.torbenia.wwdz.flutter.plugin;

import androidx.annotation.NonNull;

import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.hybridflutter.container.plugin.FlutterPlugin;

import io.flutter.plugin.common.MethodChannel;

public class FlutterGetMuteConfigPlugin extends FlutterPlugin<Object> {

    @Override
    public void onMethodCall(@NonNull Object obj, @NonNull MethodChannel.Result result) {
        result.success(JumpUrlSpliceUtil.IS_MUTE ? "1" : "0");
    }

    @Override
    public String getMehodName() {
        return "getMuteConfig";
    }
}
