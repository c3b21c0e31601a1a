/*
 * Handles syncRTPRefer by storing the rtpRefer string from Flutter through RtpUtil.setRtpRefer,
 * then replying with a null success.
 */
package com.torbenia.wwdz.flutter.plugin;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.torbenia.wwdz.hybridflutter.container.plugin.FlutterPlugin;
import com.torbenia.wwdz.wwdznet.storage.RtpUtil;

import io.flutter.plugin.common.MethodChannel;

import java.io.Serializable;

public class FlutterSyncRtpCntPlugin extends FlutterPlugin<FlutterSyncRtpCntPlugin.FlutterRtpCntBean> {

    @Override
    public void onMethodCall(@NonNull FlutterRtpCntBean bean, @NonNull MethodChannel.Result result) {
        try {
            // A null or empty rtpRefer still gets a null success reply, but the stored value is
            // left untouched.
            if (TextUtils.isEmpty(bean.rtpRefer)) {
                result.success(null);
                return;
            }
            RtpUtil.setRtpRefer(bean.rtpRefer);
            result.success(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getMehodName() {
        return "syncRTPRefer";
    }

    public static class FlutterRtpCntBean implements Serializable {

        @SerializedName("rtpRefer")
        public String rtpRefer = "";
    }
}
