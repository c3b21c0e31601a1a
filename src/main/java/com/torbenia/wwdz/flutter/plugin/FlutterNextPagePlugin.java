/*
 * Handles the nextPage call by logging the taskId from the arguments and passing it to
 * JumpUrlSpliceUtil.toJumpUrl, which decides where to navigate. No reply is sent through result.
 */
package com.torbenia.wwdz.flutter.plugin;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.hybridflutter.container.plugin.FlutterPlugin;

import io.flutter.plugin.common.MethodChannel;

public class FlutterNextPagePlugin extends FlutterPlugin<FlutterNextPagePlugin.DialogModel> {

    @Override
    public void onMethodCall(@NonNull DialogModel dialogModel, @NonNull MethodChannel.Result result) {
        Log.i("TAGTAG", "FlutterNextPagePlugin---"+dialogModel.taskId);
        JumpUrlSpliceUtil.toJumpUrl(dialogModel.taskId);
    }

    @Override
    public String getMehodName() {
        return "nextPage";
    }

    public static class DialogModel {
        @SerializedName("taskId")
        public String taskId;
    }
}
