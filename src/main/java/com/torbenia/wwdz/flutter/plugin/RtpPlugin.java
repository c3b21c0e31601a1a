/*
 * Answers the no-argument call "queryRTPMap" with the map that RtpUtil.getRtpMap returns.
 */
package com.torbenia.wwdz.flutter.plugin;

import androidx.annotation.NonNull;

import com.torbenia.wwdz.hybridflutter.container.plugin.FlutterPlugin;
import com.torbenia.wwdz.wwdznet.storage.RtpUtil;

import io.flutter.plugin.common.MethodChannel;

public class RtpPlugin extends FlutterPlugin<Object> {
    @Override
    public void onMethodCall(@NonNull Object o, @NonNull MethodChannel.Result result) {
        // The map goes straight to result.success, so its contents must be types the channel codec
        // can encode.
        result.success(RtpUtil.getRtpMap());
    }

    @Override
    public String getMehodName() {
        return "queryRTPMap";
    }
}
