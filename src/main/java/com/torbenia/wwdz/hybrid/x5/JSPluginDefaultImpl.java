/*
 * Bridges an X5 WebView page to native app features. Each public bridge method receives the names
 * of a JavaScript success function and a JavaScript error function, plus a JSON string. It parses
 * that string, performs one native action (media picking or preview, boolean persistence, calendar
 * reminders, sharing, photo saving, routing, calls, status bar, scanning, tracking) and answers
 * the page through callJsMethod. callJsMethod wraps the outcome as {data, code, message}, with
 * code 1001 for success and 1000 for failure. It then hands a call string such as ok({...}) to the
 * web view's JS access bridge. Permission-gated actions reply from inside the permission callback,
 * and page-level actions go through the shared present contract, several of them posted to the
 * main handler first.
 */
package com.torbenia.wwdz.hybrid.x5;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.smtt.sdk.ValueCallback;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.activity.CustomCaptureActivity;
import com.torbenia.wwdz.common.calendar.CalendarEventBean;
import com.torbenia.wwdz.common.calendar.CalendarProviderManager;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.flutter.FlutterHelper;
import com.torbenia.wwdz.common.media.MediaSelector;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.permission.IPermissionCallback;
import com.torbenia.wwdz.common.permission.PermissionResult;
import com.torbenia.wwdz.common.permission.PermissionUtil;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.SocialBusinessService;
import com.torbenia.wwdz.common.service.SocialService;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.BitmapUtil;
import com.torbenia.wwdz.common.utils.CommonUtil;
import com.torbenia.wwdz.common.utils.EventBusUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.PageStackManager;
import com.torbenia.wwdz.hybrid.contact.WebViewContact;
import com.torbenia.wwdz.hybrid.model.H5StorageModel;
import com.torbenia.wwdz.hybrid.model.JsShareHelper;
import com.torbenia.wwdz.hybrid.model.JsShareWxModel;
import com.torbenia.wwdz.hybrid.model.SharePlatformData;
import com.torbenia.wwdz.lib.utils.GsonUtils;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.util.Builder;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;
import com.torbenia.wwdz.wwdzutils.WwdzStatusBarUtils;
import com.torbenia.wwdz.wwdzutils.WwdzThreadUtils;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the web view, whose context and JS bridge are used for replies, and the presenter that
 * performs page-level actions; both are fixed at construction.
 */
public class JSPluginDefaultImpl implements JSPluginDefault {

    /**
     * Prefix for messages written by log, which logs at error level.
     */
    private static final String TAG = "JSPluginDefaultImpl--->";
    private final X5WebView x5WebView;
    /**
     * Read by getValueCallback; an unknown key yields null.
     */
    private final Map<String, ValueCallback> valueCallbackMap = new HashMap<>();

    /**
     * Page contract used for closing the page, status bar changes, token lookup, photo saving and
     * work-collection selection.
     */
    private final WebViewContact.Present present;

    public JSPluginDefaultImpl(X5WebView x5WebView, WebViewContact.Present present) {
        this.x5WebView = x5WebView;
        this.present = present;
    }

    /**
     * 跳转交互
     */

    @Override
    @JavascriptInterface
    public void PluginNavigation_pageVideoPicker(String successMethod, String errorMethod, String data) {
        // Expects JSON such as {"type":1,"maxCount":9}; optInt turns a missing field into 0, so an
        // empty object opens the choice dialog with maxCount 0. Camera and both storage
        // permissions are checked before anything opens, and the reply is sent later, from the
        // permission or media callback rather than from this method.
        try {
            JSONObject jsonObject = new JSONObject(data);
            int type = jsonObject.optInt("type");
            int maxCount = jsonObject.optInt("maxCount");
            PermissionUtil.checkSelfPermission(AppUtil.get().getApplication(), new String[]{
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            }, new IPermissionCallback() {
                @Override
                public void onResult(boolean granted, List<PermissionResult> failPermissionList) {
                    if (granted) {
                        MediaSelector.SimpleMediaCallback mediaSelectCallback = new MediaSelector.SimpleMediaCallback() {
                            @Override
                            public void onCancel(String msg) {
                                super.onCancel(msg);
                                // A cancel without its own message reports the default text, so
                                // the page receives a non-empty message either way.
                                msg = TextUtils.isEmpty(msg) ? "用户取消" : msg;
                                JSPluginDefaultImpl.this.callJsMethod(null, false, successMethod, errorMethod, msg);
                            }

                            @Override
                            public void onSelect(List<String> list) {
                                super.onSelect(list);
                                // Success data is {"videoList":[...]} holding the entries in the
                                // order the selector returned them.
                                Map<String, List<String>> resultMap = new ArrayMap<>();
                                resultMap.put("videoList", list);
                                JSPluginDefaultImpl.this.callJsMethod(resultMap, true, successMethod, errorMethod, "成功");
                            }
                        };
                        // Type 0 shows the chooser dialog limited to maxCount, 1 goes straight to
                        // recording and 2 to the library, all three with upload enabled. Any other
                        // type opens nothing and sends no reply.
                        if (type == 0) {
                            MediaSelector.showVideoDialog(x5WebView.getContext(), maxCount, true, mediaSelectCallback);
                        } else if (type == 1) {
                            MediaSelector.toVideoTake().needUpload(true).toSelect(x5WebView.getContext(), mediaSelectCallback);
                        } else if (type == 2) {
                            MediaSelector.toVideoPick().needUpload(true).toSelect(x5WebView.getContext(), mediaSelectCallback);
                        }
                    } else {
                        // On denial the settings dialog is shown on the top activity and the page
                        // is told the permission was not granted.
                        PermissionUtil.showPermissionSettingDialog(PageStackManager.getInstance().getTopActivity(), failPermissionList);
                        JSPluginDefaultImpl.this.callJsMethod(null, false, successMethod, errorMethod, "未授予权限");
                    }
                }
            });
        } catch (Exception e) {
            // Reached when data is not valid JSON or when the permission check throws before
            // returning.
            callJsMethod(null, false, successMethod, errorMethod, "数据异常");
        }
    }

    /**
     * Same permission and selector flow as the video picker, using the image selectors instead.
     */
    @Override
    @JavascriptInterface
    public void PluginNavigation_pageImagePicker(String successMethod, String errorMethod, String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            int type = jsonObject.optInt("type");
            int maxCount = jsonObject.optInt("maxCount");
            PermissionUtil.checkSelfPermission(AppUtil.get().getApplication(), new String[]{
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            }, new IPermissionCallback() {
                @Override
                public void onResult(boolean granted, List<PermissionResult> failPermissionList) {
                    if (granted) {
                        MediaSelector.SimpleMediaCallback mediaSelectCallback = new MediaSelector.SimpleMediaCallback() {
                            @Override
                            public void onCancel(String msg) {
                                super.onCancel(msg);
                                msg = TextUtils.isEmpty(msg) ? "用户取消" : msg;
                                JSPluginDefaultImpl.this.callJsMethod(null, false, successMethod, errorMethod, msg);
                            }

                            @Override
                            public void onSelect(List<String> list) {
                                super.onSelect(list);
                                // Success data is {"imageList":[...]}.
                                Map<String, List<String>> resultMap = new ArrayMap<>();
                                resultMap.put("imageList", list);
                                JSPluginDefaultImpl.this.callJsMethod(resultMap, true, successMethod, errorMethod, "成功");
                            }
                        };
                        // Type 0 is the dialog with the maxCount limit, 1 camera capture, 2
                        // gallery pick; other values leave the page without a reply.
                        if (type == 0) {
                            MediaSelector.showImageDialog(x5WebView.getContext(), maxCount, true, mediaSelectCallback);
                        } else if (type == 1) {
                            MediaSelector.toImageTake().needUpload(true).toSelect(x5WebView.getContext(), mediaSelectCallback);
                        } else if (type == 2) {
                            MediaSelector.toImagePick().needUpload(true).toSelect(x5WebView.getContext(), mediaSelectCallback);
                        }
                    } else {
                        PermissionUtil.showPermissionSettingDialog(PageStackManager.getInstance().getTopActivity(), failPermissionList);
                        JSPluginDefaultImpl.this.callJsMethod(null, false, successMethod, errorMethod, "未授予权限");
                    }
                }
            });
        } catch (Exception e) {
            callJsMethod(null, false, successMethod, errorMethod, "数据异常");
        }
    }

    @Override
    @JavascriptInterface
    public void PluginNavigation_mediaBrowser(String successMethod, String errorMethod, String data) {
        // Expects {"url":[...],"index":n}; index defaults to 0 when absent. With urls
        // ["a.jpg","b.mp4"] and index 1, both urls and index 1 go to the preview. A missing or
        // empty url array is answered as empty preview content and nothing is opened.
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray array = jsonObject.optJSONArray("url");
            if (array != null && array.length() != 0) {
                int index = jsonObject.optInt("index");
                ArrayList<String> videoOrImageList = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    videoOrImageList.add(array.optString(i));
                }
                JumpUrlSpliceUtil.preview(index, videoOrImageList);
                // Success is reported right after the preview is requested, not when the viewer
                // closes.
                callJsMethod(true, true, successMethod, errorMethod, "成功");
            } else {
                callJsMethod(null, false, successMethod, errorMethod, "预览内容为空");
            }
        } catch (Exception e) {
            callJsMethod(null, false, successMethod, errorMethod, "数据异常");
        }
    }

    /**
     * 通信机制
     */

    /**
     * 清除持久化数据
     *
     * @param data
     */
    @Override
    @JavascriptInterface
    public void PluginCommon_clearPersistValue(String successMethod, String errorMethod, String data) {
        // Persisted values are booleans keyed by H5StorageModel.getKey in WwdzSPUtils. Clearing
        // writes false instead of removing the key, so a later get returns false, the same value
        // getPersistValue uses as its default for a missing key.
        log("PluginCommon_clearPersistValue" + data);
        try {
            H5StorageModel h5StorageModel = WwdzGsonUtils.getBean(data, H5StorageModel.class);
            WwdzSPUtils.get().putBoolean(h5StorageModel.getKey(), false);
            callJsMethod(true, true, successMethod, errorMethod, "获取成功");
        } catch (Exception e) {
            callJsMethod(null, false, successMethod, errorMethod, "数据异常");
        }
    }

    @Override
    @JavascriptInterface
    public void PluginCommon_getPersistValue(String successMethod, String errorMethod, String data) {
        log("PluginCommon_getPersistValue" + data);
        try {
            H5StorageModel h5StorageModel = WwdzGsonUtils.getBean(data, H5StorageModel.class);
            // A missing key reads as false, and the boolean itself is sent as the data field.
            boolean value = WwdzSPUtils.get().getBoolean(h5StorageModel.getKey(), false);
            callJsMethod(value, true, successMethod, errorMethod, "获取成功");
        } catch (Exception e) {
            callJsMethod(null, false, successMethod, errorMethod, "数据异常");
        }
    }

    /**
     * 业务引导页完成
     *
     * @param data
     */
    @Override
    @JavascriptInterface
    public void PluginCommon_businessGuideFinish(String successMethod, String errorMethod, String data) {

    }

    @Override
    @JavascriptInterface
    public void PluginCommon_setPersistValue(String successMethod, String errorMethod, String data) {
        // Overwrites the boolean under the given key; any exception while parsing or writing is
        // reported as a data error.
        log("PluginCommon_setPersistValue" + data);
        try {
            H5StorageModel h5StorageModel = WwdzGsonUtils.getBean(data, H5StorageModel.class);
            WwdzSPUtils.get().putBoolean(h5StorageModel.getKey(), Boolean.valueOf(h5StorageModel.getValue()));
            callJsMethod(true, true, successMethod, errorMethod, "设置成功");
        } catch (Exception e) {
            callJsMethod(null, false, successMethod, errorMethod, "数据异常");
        }
    }

    /**
     * H5需要刷新作品库数据通知 flutter
     *
     */
    @Override
    @JavascriptInterface
    public void PluginCommon_refreshWorksCollect(String successMethod, String errorMethod, String data) {
        // FlutterHelper.postEvent runs on the main thread with an empty argument map; this method
        // sends no reply to the page.
        AppUtil.get().getMainHandler().post(
                () -> FlutterHelper.postEvent("refreshWorksCollect", new HashMap<>())
        );
    }

    /**
     * 作品库是否选中
     *
     * @param data
     */
    @Override
    @JavascriptInterface
    public void PluginNavigation_worksCollectSelected(String successMethod, String errorMethod, String data) {
        try {
            // The raw data string goes to present.selectClose without being parsed here.
            present.selectClose(data);
            callJsMethod(true, false, successMethod, errorMethod, null);
        } catch (Exception e) {
            callJsMethod(null, false, successMethod, errorMethod, "数据异常");
        }
    }

    @Override
    @JavascriptInterface
    public void PluginCommon_addCalendarRemind(String successMethod, String errorMethod, String data) {
        try {
            // Calendar write and read permissions are checked first, and the reminder is created
            // in handleCalendarRemind from the permission callback. Exceptions caught here are
            // only printed, so the page gets no reply for them.
            Log.i("TAGTAG","PluginCommon_addCalendarRemind--" + data);
            String[] permissions = {
                    Manifest.permission.WRITE_CALENDAR,
                    Manifest.permission.READ_CALENDAR};
            PermissionUtil.checkSelfPermission(getContext(), permissions, (granted, failPermissionList) -> handleCalendarRemind(data, successMethod, errorMethod, granted, failPermissionList));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses data into CalendarEventBean and then overrides four fields regardless of what the
     * page sent: recurrence "FREQ=NEVER", empty description, empty location and advance time 0.
     */
    private void handleCalendarRemind(String data, String successMethod, String errorMethod, boolean granted, List failPermissionList) {
        if (granted) {
            CalendarEventBean calendarEventBean = WwdzGsonUtils.getBean(data, CalendarEventBean.class);
            calendarEventBean.setrRule("FREQ=NEVER");
            calendarEventBean.setDescription("");
            calendarEventBean.setEventLocation("");
            calendarEventBean.setAdvanceTime(0);
            int status = CalendarProviderManager.addCalendarEvent(getContext(), calendarEventBean);
            // Status 0 means success, -1 failure and -2 a missing calendar permission; each
            // answers the page and also shows a toast. A status outside these three produces
            // neither.
            if (status == 0) {
                callJsMethod(true, true, successMethod, errorMethod, "添加日历提醒成功");
                WwdzToastUtils.toastShortMessage(getContext(), "添加日历提醒成功");
            } else if (status == -1) {
                callJsMethod(false, false, successMethod, errorMethod, "添加日历提醒失败");
                WwdzToastUtils.toastShortMessage(getContext(), "添加日历提醒失败");
            } else if (status == -2) {
                callJsMethod(false, false, successMethod, errorMethod, "没有获取到日历权限");
                WwdzToastUtils.toastShortMessage(getContext(), "没有获取到日历权限");
            }
        } else {
            // A denied permission answers with false data and a toast, without opening the
            // settings dialog that the media pickers show.
            callJsMethod(false, false, successMethod, errorMethod, "预约失败，请开启APP日历权限");
            WwdzToastUtils.toastShortMessage(getContext(), "预约失败，请开启APP日历权限");
        }
    }

    /**
     * 分享
     */

    @Override
    @JavascriptInterface
    public void PluginShare_shareWechat(String successMethod, String errorMethod, String data) {
        try {
            // The social service is looked up from the router by path. A null service or a null
            // parsed model is answered as a service error instead of throwing.
            SocialService socialService = (SocialService) RouterUtil.get().getObject("/social/serviceImpl");
            JsShareWxModel jsShareWxModel = GsonUtils.toBean(data, JsShareWxModel.class);
            if (jsShareWxModel != null && socialService != null) {
                JsShareHelper.get().toShare(socialService, jsShareWxModel);
                // Success is reported once the share is handed to JsShareHelper, not when the
                // share completes.
                callJsMethod(true, true, successMethod, errorMethod, null);
            } else {
                callJsMethod(null, false, successMethod, errorMethod, "服务异常");
            }
        } catch (Exception e) {
            callJsMethod(null, false, successMethod, errorMethod, "数据异常");
        }
    }

    @Override
    @JavascriptInterface
    public void PluginShare_sharePlatforms(String successMethod, String errorMethod, String data) {

        try {
            // A null parse result is answered as a data error before any field is read.
            SharePlatformData sharePlatformData = GsonUtils.toBean(data, SharePlatformData.class);
            if (sharePlatformData == null) {
                callJsMethod(null, false, successMethod, errorMethod, "数据异常");
                return;
            }

            String scene = sharePlatformData.getScene();
            String desc = sharePlatformData.getDesc();

            // Merges resourceList followed by videoList, then reverses the result. For resources
            // ["a","b"] and videos ["v"], the list becomes ["a","b","v"] and is passed on as
            // ["v","b","a"].
            List<String> resourceList = new ArrayList<>();
            if (sharePlatformData.getResourceList() != null) {
                resourceList.addAll(sharePlatformData.getResourceList());
            }

            if (sharePlatformData.getVideoList() != null) {
                resourceList.addAll(sharePlatformData.getVideoList());
            }

            if (resourceList.size() > 0) {
                Collections.reverse(resourceList);
            }

            // Scene "2" or "3" selects sceneType 1; any other value, including null, gives 0.
            int sceneType = 0;
            if ("2".equals(scene) || "3".equals(scene)) {
                sceneType = 1;
            }

            // This service is not null-checked, so if the router returns null the call throws and
            // the catch reports a data error.
            SocialBusinessService socialService = (SocialBusinessService) RouterUtil.get().getObject("/social/serviceBusinessImpl");
            socialService.sharePlatforms(x5WebView.getContext(), sceneType, desc, resourceList);
            callJsMethod(true, true, successMethod, errorMethod, "成功");
        } catch (Exception e) {
            e.printStackTrace();
            callJsMethod(null, false, successMethod, errorMethod, "数据异常");
        }
    }

    @Override
    @JavascriptInterface
    public void PluginShare_isWeChatInstalled(String successMethod, String errorMethod, String data) {
        try {
            SocialService socialService = (SocialService) RouterUtil.get().getObject("/social/serviceImpl");
            if (socialService != null) {
                // The boolean from isInstalledApp(0) is sent as the data field.
                callJsMethod(socialService.isInstalledApp(0), true, successMethod, errorMethod, null);
            } else {
                callJsMethod(null, false, successMethod, errorMethod, "服务异常");
            }
        } catch (Exception e) {
            callJsMethod(null, false, successMethod, errorMethod, "数据异常");
        }
    }

    @Override
    @JavascriptInterface
    public void PluginShare_photoSave(String successMethod, String errorMethod, String data) {
        try {
            // optString returns "" for missing fields, so image and imageData may both be empty
            // strings here.
            JSONObject jsonObject = new JSONObject(data);
            String image = jsonObject.optString("image");
            String imageData = jsonObject.optString("imageData");
            String base64Data = BitmapUtil.isBase64(imageData);
            // When isBase64 returns an empty string, the raw imageData is used as is; otherwise
            // its returned value replaces it.
            String imageSavePath = TextUtils.isEmpty(base64Data) ? imageData : base64Data;
            // Only the two storage permissions are checked here, not the camera.
            PermissionUtil.checkSelfPermission(AppUtil.get().getApplication(), new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            }, new IPermissionCallback() {
                @Override
                public void onResult(boolean granted, List<PermissionResult> failPermissionList) {
                    if (granted) {
                        present.photoSave(image, imageSavePath, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String savedPath) {
                                // A null or empty saved path routes the reply to errorMethod, with
                                // that path as data.
                                JSPluginDefaultImpl.this.callJsMethod(savedPath, !TextUtils.isEmpty(savedPath), successMethod, errorMethod, "成功");
                            }
                        });
                    } else {
                        PermissionUtil.showPermissionSettingDialog(PageStackManager.getInstance().getTopActivity(), failPermissionList);
                        JSPluginDefaultImpl.this.callJsMethod(null, false, successMethod, errorMethod, "未授予权限");
                    }
                }
            });
        } catch (Exception e) {
            callJsMethod(null, false, successMethod, errorMethod, "数据异常");
        }
    }

    /**
     * 跳转到页面
     *
     * @param data
     */
    @Override
    @JavascriptInterface
    public void PluginRouter_jumpApp(String successMethod, String errorMethod, String data) {
        try {
            // Expects {"linkUrl":"..."}; an empty or missing linkUrl is answered as an empty
            // address and no navigation happens.
            LogUtils.d("JSDefault -> jumpApp: "+data);
            JSONObject jsonObject = new JSONObject(data);
            String url = jsonObject.optString("linkUrl");
            if (TextUtils.isEmpty(url)) {
                callJsMethod(null, false, successMethod, errorMethod, "地址为空");
            } else {
                // A linkUrl containing /order/pay gets a callFlag parameter holding this web
                // view's hashCode, added through CommonUtil.addUrlParams, so the pay page's URL
                // carries an identifier of the web view that opened it.
                if (url.contains("/order/pay") && x5WebView != null) {
                    SimpleArrayMap<String, String> arrayMap = new SimpleArrayMap<>();
                    arrayMap.put("callFlag", "" + x5WebView.hashCode());
                    url = CommonUtil.addUrlParams(url, arrayMap);
                }
                RouterUtil.get().navigation(url);
                // The reply is sent right after RouterUtil.navigation returns.
                callJsMethod(true, true, successMethod, errorMethod, "跳转成功");
            }
        } catch (Exception e) {
            callJsMethod(null, false, successMethod, errorMethod, "数据异常");
        }
    }

    /**
     * 生成调用JS的语句
     *
     * @param resultBean
     * @return
     */
    public static String getCallJSJson(JavaCallJSBean resultBean) {
        // Static counterpart of callJsMethod for a prepared JavaCallJSBean. Code 1001 selects its
        // success method, any other code its error method, and the whole bean is serialized as the
        // argument. A bean with code 1000 and error method "err" yields err({...bean fields...}).
        StringBuilder finalJson = new StringBuilder();
        if (resultBean.getCode() == 1001) {
            finalJson.append(resultBean.getSuccessMethod());
        } else {
            finalJson.append(resultBean.getErrorMethod());
        }
        finalJson.append("(").append(new GsonBuilder().disableHtmlEscaping().create().toJson(resultBean)).append(")");
        return finalJson.toString();
    }

    @Override
    @JavascriptInterface
    public void PluginNavigation_pageFinish(String successMethod, String errorMethod, String data) {
        try {
            // optBoolean gives false when finishWebView is absent. The close runs on the main
            // handler, and the reply is sent only after present.onBack.
            JSONObject jsonObject = new JSONObject(data);
            boolean finishWebView = jsonObject.optBoolean("finishWebView");
            AppUtil.get().getMainHandler().post(() -> finishPage(finishWebView, successMethod, errorMethod));
        } catch (Exception e) {
            callJsMethod(null, false, successMethod, errorMethod, "数据异常");
        }
    }

    @Override
    @JavascriptInterface
    public void PluginNavigation_callPhone(String successMethod, String errorMethod, String data) {
        try {
            // Expects {"number":"..."}; an empty number is rejected before CommonUtil.callPhone is
            // reached, and on success the number is echoed back as data.
            JSONObject jsonObject = new JSONObject(data);
            String number = jsonObject.optString("number");
            if (TextUtils.isEmpty(number)) {
                callJsMethod(null, false, successMethod, errorMethod, "号码为空");
            } else {
                CommonUtil.callPhone(x5WebView.getContext(), number);
                callJsMethod(number, true, successMethod, errorMethod, "成功");
            }
        } catch (Exception e) {
            callJsMethod(null, false, successMethod, errorMethod, "数据异常");
        }
    }

    @Override
    @JavascriptInterface
    public void PluginNavigation_pageStatusHeight(String successMethod, String errorMethod, String data) {
        try {
            Map<String, Object> resultMap = new HashMap<>();
            // Replies with {"__nh": height}, the status bar height measured with the web view's
            // context.
            resultMap.put("__nh", WwdzStatusBarUtils.getStatusBarHeight(x5WebView.getContext()));
            callJsMethod(resultMap, true, successMethod, errorMethod, "状态栏高度");
        } catch (Exception e) {
            callJsMethod(null, false, successMethod, errorMethod, "数据异常");
        }
    }

    @Override
    @JavascriptInterface
    public void PluginNavigation_getToken(String successMethod, String errorMethod, String data) {
        try {
            // The token from present is returned as data with the default success message.
            callJsMethod(present.getToken(), true, successMethod, errorMethod, null);
        } catch (Exception e) {
            callJsMethod(null, false, successMethod, errorMethod, "数据异常");
        }
    }

    /**
     * H5通知刷新数据
     */
    @Override
    @JavascriptInterface
    public void PluginNavigation_refreshMineData(String successMethod, String errorMethod, String data) {
        try {
            // Posts the refresh event on the bus first, then answers the page from the main
            // handler through notifyMineRefresh.
            EventBusUtil.sendEvent(new EventMessage<>(EventCodes.PERSONAL_REFRESH_DATA));
            AppUtil.get().getMainHandler().post(() -> notifyMineRefresh(successMethod, errorMethod));
        } catch (Exception e) {
            callJsMethod(null, false, successMethod, errorMethod, "数据异常");
        }
    }

    /**
     * H5获取NativeInfo平台
     */
    @Override
    @JavascriptInterface
    public void PluginNavigation_getNativeInfo(String successMethod, String errorMethod, String data) {
        try {
            // The basic tracking info object is serialized by Gson as the data field.
            callJsMethod(TrackUtil.get().getBasic(), true, successMethod, errorMethod, null);
        } catch (Exception e) {
            callJsMethod(null, false, successMethod, errorMethod, "数据异常");
        }
    }

    /**
     * H5通知打开小店状态
     */
    @Override
    @JavascriptInterface
    public void PluginNavigation_openShopState(String successMethod, String errorMethod, String data) {
        try {
            // Sends the same PERSONAL_REFRESH_DATA event as refreshMineData, then answers through
            // notifyShopState on the main handler.
            EventBusUtil.sendEvent(new EventMessage<>(EventCodes.PERSONAL_REFRESH_DATA));
            AppUtil.get().getMainHandler().post(() -> notifyShopState(successMethod, errorMethod));
        } catch (Exception e) {
            callJsMethod(null, false, successMethod, errorMethod, "数据异常");
        }
    }

    /**
     * 扫一扫
     */
    @Override
    @JavascriptInterface
    public void PluginNavigation_scanCode(String successMethod, String errorMethod, String data) {
        // Has no JSON parsing and no try block; the outcome is decided in startScanCode once the
        // camera and storage permission result arrives.
        PermissionUtil.checkSelfPermission(AppUtil.get().getApplication(), new String[]{
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
        }, (granted, failPermissionList) -> startScanCode(errorMethod, successMethod, granted, failPermissionList));
    }

    @Override
    @JavascriptInterface
    public void PluginNavigation_setNativeStatusBarStyle(String successMethod, String errorMethod, String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Only the dark-text flag is passed and the first argument is null, so this call
            // supplies just the text style; a missing "dark" key reads as false.
            boolean darkText = jsonObject.optBoolean("dark");
            present.changeNativeStatusBar(null, darkText);
            callJsMethod(true, true, successMethod, errorMethod, "成功");
        } catch (Exception e) {
            callJsMethod(null, false, successMethod, errorMethod, "数据异常");
        }
    }

    @Override
    @JavascriptInterface
    public void PluginNavigation_showNativeNavigation(String successMethod, String errorMethod, String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            boolean statusShow = jsonObject.optBoolean("data");
            // Passes the visibility flag read from the "data" key and null for the text style, the
            // reverse of setNativeStatusBarStyle.
            present.changeNativeStatusBar(statusShow, null);
            callJsMethod(true, true, successMethod, errorMethod, "成功");
        } catch (Exception e) {
            callJsMethod(null, false, successMethod, errorMethod, "数据异常");
        }
    }

    /**
     * H5 埋点上报
     */
    @Override
    @JavascriptInterface
    public void PluginStatistics_trackerReport(String successMethod, String errorMethod, String data) {
        try {
            // The report is queued on the UI thread while the reply is sent at once, so success
            // means the data was handed over, not that it was reported.
            WwdzThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TrackUtil.get().report().doReport().addH5TrackerInfo(data);
                }
            });
            callJsMethod(null, true, successMethod, errorMethod, "成功");
        } catch (Exception e) {
            callJsMethod(null, false, successMethod, errorMethod, "数据异常");
        }
    }

    /**
     * ----------------------------------》以下为通用方法《----------------------------------
     */

    public void callJsMethod(Object data, boolean isSuccess, String successMethod, String errorMethod, String message) {
        // Builds functionName(json), where the json map holds data, code and message, and
        // isSuccess picks both the code (1001 or 1000) and the function name. A null or empty
        // message becomes "成功" even on failure. For example, callJsMethod(true, true, "ok", "err",
        // null) sends ok({"data":true,"code":1001,"message":"成功"}), with key order left to
        // HashMap.
        StringBuilder finalJson = new StringBuilder();
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("data", data);
        int code;
        if (isSuccess) {
            code = 1001;
            resultMap.put("code", code);
            finalJson.append(successMethod);
        } else {
            code = 1000;
            resultMap.put("code", code);
            finalJson.append(errorMethod);
        }
        finalJson.append("(");

        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        if (TextUtils.isEmpty(message)) {
            resultMap.put("message", "成功");
        } else {
            resultMap.put("message", message);
        }
        finalJson.append(gson.toJson(resultMap)).append(")");

        String finalString = finalJson.toString();
        // The full call string is logged only when Builder.isChangeEnvironmentState() returns
        // true.
        if (Builder.isChangeEnvironmentState()) {
            LogUtils.i("callJsMethod > " + finalString);
        }
        // The finished string goes to the page through the web view's JS access bridge.
        x5WebView.getJsAccessBridge().callJsMethod(finalString);
    }

    @Nullable
    public ValueCallback getValueCallback(String key) {
        return valueCallbackMap.get(key);
    }

    /**
     * Builds the same call string as callJsMethod but returns it instead of logging or sending it,
     * leaving delivery to the caller.
     */
    public String makeJavaCallJSBean(Object data, boolean isSuccess, String successMethod, String errorMethod, String message) {
        StringBuilder finalJson = new StringBuilder();
        Map<String, Object> resultMap = new HashMap<>();

        resultMap.put("data", data);
        int code;
        if (isSuccess) {
            code = 1001;
            resultMap.put("code", code);
            finalJson.append(successMethod);
        } else {
            code = 1000;
            resultMap.put("code", code);
            finalJson.append(errorMethod);
        }
        finalJson.append("(");
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        if (TextUtils.isEmpty(message)) {
            resultMap.put("message", "成功");
        } else {
            resultMap.put("message", message);
        }
        finalJson.append(gson.toJson(resultMap)).append(")");

        return finalJson.toString();
    }

    /**
     * 关闭页面并回调JS
     *
     * @param finish 传给 present.onBack 的值
     */
    private void finishPage(boolean finish, String successMethod, String errorMethod) {
        // Called on the main thread by pageFinish; the reply follows onBack, so the page is
        // answered after the close has been requested.
        present.onBack(finish);
        callJsMethod(true, true, successMethod, errorMethod, null);
    }

    @Nullable
    private Activity getActivity() {
        // Prefers the web view's own context when it is an Activity, and otherwise falls back to
        // the top activity from PageStackManager, which may also be null.
        if (getContext() instanceof Activity) {
            return (Activity) getContext();
        }
        return PageStackManager.getInstance().getTopActivity();
    }

    private Context getContext() {
        // Without a web view the application context is used, so calendar, permission and toast
        // calls still get a context.
        if (x5WebView == null) {
            return AppUtil.get().getApplication();
        }
        return x5WebView.getContext();
    }

    private void log(String msg) {
        LogUtils.e(TAG + msg);
    }

    private void startScanCode(String errorMethod, String successMethod, boolean granted, List failPermissionList) {
        if (granted) {
            // With no activity to start from, the method returns without answering the page.
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            // The bean carries both JS function names into the task given to AsyncCallbackManager
            // on the main handler. The capture screen is then opened with the serial number handed
            // to the callback, converted to an int.
            JavaCallJSBean javaCallJSBean = new JavaCallJSBean<>();
            javaCallJSBean.setErrorMethod(errorMethod);
            javaCallJSBean.setSuccessMethod(successMethod);
            AsyncCallbackManager.startTask(AppUtil.get().getMainHandler(), new AsyncCallbackManager.Task(javaCallJSBean),
                    serialNumber -> CustomCaptureActivity.goCustomCapture(activity, serialNumber.intValue()));
        } else {
            // Denial shows the settings dialog on the top activity and answers with the
            // not-granted message.
            PermissionUtil.showPermissionSettingDialog(PageStackManager.getInstance().getTopActivity(), failPermissionList);
            callJsMethod(null, false, successMethod, errorMethod, "未授予权限");
        }
    }

    private void notifyMineRefresh(String successMethod, String errorMethod) {
        callJsMethod(true, false, successMethod, errorMethod, null);
    }

    private void notifyShopState(String successMethod, String errorMethod) {
        callJsMethod(true, false, successMethod, errorMethod, null);
    }

}
