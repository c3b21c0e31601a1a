/*
 * Holds the process-wide tracking state behind one lazily created instance: a basic map of device,
 * screen, permission and network values, a common map of uuid, userId and env, the server time
 * offset, page listeners and the last list-click trace id. init must run first, because it stores
 * the Application that getBasicMap, checkBasicMap and openLogService read. init also sets up
 * DBManager and ReportDataManager, and registers a front/back listener whose onBack calls
 * uploadAll. It records an app-open event last. The page, view, click, list and dialog managers
 * are created on first request and then reused, so every caller through get() shares the same
 * instances.
 */
package com.torbenia.tracker;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.torbenia.tracker.db.DBManager;
import com.torbenia.tracker.db.TrackDataDB;
import com.torbenia.tracker.impl.ReportDataImpl;
import com.torbenia.tracker.impl.ReportDataManager;
import com.torbenia.tracker.impl.UploadDataTrack;
import com.torbenia.tracker.interfaces.ReportData;
import com.torbenia.tracker.listener.IAppStatusListener;
import com.torbenia.tracker.listener.IPageListener;
import com.torbenia.tracker.manager.IClickManager;
import com.torbenia.tracker.manager.IDialogManager;
import com.torbenia.tracker.manager.IPageManager;
import com.torbenia.tracker.manager.IRecyclerViewManager;
import com.torbenia.tracker.manager.IRtpInfoManager;
import com.torbenia.tracker.manager.IViewManager;
import com.torbenia.tracker.manager.impl.ClickManager;
import com.torbenia.tracker.manager.impl.DialogManager;
import com.torbenia.tracker.manager.impl.PageManager;
import com.torbenia.tracker.manager.impl.RecyclerViewManager;
import com.torbenia.tracker.manager.impl.RtpInfoManager;
import com.torbenia.tracker.manager.impl.ViewManager;
import com.torbenia.tracker.model.EventType;
import com.torbenia.tracker.model.TrackPageData;
import com.torbenia.tracker.utils.InfoUtil;
import com.torbenia.tracker.utils.TrackLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TrackApi {

    /**
     * Holder idiom: the JVM creates the single TrackApi when this class is first touched, normally
     * through get(), and class initialization makes that creation happen once without explicit
     * locking.
     */
    public static final class TrackApiHelper {
        public static final TrackApi instance = new TrackApi();
    }

    /**
     * 单例
     */
    public static TrackApi get() {
        return TrackApiHelper.instance;
    }

    /**
     * Private, so the holder's instance is the only TrackApi.
     */
    private TrackApi() {
    }

    /**
     * 基础信息
     */
    private HashMap<String, Object> basicMap = new HashMap<>();

    /**
     * 公共信息
     */
    private HashMap<String, Object> commentMap = new HashMap<>();

    /**
     * 上下文
     */
    private Application application;

    /**
     * 上报类
     */
    private ReportData reportData;

    /**
     * gson
     */
    private Gson gson;

    /**
     * 与服务器的时间差
     */
    private long diffServiceTime = 0;

    /**
     * 页面监听
     */
    private Map<String, IPageListener> pageListenerMap = new HashMap<>();

    /**
     * 是否初始化基础信息
     */
    private boolean canInitBasic = true;

    /**
     * 列表点击的TraceLinkId
     */
    private String listClickTrace = "";

    /**
     * ActivityManager
     */
    private ActivityManager activityManager;

    /**
     * 页面管理类 接口化
     */
    private IPageManager pageManager;

    /**
     * 视图管理类
     */
    private IViewManager viewManager;

    /**
     * 点击事件管理类
     */
    private IClickManager clickManager;

    /**
     * 列表监听管理类
     */
    private IRecyclerViewManager recyclerViewManager;

    /**
     * 弹框监听
     */
    private IDialogManager dialogManager;

    /**
     * 设置是否可以初始化基础信息
     */
    public void setCanInitBasic(boolean canInitBasic) {
        // Turning the flag on rebuilds the basic map at once, including ip, networkType, carrier,
        // hardwareSerialNumber and deviceDefaultLanguage, which checkBasicMap writes only while
        // the flag is set. Turning it off leaves entries already stored in place.
        this.canInitBasic = canInitBasic;

        if (canInitBasic) {
            checkBasicMap(true);
        }
    }

    /**
     * 配置Log信息
     */
    public void showLog(boolean isShow) {
        TrackLog.get().setDebugLogFlag(isShow);
    }

    /**
     * 开启日志服务
     */
    public boolean openLogService(String userName, int state, TrackLog.OnCallback onCallback) {
        // Passes the stored Application, which is null until init has run.
        return TrackLog.get().openLogService(application, userName, state, onCallback);
    }

    /**
     * 添加基础节点数据
     */
    public void configBasicData(String key, String value) {
        // isEmpty is true for null as well as "", so a blank value never overwrites an existing
        // entry.
        if (basicMap != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            basicMap.put(key, value);
        }
    }

    /**
     * 添加基础节点数据
     */
    public void configBasicData(Map<String, Object> map) {
        if (map == null) {
            return;
        }

        // Entries from map replace existing keys, and null values inside map are stored as they
        // are.
        basicMap.putAll(map);
    }

    /**
     * 配置公共数据
     */
    public void configCommentMap(String uuid, String userId, String env) {
        // Each value is stored only when non-empty, so a later call with a blank argument keeps
        // the earlier value for that key.
        if (!TextUtils.isEmpty(uuid)) {
            commentMap.put("uuid", uuid);
        }
        if (!TextUtils.isEmpty(userId)) {
            commentMap.put("userId", userId);
        }
        if (!TextUtils.isEmpty(env)) {
            commentMap.put("env", env);
        }
    }

    /**
     * A second registration under the same key replaces the first listener.
     */
    public void registerPageListener(String key, IPageListener pageListener) {
        pageListenerMap.put(key, pageListener);
    }

    public void unRegisterPageListener(String key) {
        pageListenerMap.remove(key);
    }

    /**
     * 配置网络上报方式
     */
    public void configNetWork(UploadDataTrack uploadDataTrack, int tackSize) {
        ReportDataManager.get().config(uploadDataTrack, tackSize);
    }

    /**
     * 配置拉取信息管理类
     */
    public void configRtpInfoManager(IRtpInfoManager iRtpInfoManager, int size) {
        RtpInfoManager.get().register(iRtpInfoManager, size);
    }

    /**
     * 配置服务器时间
     */
    public void configServiceTime(long time) {
        // Stores server time minus local time. A server time of 1000500 read when the local clock
        // shows 1000000 gives 500, so local time plus this offset equals the server time at the
        // moment of the call.
        diffServiceTime = time - System.currentTimeMillis();
    }

    /**
     * 数据转换成String
     */
    public String convertToUploadData(List<TrackDataDB> reportDataList) {
        // A null or empty list yields null rather than "[]".
        if (reportDataList == null || reportDataList.size() == 0) {
            return null;
        }

        try {
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            // Each getRequestData() string is appended unchanged, followed by a comma, so every
            // row must already hold JSON for the result to be a JSON array.
            for (TrackDataDB trackDataDB : reportDataList) {
                builder.append(trackDataDB.getRequestData())
                        .append(",");
            }
            String reportData = builder.toString();
            // index points at the trailing comma, which the non-empty list guarantees. Rows "{a}"
            // and "{b}" build "[{a},{b}," and then return "[{a},{b}]".
            int index = builder.length() - 1;

            return reportData.substring(0, index) + "]";
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 手动上报功能
     */
    public ReportData doReport() {
        // Created on first call and reused afterwards, so every doReport() caller gets the same
        // ReportDataImpl.
        if (reportData == null) {
            reportData = new ReportDataImpl();
        }

        return reportData;
    }

    /**
     * 获取基础信息
     */
    public Map<String, Object> getBasicMap() {
        // The ActivityManager is fetched once from the stored Application, so init must have run
        // before this method is called.
        if (activityManager == null) {
            activityManager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        }

        // RAMInfo is refreshed on every call and written into basicMap itself, so callers receive
        // the live shared map, not a snapshot.
        String RAMInfo = InfoUtil.getRAMInfo(application, activityManager);
        // 存储内存信息
        basicMap.put("RAMInfo", RAMInfo);
        return basicMap;
    }

    /**
     * 获取公共数据
     */
    public Map<String, Object> getCommentMap() {
        // Returns the live map, so callers see later configCommentMap changes.
        return commentMap;
    }

    /**
     * 获取拉取实例信息管理器
     */
    public RtpInfoManager getRtpInfoManager() {
        return RtpInfoManager.get();
    }

    /**
     * 获取gson
     */
    public Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * 获取Application
     */
    public Application getApp() {
        return application;
    }

    /**
     * TrackApi初始化
     */
    public void init(Application application) {
        // Same as init with canInitBasic set to true.
        init(application, true);
    }

    /**
     * TrackApi初始化,外部可进行选择性初始化
     */
    public void init(Application application, boolean canInitBasic) {
        // The Application must be stored before the steps below, because checkBasicMap and the
        // page manager setup read it.
        this.application = application;
        this.canInitBasic = canInitBasic;

        if (gson == null) {
            gson = new Gson();
        }

        // 初始化数据库
        DBManager.get().init(application);

        // 初始化上报任务
        ReportDataManager.get().init();

        // 初始化页面监听
        IPageManager pageManager = getPageManager();
        // The front/back listener only logs on front. On back it calls ReportDataManager.uploadAll
        // so queued data is sent when the app leaves the foreground.
        pageManager.initActivityPage(application, new IAppStatusListener() {
            @Override
            public void onFront() {
                TrackLog.get().i("onFront");
            }

            @Override
            public void onBack() {
                TrackLog.get().i("onBack");
                // 当应用退到后台时，立即上报数据
                ReportDataManager.get().uploadAll();
            }
        });

        // 创建视图管理类
        getViewManager();

        // Passing true refills the basic map even if a networkType entry is already present.
        checkBasicMap(true);

        doReport().addAppOpenEvent();
    }

    /**
     * With now false this returns early once a networkType entry exists, which this method writes
     * only in the canInitBasic branch. With now true it always rewrites the entries. The device,
     * OS, app version, screen and permission entries are written on every pass, while the five
     * entries below need canInitBasic.
     */
    public void checkBasicMap(boolean now) {
        if (basicMap.containsKey("networkType") && !now) {
            return;
        }

        // 存储基本信息
        basicMap.put("manuFacturer", InfoUtil.getManuFacturer());
        basicMap.put("deviceName", InfoUtil.getDeviceName());
        basicMap.put("androidSDKVersion", InfoUtil.getSDKVersion());
        basicMap.put("os", "Android");
        basicMap.put("osVersion", InfoUtil.getOSVersion());
        basicMap.put("appVersion", InfoUtil.getVersionName(application));

        // The returned array is read as width at index 0 and height at index 1.
        int[] screen = InfoUtil.getScreenSize(application);
        basicMap.put("screenWidth", screen[0]);
        basicMap.put("screenHeight", screen[1]);

        basicMap.put("isOpenMessageAlert", InfoUtil.isNotificationsEnabled(application));
        basicMap.put("isOpenLocationPermission", InfoUtil.isPermissionEnabled(application, Manifest.permission.ACCESS_FINE_LOCATION));
        basicMap.put("isCameraPermission", InfoUtil.isPermissionEnabled(application, Manifest.permission.CAMERA));
        basicMap.put("isPhotoPermission", InfoUtil.isPermissionEnabled(application, Manifest.permission.READ_EXTERNAL_STORAGE));

        if (canInitBasic) {
            // 存储IP地址
            basicMap.put("ip", InfoUtil.getLocalIpAddress(application));

            // 存储网络类型
            basicMap.put("networkType", InfoUtil.getNetworkType(application));

            // 存储运营商
            basicMap.put("carrier", InfoUtil.getCarrier(application));

            // 存储设备ID
            basicMap.put("hardwareSerialNumber", InfoUtil.getDevicesId(application));

            // 设备默认语言
            basicMap.put("deviceDefaultLanguage", InfoUtil.getLanguage());
        }
    }

    /**
     * 获取列表点击的TraceLinkId
     */
    public String getTraceLinkId() {
        return listClickTrace;
    }

    /**
     * 解析列表点击的TraceLinkId
     */
    public void handleListTraceLinkId(String sonTrackPageTag) {
        // Null or empty input clears the id rather than keeping the previous one.
        if (TextUtils.isEmpty(sonTrackPageTag)) {
            listClickTrace = "";
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(sonTrackPageTag);
            // optString returns "" when traceLinkId is missing, so a JSON object without it also
            // clears the id; text that is not a JSON object is caught below and clears it too.
            String traceId = jsonObject.optString("traceLinkId");
            listClickTrace = traceId;
        } catch (Exception e) {
            listClickTrace = "";
        }
    }

    /**
     * 获取弹框监听管理类
     */
    public IDialogManager getDialogManager() {
        // Like the other manager getters below, this creates the instance on first call and
        // returns the same one afterwards.
        if (dialogManager == null) {
            dialogManager = new DialogManager();
        }
        return dialogManager;
    }

    /**
     * 获取页面生命周期管理类
     */
    public IPageManager getPageManager() {
        if (pageManager == null) {
            pageManager = new PageManager();
        }

        return pageManager;
    }

    /**
     * 获取视图管理类
     */
    public IViewManager getViewManager() {
        if (viewManager == null) {
            viewManager = new ViewManager();
        }

        return viewManager;
    }

    /**
     * 获取点击事件管理类
     */
    public IClickManager getClickManager() {
        if (clickManager == null) {
            clickManager = new ClickManager();
        }

        return clickManager;
    }

    /**
     * 获取列表管理类
     */
    public IRecyclerViewManager getRecyclerViewManager() {
        if (recyclerViewManager == null) {
            recyclerViewManager = new RecyclerViewManager();
        }

        return recyclerViewManager;
    }

    /**
     * 获取记录时间差
     */
    public long getDiffServiceTime() {
        return diffServiceTime;
    }

    /**
     * 获取页面监听
     */
    public Map<String, IPageListener> getPageListenerMap() {
        return pageListenerMap;
    }

    /**
     * 错误信息上报
     */
    public void uploadTrackErrorInfo(Throwable throwable, String tag, String errorCode) {
        try {
            // The last page may be null, and it is passed on to doSaveTask unchanged.
            TrackPageData trackData = get().getPageManager().getLastPage();

            Map<String, Object> map = new HashMap<>();
            map.put("key", "TrackError");
            // tag becomes a map key with errorCode as its value, next to the fixed "TrackError"
            // key and the throwable text.
            map.put(tag, errorCode);
            map.put("exception", InfoUtil.getThrowableInfo(throwable));

            // Saved as an APP_BUSINESS event. Any exception here is printed and swallowed, so
            // error reporting never throws back to the caller.
            ReportDataManager.get().doSaveTask(EventType.APP_BUSINESS.getEvent(), trackData, map);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

}
