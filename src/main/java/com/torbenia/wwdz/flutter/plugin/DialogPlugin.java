/*
 * Answers the showMedalAlertView call by passing the taskId from the arguments to
 * MedalHelper.getMedalData, which decides what is fetched and shown. No reply is sent through
 * result.
 */
package com.torbenia.wwdz.flutter.plugin;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.torbenia.wwdz.common.helper.medal.MedalHelper;
import com.torbenia.wwdz.hybridflutter.container.plugin.FlutterPlugin;

import io.flutter.plugin.common.MethodChannel;

public class DialogPlugin extends FlutterPlugin<DialogPlugin.DialogModel> {

    @Override
    public void onMethodCall(@NonNull DialogPlugin.DialogModel dialogModel, @NonNull MethodChannel.Result result) {
        MedalHelper.getMedalData(dialogModel.taskId);
    }

    @Override
    public String getMehodName() {
        return "showMedalAlertView";
    }

    public static class DialogModel {
        @SerializedName("taskId")
        public String taskId;
    }
}
