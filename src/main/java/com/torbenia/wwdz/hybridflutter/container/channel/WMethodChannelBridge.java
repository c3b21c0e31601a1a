/*
 * Routes Flutter method-channel calls to native plugins through one lazily created channel.
 * getInstance returns a singleton that the nested holder class creates on first access.
 * getMethodChannel builds the channel on the FlutterBoost engine's Dart executor the first time it
 * is asked for. The handler looks up each incoming method name in FlutterInit.flutterPlugins and
 * lets that plugin answer. When the map is empty or lacks the name, and a delegate is set, the
 * delegate first registers method and event plugins.
 */
package com.torbenia.wwdz.hybridflutter.container.channel;

import android.util.Log;

import androidx.annotation.NonNull;

import com.idlefish.flutterboost.FlutterBoost;
import com.torbenia.wwdz.hybridflutter.container.FlutterInit;

import com.blankj.utilcode.util.GsonUtils;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * @Description 业务组件channel的管理类
 */
public class WMethodChannelBridge {

    private MethodChannel methodChannel;

    public static final class HOLDER {
        private static final WMethodChannelBridge SINGLETON = new WMethodChannelBridge();

        private HOLDER() {
        }
    }

    public static WMethodChannelBridge getInstance() {
        return WMethodChannelBridge.HOLDER.SINGLETON;
    }

    public MethodChannel getMethodChannel() {
        // If creating the channel threw before the field was assigned, methodChannel stays null.
        // The next call tries again, and callers can receive null.
        if (methodChannel == null) {
            initMethodChannel();
        }
        return methodChannel;
    }

    public void initMethodChannel() {
        try {
            methodChannel = new MethodChannel(FlutterBoost.instance().engineProvider().getDartExecutor(),
                    "plugins.flutter.io/wwdz_method_channel_bridge");
            methodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
                @Override
                public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
                    Log.d("MethodChannel", "testInvokeMethod result:" + call.method+" params:"+ GsonUtils.toJson(call.arguments));
                    String methodCallName = call.method;
                    // A call whose name no plugin claims repeats this registration on every such
                    // call, then still answers notImplemented.
                    if (FlutterInit.flutterInitDelegate != null && (FlutterInit.flutterPlugins.isEmpty()
                            || !FlutterInit.flutterPlugins.containsKey(methodCallName))) {
                        FlutterInit.flutterInitDelegate.addMethodFlutterPlugins();
                        FlutterInit.flutterInitDelegate.addEventPlugins();
                    }
                    if (FlutterInit.flutterPlugins.containsKey(methodCallName)) {
                        // A key mapped to null is answered as notImplemented, the same as a
                        // missing key.
                        if (FlutterInit.flutterPlugins.get(methodCallName) != null) {
                            FlutterInit.flutterPlugins.get(methodCallName).methodCall(call, result);
                        } else {
                            result.notImplemented();
                        }
                    } else {
                        result.notImplemented();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

}
