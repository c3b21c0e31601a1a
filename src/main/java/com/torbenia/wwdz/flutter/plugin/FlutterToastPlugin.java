package com.torbenia.wwdz.flutter.plugin;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.torbenia.wwdz.hybridflutter.container.plugin.FlutterPlugin;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

import com.torbenia.wwdz.common.AppUtil;

import io.flutter.plugin.common.MethodChannel;

import java.io.Serializable;

public class FlutterToastPlugin extends FlutterPlugin<FlutterToastPlugin.FlutterToastBean> {

    @Override
    public void onMethodCall(@NonNull FlutterToastBean flutterToastBean,
                             @NonNull MethodChannel.Result result) {
        // Uses the application context from AppUtil, so the toast does not depend on which activity is
        // on top. Exceptions are only logged, and result is never answered.
        try {
            WwdzToastUtils.toastShortMessage(AppUtil.get().getApplication(), flutterToastBean.msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getMehodName() {
        return "showToast";
    }

    public static class FlutterToastBean implements Serializable {

        @SerializedName("msg")
        public String msg;
    }
}
