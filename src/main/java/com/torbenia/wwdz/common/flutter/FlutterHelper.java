/*
 * Static bridge from native code to the Flutter container. Plugins placed in the two public lists
 * are registered with FlutterInit by initPlugins, keyed by method or event name, so the lists must
 * be filled before that call; single plugins can be added or removed at any time. The fragment,
 * view, page and dialog openers copy a non-empty RTP refer into the caller's map as rtpCurrentUrl,
 * add routeUrl when opening by URL, and hand off to FlutterSdkRouter. The messaging methods
 * forward straight to Flutter.
 */
package com.torbenia.wwdz.common.flutter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.torbenia.wwdz.hybridflutter.container.Flutter;
import com.torbenia.wwdz.hybridflutter.container.FlutterInit;
import com.torbenia.wwdz.hybridflutter.container.plugin.FlutterEventPlugin;
import com.torbenia.wwdz.hybridflutter.container.plugin.FlutterPlugin;
import com.torbenia.wwdz.hybridflutter.container.router.FlutterSdkRouter;
import com.torbenia.wwdz.hybridflutter.container.vc.WwdzFlutterFragment;
import com.torbenia.wwdz.hybridflutter.container.window.FlutterWindowView;
import com.torbenia.wwdz.wwdznet.storage.RtpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlutterHelper {

    /**
     * Callers fill these lists; addMethodPlugins and addEventPlugins register whatever they hold
     * at call time, so entries added after initPlugins are not registered by it.
     */
    public static List<FlutterPlugin> flutterMethodPlugins = new ArrayList<>();
    public static List<FlutterEventPlugin> flutterEventPlugins = new ArrayList<>();

    /**
     * Null is ignored; otherwise the plugin is registered under getEventName() directly, without
     * being added to flutterEventPlugins.
     */
    public static void addEventPlugin(FlutterEventPlugin eventPlugin){
        if(eventPlugin == null){
            return;
        }
        FlutterInit.addEventPlugin(eventPlugin.getEventName(), eventPlugin);
    }

    /**
     * Registers each plugin in flutterEventPlugins, in list order, under its event name.
     */
    public static void addEventPlugins(){
        for (FlutterEventPlugin plugin : flutterEventPlugins) {
            FlutterInit.addEventPlugin(plugin.getEventName(), plugin);
        }
    }

    /**
     * Null is ignored; otherwise the plugin is registered under getMehodName() directly, without
     * being added to flutterMethodPlugins.
     */
    public static void addMethodPlugin(FlutterPlugin<?> methodPlugin){
        if(methodPlugin == null){
            return;
        }
        FlutterInit.addMethodPlugin(methodPlugin.getMehodName(), methodPlugin);
    }

    public static void addMethodPlugins(){
        for (FlutterPlugin plugin : flutterMethodPlugins) {
            FlutterInit.addMethodPlugin(plugin.getMehodName(), plugin);
        }
    }

    /**
     * 获取FlutterFragment
     * @param url routeUrl
     * @param map 参数
     * @return
     */
    public static WwdzFlutterFragment getFlutterFragment(String url, Map map){
        // A null map is replaced so the refer can be added; a non-null map is changed in place.
        // There is no try here, so router exceptions reach the caller, unlike getFlutterView.
        if(null == map){
            map = new HashMap();
        }
        if(!TextUtils.isEmpty(RtpUtil.getRtpRefer())){
            map.put("rtpCurrentUrl", RtpUtil.getRtpRefer());
        }
        return FlutterSdkRouter.getFlutterFragment(url, map);
    }

    /**
     * 获取FlutterView
     * @param activity
     * @param url routeUrl
     * @param w 宽
     * @param h 高
     * @param map 参数
     * @return
     */
    public static FlutterWindowView getFlutterView(Activity activity, String url, int w, int h, Map<String, Object> map){
        // Any exception while building the view is printed and turned into a null return, so
        // callers must check for null.
        try {
            if(null == map){
                map = new HashMap();
            }
            if(!TextUtils.isEmpty(RtpUtil.getRtpRefer())){
                map.put("rtpCurrentUrl", RtpUtil.getRtpRefer());
            }
            return FlutterSdkRouter.getFlutterView(activity, url, w, h, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Method plugins are registered before event plugins.
     */
    public static void initPlugins(){
        addMethodPlugins();
        addEventPlugins();
    }

    /**
     * 调用flutter方法
     * @param methodName 方法名
     * @param map 方法参数
     */
    public static void invokeMethod(String methodName, Map<String, String> map){
        Flutter.invokeMethod(methodName, map);
    }

    /**
     * 弹出Flutter页面
     * @param context
     * @param routeUrl
     * @param map
     * @return
     */
    public static boolean openFlutterDialog(Context context, String routeUrl, Map<String, Object> map){
        // The null check sits outside the try; inside it, any exception from the puts or the
        // router makes the method return false.
        if(null == map){
            map = new HashMap();
        }
        try {

            if(!TextUtils.isEmpty(RtpUtil.getRtpRefer())){
                map.put("rtpCurrentUrl", RtpUtil.getRtpRefer());
            }
            // The router opens the fixed FLUTTER_DIALOG_URL and the real target travels as
            // routeUrl in the map; a routeUrl already in the caller's map is overwritten.
            map.put("routeUrl", routeUrl);
            FlutterSdkRouter.openPageByUrl(context, FlutterSdkRouter.FLUTTER_DIALOG_URL, map);
            // True only means the router call returned without throwing.
            return true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 弹出Flutter页面
     * @param context
     * @param routeUrl
     * @param map
     * @return
     */
    public static boolean openFlutterPage(Context context, String routeUrl, Map<String, Object> map){
        // Delegates with requestCode 0.
        return openFlutterPage(context, routeUrl, map, 0);
    }

    /**
     * 弹出Flutter页面，返回数据
     * @param context
     * @param routeUrl
     * @param requestCode
     * @return
     */
    public static boolean openFlutterPageForResult(Context context, String routeUrl, Map<String, Object> map, int requestCode){
        // Same steps and result as the four-argument openFlutterPage: routeUrl and the refer go
        // into the map, FLUTTER_PAGE_URL is opened with requestCode, and any exception gives
        // false.
        try {
            if(null == map){
                map = new HashMap();
            }
            if(!TextUtils.isEmpty(RtpUtil.getRtpRefer())){
                map.put("rtpCurrentUrl", RtpUtil.getRtpRefer());
            }
            map.put("routeUrl", routeUrl);
            FlutterSdkRouter.openPageByUrl(context, FlutterSdkRouter.FLUTTER_PAGE_URL, map, requestCode);
            return true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 发送事件
     * @param eventName
     * @param map
     */
    public static void postEvent(String eventName, Map map){
        Flutter.postFlutterEvent(eventName, map);
    }

    public static void removeMethodPlugin(FlutterPlugin<?> methodPlugin){
        // methodPlugin must be non-null, since getMehodName is called on it unchecked; removal
        // goes by that name.
        FlutterInit.removePlugin(methodPlugin.getMehodName());
    }

    /**
     * 向flutter返回数据
     * @param intent
     * @param map
     * @return
     */
    public static Intent setFlutterPageResult(Intent intent, HashMap map){
        // A null intent is replaced with a new one, and the intent handed to
        // Flutter.setFlutterPageResult is returned so the caller can pass it on.
        if(null == intent){
            intent =  new Intent();
        }
        Flutter.setFlutterPageResult(intent, map);
        return intent;
    }

    /**
     * 弹出flutter页面
     * @param context
     * @param routeUrl
     * @param map
     * @param requestCode
     * @return
     */
    public static boolean openFlutterPage(Context context, String routeUrl, Map<String, Object> map, int requestCode){
        // Unlike openFlutterDialog, the map null check is inside the try, and the router gets
        // FLUTTER_PAGE_URL plus requestCode.
        try {
            if(null == map){
                map = new HashMap();
            }

            if(!TextUtils.isEmpty(RtpUtil.getRtpRefer())){
                map.put("rtpCurrentUrl", RtpUtil.getRtpRefer());
            }
            // Overwrites any routeUrl the caller put in the map.
            map.put("routeUrl", routeUrl);
            FlutterSdkRouter.openPageByUrl(context, FlutterSdkRouter.FLUTTER_PAGE_URL, map, requestCode);
            return true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 发送消息（已废弃）
     * @param methodKey
     * @param jsonStr
     */
    @Deprecated
    public static void sendMessage(String methodKey, String jsonStr){
        Flutter.sendMessage(methodKey, jsonStr);
    }

    /**
     * 发送消息（已废弃）
     * @param methodKey
     * @param jsonStr
     * @param map
     */
    @Deprecated
    public static void sendMessage(String methodKey, String jsonStr, Map map){
        Flutter.sendMessage(methodKey, jsonStr, map);
    }
}
