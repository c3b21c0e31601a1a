/*
 * Static helpers that push calls and events from native code to the Flutter side. Method calls go
 * through the channel held by WMethodChannelBridge. Events go through FlutterBoost's channel, but
 * only once FlutterInit reports a ready engine. A page result is attached to an Intent as an
 * extra. Failures are printed and swallowed, so callers get no signal when nothing was sent.
 */
package com.torbenia.wwdz.hybridflutter.container;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostPlugin;
import com.torbenia.wwdz.config.WwdzConfigHelper;
import com.torbenia.wwdz.hybridflutter.container.channel.WMethodChannelBridge;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;

import io.flutter.plugin.common.MethodChannel;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class Flutter {

    /**
     * 调用flutter方法
     */
    public static void invokeMethod(String methodName, Map<String, String> arguments) {
        // Fire-and-forget variant: the Result ignores success, error and notImplemented replies
        // alike.
        invokeMethod(methodName, arguments, new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object result) { }
            @Override
            public void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) { }
            @Override
            public void notImplemented() { }
        });
    }

    /**
     * 调用flutter方法
     */
    public static void invokeMethod(String methodName, Map<String, String> arguments, MethodChannel.Result result) {
        try {
            MethodChannel methodChannel = WMethodChannelBridge.getInstance().getMethodChannel();
            // Before the bridge's channel exists the call is dropped silently, and the result
            // callback is not invoked.
            if (methodChannel != null) {
                methodChannel.invokeMethod(methodName, arguments, result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送事件
     */
    public static void postFlutterEvent(String eventName, Map eventInfo) {
        try {
            // Every event goes out under the single name receive_native_event, with eventName
            // carried as eventCode inside the map. A non-null eventInfo is modified by that
            // insertion.
            sendMessage("receive_native_event", eventName, eventInfo == null ? new HashMap<>() : eventInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送事件
     */
    @Deprecated
    public static void sendMessage(String eventName, String eventCode) {
        try {
            sendMessage(eventName, eventCode, new HashMap<>());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送事件
     */
    @Deprecated
    public static void sendMessage(String eventName, String eventCode, Map args) {
        if (!FlutterInit.checkEngineStatus()) return;
        Map<String, Object> params = new HashMap<>();
        params.put("eventCode", eventCode);
        // Writes eventCode into the caller's map, so args must be non-null and mutable.
        args.putAll(params);
        FlutterBoostPlugin mPlatform = null;
        try {
            // With the remote switch on, the event is sent directly. Otherwise it is sent only if
            // FlutterBoostPlugin's private static sInstance, read by reflection, is non-null.
            if (WwdzConfigHelper.switchEnable(Utils.getApp(), "flutterBoostPluginEnable", false)) {
                FlutterBoost.instance().channel().sendEvent(eventName, args);
                return;
            }
            Class<?> clz = Class.forName("com.idlefish.flutterboost.FlutterBoostPlugin");
            Field field = clz.getDeclaredField("sInstance");
            field.setAccessible(true);
            mPlatform = (FlutterBoostPlugin) field.get(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mPlatform != null) {
            FlutterBoost.instance().channel().sendEvent(eventName, args);
        }
    }

    public static void setFlutterPageResult(Intent intent, HashMap params) {
        Log.d("flutter", "setFlutterPageResult" + WwdzGsonUtils.toJson(params));
        intent.putExtra("_flutter_result_", params);
    }

}
