/*
 * Handles configMute by writing the shared JumpUrlSpliceUtil.IS_MUTE flag, which
 * FlutterGetMuteConfigPlugin reads back as "1" or "0". No reply is sent through result.
 */
package com.torbenia.wwdz.flutter.plugin;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.hybridflutter.container.plugin.FlutterPlugin;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import io.flutter.plugin.common.MethodChannel;

import java.io.Serializable;

public class FlutterSetConfigMutePlugin extends FlutterPlugin<FlutterSetConfigMutePlugin.FlutterRtpCntBean> {

    @Override
    public void onMethodCall(@NonNull FlutterRtpCntBean bean, @NonNull MethodChannel.Result result) {
        // An empty bean leaves the flag as it was.
        if(WwdzCommonUtils.isNotEmpty(bean)){
            // Only mute == 1 turns muting on. A value of 0 or 2 sets it to false, and so does a
            // missing field, which leaves the int at 0.
            JumpUrlSpliceUtil.IS_MUTE = bean.mute == 1;
        }
    }

    @Override
    public String getMehodName() {
        return "configMute";
    }

    public static class FlutterRtpCntBean implements Serializable {

        @SerializedName("mute")
        public int mute;
    }
}
