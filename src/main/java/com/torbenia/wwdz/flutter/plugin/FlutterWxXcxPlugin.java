package com.torbenia.wwdz.flutter.plugin;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.hybridflutter.container.plugin.FlutterPlugin;

import io.flutter.plugin.common.MethodChannel;

import java.io.Serializable;

@Deprecated
public class FlutterWxXcxPlugin extends FlutterPlugin<FlutterWxXcxPlugin.FlutterWxXcxBean> {

    @Override
    public void onMethodCall(@NonNull FlutterWxXcxBean flutterWxXcxBean, @NonNull MethodChannel.Result result) {
        if (flutterWxXcxBean.wxXcxUrl.startsWith("wxa://")) {
            Bundle bundle = new Bundle();
            bundle.putString("wxUrl", flutterWxXcxBean.wxXcxUrl);
            RouterUtil.get().navigation("/social/wechat", bundle);
        } else {
            ToastUtil.showToast("路由参数有误");
        }
    }

    @Override
    public String getMehodName() {
        return "openWxMinpro";
    }

    public static class FlutterWxXcxBean implements Serializable {

        @SerializedName("wxXcxUrl")
        public String wxXcxUrl;
    }
}
