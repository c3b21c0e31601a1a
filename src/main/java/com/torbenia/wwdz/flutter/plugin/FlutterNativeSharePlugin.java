/*
 * Handles the nativeShare call by choosing a native share path from the numeric shareType in
 * NativeShareModel. Type 1 shares a post by contentId through SocialBusinessService on the top
 * activity. Type 2 passes the raw jsonExt string to the hybrid service's WeChat share. Any other
 * value does nothing, and no reply is sent through result.
 */
package com.torbenia.wwdz.flutter.plugin;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.torbenia.wwdz.common.service.ServiceUtil;
import com.torbenia.wwdz.common.service.SocialBusinessService;
import com.torbenia.wwdz.common.utils.PageStackManager;
import com.torbenia.wwdz.hybridflutter.container.plugin.FlutterPlugin;

import io.flutter.plugin.common.MethodChannel;

import java.io.Serializable;

public class FlutterNativeSharePlugin extends FlutterPlugin<FlutterNativeSharePlugin.NativeShareModel> {

    private static final String TAG = "FlutterNativeSharePlugin";

    @Override
    public void onMethodCall(@NonNull NativeShareModel nativeShareModel, @NonNull MethodChannel.Result result) {
        SocialBusinessService mSMService = ServiceUtil.getSocialBusinessService();
        // shareType is compared with the enum's int codes. For example, a value of 2 fails this
        // test and lands in the next branch, while 3 matches neither.
        if (nativeShareModel.getShareType() == FlutterShareType.TYPE_POST.getType()) {
            //帖子分享
            mSMService.postShare(PageStackManager.getInstance().getTopActivity(),nativeShareModel.getContentId());
        } else if (nativeShareModel.getShareType() == FlutterShareType.TYPE_FEATURES.getType()) {
            //功能分享
            String jsonExt = nativeShareModel.getJsonExt();
            // jsonExt is forwarded unparsed, so its JSON shape is whatever the hybrid service's
            // toWxShare expects.
            ServiceUtil.getHybridService().toWxShare(jsonExt);
        }
    }

    @Override
    public String getMehodName() {
        return "nativeShare";
    }

    public static class NativeShareModel implements Serializable {
        @SerializedName("contentId")
        private String contentId;
        @SerializedName("shareType")
        private int shareType;
        @SerializedName("jsonExt")
        private String jsonExt; //json字符串格式

        public String getContentId() {
            return contentId;
        }

        public String getJsonExt(){
            return jsonExt;
        }

        public int getShareType() {
            return shareType;
        }
    }

    /**
     * Maps each share kind to the int that Flutter sends in shareType. A new kind added here also
     * needs its own branch in onMethodCall, or calls carrying it fall through and do nothing.
     */
    public enum FlutterShareType {
        //分享帖子
        TYPE_POST(1),
        //功能分享
        TYPE_FEATURES(2);

        public int type;

        FlutterShareType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
