/*
 * Handles showNativeTaskAlert by asking AppFirstLoginHelper for comment-task data keyed by the
 * voteId sent from Flutter. When the returned model is non-empty and marked complete, it shows a
 * ResourceDialog on the top activity. The dialog's image, jump URL and trace info come straight
 * from that model, and its title is a fixed string. No reply is sent through result.
 */
package com.torbenia.wwdz.flutter.plugin;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.torbenia.wwdz.common.helper.firstlogin.AppFirstLoginHelper;
import com.torbenia.wwdz.common.helper.resource.ResourceDialog;
import com.torbenia.wwdz.common.utils.PageStackManager;
import com.torbenia.wwdz.hybridflutter.container.plugin.FlutterPlugin;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import io.flutter.plugin.common.MethodChannel;

public class FlutterCommentTaskAlertPlugin extends FlutterPlugin<FlutterCommentTaskAlertPlugin.TaskAlertModel> {

    @Override
    public void onMethodCall(@NonNull TaskAlertModel alertModel, @NonNull MethodChannel.Result result) {
        LogUtils.e("当前voteId " + alertModel.voteId);
        // The dialog is built only inside this callback, so beyond voteId everything it shows
        // comes from the model the helper hands back.
        AppFirstLoginHelper.getAppFirstLoginData(alertModel.voteId, AppFirstLoginHelper.TaskType.COMMENT_TASK,
                appFirstLoginModel -> {
                    if (WwdzCommonUtils.isNotEmpty(appFirstLoginModel)) {
                        // A task that is not complete, or an empty model, shows nothing.
                        if (appFirstLoginModel.isComplete()) {
                            ResourceDialog commentTaskDialog = new ResourceDialog(PageStackManager.getInstance().getTopActivity());
                            ResourceDialog.ResourceModel resourceModel = new ResourceDialog.ResourceModel();
                            resourceModel.setTitle("任务弹窗");
                            resourceModel.setAgentTraceInfo_(appFirstLoginModel.getAgentTraceInfo_());
                            resourceModel.setImageUrl(appFirstLoginModel.getPopImage());
                            resourceModel.setJumpUrl(appFirstLoginModel.getPopUrl());
                            commentTaskDialog.setData(resourceModel);
                            commentTaskDialog.show();
                        }
                    }
                });

    }

    @Override
    public String getMehodName() {
        return "showNativeTaskAlert";
    }

    public static class TaskAlertModel {
        @SerializedName("voteId")
        public String voteId;
    }
}
