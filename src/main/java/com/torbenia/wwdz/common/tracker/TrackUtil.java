/*
 * Keeps one shared tracking facade over TrackApi, so the app can set up tracking, bind button
 * names and dialogs, pass in user and device fields, and decide which exceptions to report. init
 * must run first: it stores the Application and environment label that later calls read, registers
 * the HTTP uploader and the RTP manager, sets the static basic fields, and starts TrackApi. After
 * that it calls refreshSpecData and showLog, whose device fields and log service depend on the
 * stored privacy consent flag. userId and the lazily loaded exception config list are kept here
 * and read together by canThrowableInfoUpload.
 */
package com.torbenia.wwdz.common.tracker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.tracker.TrackApi;
import com.torbenia.tracker.interfaces.IDialogDataTrack;
import com.torbenia.tracker.listener.IPageListener;
import com.torbenia.tracker.manager.IRecyclerViewManager;
import com.torbenia.tracker.utils.InfoUtil;
import com.torbenia.tracker.utils.ObjectUtil;
import com.torbenia.tracker.utils.TrackLog;
import com.torbenia.wwdz.common.tracker.model.ThrowableConfig;
import com.torbenia.wwdz.config.WwdzConfigHelper;
import com.torbenia.wwdz.lib.R;
import com.torbenia.wwdz.lib.utils.CrashUtil;
import com.torbenia.wwdz.util.Builder;
import com.torbenia.wwdz.wwdznet.utils.TimeUtils;
import com.torbenia.wwdz.wwdzutils.WwdzDeviceUtils;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 埋点工具类
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class TrackUtil {

    // Read only in init, where it is passed with the HTTP uploader to configNetWork, so changing
    // it after init has no effect.
    private int minSycReportNum = 5;
    private Application application;
    private String env;
    // Stays null until the first canThrowableInfoUpload call, which loads it once from remote
    // config. No shown code reloads it later.
    private List<ThrowableConfig> throwableConfigList = null;
    private TrackReport trackReport;
    // Set by configUserId and compared against the per-user entries in canThrowableInfoUpload. It
    // is empty until a user is bound.
    private String userId = "";
    private String loadType = "";

    private TrackUtil() {
    }

    // Holder idiom: trackUtil is created when Helper is first loaded, that is on the first get()
    // call, and JVM class initialisation makes that one instance visible to all threads.
    public static final class Helper {
        private static TrackUtil trackUtil = new TrackUtil();

        private Helper() {
        }
    }

    public static TrackUtil get() {
        return TrackUtil.Helper.trackUtil;
    }

    /**
     * 按钮绑定与解绑
     */
    // 为控件绑定按钮名称
    public void bindButtonName(View view, String name) {
        if (view == null || TextUtils.isEmpty(name)) {
            return;
        }
        view.setTag(R.id.tag_button_name, name);
    }

    // 清除控件绑定的按钮名称
    public void unBindButtonName(View view) {
        if (view == null) {
            return;
        }
        // Writes an empty string rather than null, so the tag key stays present but carries no
        // name.
        view.setTag(R.id.tag_button_name, "");
    }

    /**
     * dialog绑定与解绑
     */
    // 解除弹框的埋点监听
    public void unBindDialog(DialogInterface dialog) {
        if (dialog == null) {
            return;
        }
        TrackApi.get().getDialogManager().unBind(dialog);
    }

    // 弹框绑定埋点监听
    public void bindDialog(DialogInterface dialog, View contentView, IDialogDataTrack track) {
        if (dialog == null) {
            return;
        }
        // onShow gets contentView and track exactly as given, because only dialog is null-checked.
        TrackApi.get().getDialogManager().onBind(dialog).onShow(contentView, track);
    }

    /**
     * 判断异常信息是否匹配远程配置中的用户或类名
     */
    public boolean canThrowableInfoUpload(String clsName) {
        // Returns false when there are no entries, when clsName is empty, or when anything throws.
        // Example with entry {userId "42", className "Foo"} and clsName "com.x.FooActivity": it
        // returns true when userId is "42" and false when it is "7". If an entry has a matching
        // user but an empty className, every non-empty clsName matches.
        try {
            if (throwableConfigList == null) {
                String config = WwdzConfigHelper.getConfig(application, "throwableConfig", "");
                if (TextUtils.isEmpty(config)) {
                    throwableConfigList = new ArrayList<>();
                } else {
                    throwableConfigList = WwdzGsonUtils.getBeanList(config, ThrowableConfig.class);
                }
            }
            if (throwableConfigList.size() == 0) {
                // 没有配置时不匹配
                return false;
            }
            if (TextUtils.isEmpty(clsName)) {
                // 异常信息为空时不匹配
                return false;
            }
            for (ThrowableConfig configBean : throwableConfigList) {
                boolean result = false;
                // A userId that is empty or "0" makes the entry apply to every user, so only the
                // class name substring is tested.
                if (!TextUtils.isEmpty(configBean.getUserId()) && !"0".equals(configBean.getUserId())) {
                    result = configBean.getUserId().equals(userId);
                    if (result) {
                        if (!TextUtils.isEmpty(configBean.getClassName())) {
                            //匹配判断
                            result = clsName.contains(configBean.getClassName());
                        }
                    }
                } else {
                    //userId == 0或者为空的时候该条只判断类名
                    if (!TextUtils.isEmpty(configBean.getClassName())) {
                        result = clsName.contains(configBean.getClassName());
                    }
                }
                if (result) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 基础属性添加
     */
    public void configBasicMap(String key, String value) {
        TrackApi.get().configBasicData(key, value);
    }

    /**
     * 绑定用户
     */
    public void configUserId(String userId) {
        this.userId = userId;
        TrackApi.get().configCommentMap(null, userId, null);
    }

    /**
     * 重新设置时间
     */
    public void configServiceTime() {
        try {
            // The server time is parsed as seconds and scaled to milliseconds, e.g. "1700000000"
            // becomes 1700000000000. An unparsable value is ignored and the configured time stays
            // as it was.
            long time = Long.parseLong(TimeUtils.getServerTime());
            TrackApi.get().configServiceTime(time * 1000);
        } catch (Exception e) {
        }
    }

    /**
     * 获取基类属性
     */
    public Map getBasic() {
        Map map = new HashMap<>();
        try {
            // The basic map is copied first and the comment map second, so on a shared key the
            // comment-map value wins. Each copy is guarded on its own, so if one fails the other
            // is still returned.
            map.putAll(TrackApi.get().getBasicMap());
        } catch (Exception e) {
        }
        try {
            map.putAll(TrackApi.get().getCommentMap());
        } catch (Exception e) {
        }

        return map;
    }

    /**
     * 根据点击控件获取埋点名称
     */
    public String getElement(View view) {
        if (view == null) {
            return "";
        } else {
            return ObjectUtil.getViewName(view);
        }
    }

    /**
     * 解析利用bundle传递的参数,作为埋点参数
     */
    public Map<String, Object> getParamInBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        // Keeps only values whose runtime class name starts with "java.lang", such as String,
        // Integer or Boolean. Arrays (their names start with "["), Bundles and Parcelables are
        // dropped. The method returns null, not an empty map, when nothing is kept.
        Set<String> keys = bundle.keySet();
        if (keys == null || keys.size() == 0) {
            return null;
        }
        Map<String, Object> paramMap = new HashMap<>();
        try {
            for (String key : keys) {
                Object value = bundle.get(key);
                if (value != null) {
                    String className = value.getClass().getName();
                    if (!TextUtils.isEmpty(className)) {
                        if (className.startsWith("java.lang")) {
                            paramMap.put(key, value);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return paramMap.size() == 0 ? null : paramMap;
    }

    /**
     * 收集异常信息
     */
    public String getThrowableInfo(Throwable e) {
        // A null throwable returns "" directly, without going through CrashUtil.
        StringBuilder stringBuilder = new StringBuilder();
        if (e == null) {
            return stringBuilder.toString();
        }
        // A null message is appended as the text "null".
        stringBuilder.append(e.getMessage());
        //获取堆栈信息
        StackTraceElement[] elements = e.getStackTrace();
        if (elements != null && elements.length > 0) {
            //追加堆栈信息
            for (StackTraceElement element : elements) {
                // Frames are joined with "\tat " and no line breaks, so the whole trace forms one
                // line before CrashUtil processes it.
                stringBuilder.append("\tat ").append(element);
            }
        }

        //追加被抑制异常信息
        if (e.getSuppressed() != null && e.getSuppressed().length > 0) {
            for (Throwable sup : e.getSuppressed()) {
                stringBuilder.append(sup.getMessage());
            }
        }

        Throwable cause = e.getCause();
        // Appends the cause's toString, or "null" when there is no cause. Only the cause's summary
        // is added, not its stack frames.
        stringBuilder.append(cause);
        return CrashUtil.getCrashErrorStack(stringBuilder.toString());
    }

    /**
     * 初始化
     */
    public void init(Application mApplication) {
        // Must be set before refreshSpecData and showLog below, which read application for the
        // OAID, UDID, toasts and the consent-gated setup.
        application = mApplication;
        if (Builder.getEnvironment() == Builder.EnvironmentState.ONLINE) {
            env = "production";
        } else if (Builder.getEnvironment() == Builder.EnvironmentState.PRE) {
            env = "pre";
        } else {
            env = "dev";
        }
        // Created eagerly here; report() also creates one if it is called before init.
        trackReport = new TrackReportImpl();
        TrackApi.get().configNetWork(new HttpUploadDataTrack(mApplication), minSycReportNum);
        TrackApi.get().configRtpInfoManager(new RtpDataTrack(), 5);

        // 配置服务时间
        configServiceTime();
        // 静态参数
        configBasicMap("rtpApplication", InfoUtil.buildRtp("App"));
        configBasicMap("channelName", "scjs");
        // Marks the default load type "100" with an empty referrer until a later setLoadType call
        // replaces both.
        setLoadType("100","");
        try {
            PackageInfo packageInfo = mApplication.getPackageManager().getPackageInfo(mApplication.getPackageName(), 0);
            if (packageInfo != null) {
                configBasicMap("firstInstallTime", packageInfo.firstInstallTime + "");
                configBasicMap("lastUpdateTime", packageInfo.lastUpdateTime + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Records when init ran, in epoch milliseconds.
        configBasicMap("startTime", new Date().getTime() + "");
        // The static basic fields above are configured before TrackApi.init, and the consent-gated
        // device fields only after it, through refreshSpecData.
        TrackApi.get().init(mApplication, false);
        // 动态参数
        refreshSpecData(mApplication);
        showLog(null);
    }


    // Every call overwrites both loadType and referURL, so passing an empty referURL clears the
    // previous one.
    public void setLoadType(String loadType, String referURL) {
        this.loadType = loadType;
        TrackApi.get().configBasicData("loadType",loadType);
        TrackApi.get().configBasicData("referURL",referURL);

    }

    /**
     * 使用内部适配器后调用该方法,手动启动适配器的曝光埋点
     * @param adapter 适配器
     * @param isDataChanged 是否需要立即开启曝光埋点
     */
    public void manualStartTrackList(RecyclerView.Adapter adapter, boolean isDataChanged){
        IRecyclerViewManager recyclerViewManager = TrackApi.get().getRecyclerViewManager();
        // With no manager available the call does nothing and the adapter is not tracked.
        if (recyclerViewManager == null) {
            return;
        }
        recyclerViewManager.startTrackReport(adapter, isDataChanged);
    }

    /**
     * 注册 View 埋点回调
     */
    public void registerPageListener(String url, IPageListener pageListener) {
        TrackApi.get().registerPageListener(url, pageListener);
    }

    /**
     * 解除注册 View 回调
     */
    public void unRegisterPageListener(String url) {
        TrackApi.get().unRegisterPageListener(url);
    }

    /**
     * 更新设备信息，需已同意隐私协议
     */
    public void refreshSpecData(Context context) {
        // constId is sent whether or not consent was given. The device identifiers and fontScale
        // below are added only once the stored "privacy_flag" is true, so calling this again after
        // consent fills them in.
        configBasicMap("constId", WwdzSPUtils.get().getString("device_token"));
        Boolean hasPrivacyFlag = WwdzSPUtils.get().getBoolean("privacy_flag", false);
        if (hasPrivacyFlag) {
            TrackApi.get().setCanInitBasic(true);
            configBasicMap("AndroidId",WwdzDeviceUtils.getDeviceId(context));
            configBasicMap("imei",WwdzDeviceUtils.getIMEI(context));
            configBasicMap("mac",WwdzDeviceUtils.getMac(context));
            configBasicMap("oaid",WwdzDeviceUtils.getOAID(application));

            String uid = new WwdzDeviceUtils().getUDID(application);
            TrackApi.get().configCommentMap(uid, null, env);

            try {
                // Reads fontScale from a copy of the current configuration; a failure here skips
                // only fontScale.
                Configuration config = new Configuration();
                config.updateFrom(context.getResources().getConfiguration());
                configBasicMap("fontScale", config.fontScale + "");
            } catch (Exception e) {
            }
        }
    }

    /**
     * 获取上报工具类
     */
    public TrackReport report() {
        if (trackReport == null) {
            trackReport = new TrackReportImpl();
        }
        return trackReport;
    }

    /**
     * 发送本地log
     */
    public void sendLogMsg(String msgTag, String msg) {
        TrackLog.get().sendMsg(msgTag, msg);
    }

    /**
     * 打开 log 服务
     */
    public void showLog(final Activity activity) {
        // TrackApi log output is switched off on every call. The remote log service is opened only
        // after consent, using the stored ip and port, which default to "" and 0.
        TrackApi.get().showLog(false);
        Boolean hasPrivacyFlag = WwdzSPUtils.get().getBoolean("privacy_flag", false);
        if (hasPrivacyFlag) {
            WwdzDeviceUtils.setMiitDeviceOaid(application);
            String ip = WwdzSPUtils.get().getString("skey_log_service_ip", "");
            int port = WwdzSPUtils.get().getInt("Ikey_log_service_port", 0);
            TrackApi.get().openLogService(ip, port, new TrackLog.OnCallback() {
                @Override
                public void onOpen() {
                    // init passes a null activity, so this path shows the toast but closes no
                    // screen.
                    WwdzToastUtils.toastShortMessage(application, "连接成功");
                    if (activity != null) {
                        activity.finish();
                    }
                }

                @Override
                public void onMessage(String message) {
                }

                @Override
                public void onClose(String reason) {
                    WwdzToastUtils.toastShortMessage(application, "连接被关闭");
                }
            });
        }
    }
}
