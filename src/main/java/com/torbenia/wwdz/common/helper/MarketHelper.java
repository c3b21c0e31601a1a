/*
 * Sends a device and app report to the backend at most until one request succeeds, and builds a
 * cache of device details. doOcpc checks a stored flag that reads as true until it is set. While
 * the flag holds, appDelivery gathers identifiers one at a time and posts them through
 * IMarketService. Only a successful response writes false back to the flag, so a failed report is
 * sent again on the next doOcpc call. The "ua" field carries the JSON of commentParamMap, which
 * getCommonInfo fills lazily and only after the privacy flag is set; the memory and storage
 * helpers feed that map.
 */
package com.torbenia.wwdz.common.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.Log;

import com.google.gson.Gson;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.utils.DeviceInfoUtils;
import com.torbenia.wwdz.common.utils.ExceptionUploadUtil;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.lib.utils.VersionUtils;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;
import com.torbenia.wwdz.wwdzutils.WwdzDeviceUtils;
import com.torbenia.wwdz.wwdzutils.WwdzNetWorkUtils;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 投放上报助手类
 */
public class MarketHelper {

    /**
     * Prefix for log lines and uploaded exceptions; log() joins it directly to the message with no
     * separator.
     */
    private static final String TAG = "MarketHelper --- >";

    /**
     * Process-wide cache of device details; keys are added once by initCommonInfo and never
     * removed here, so a value such as networkType keeps whatever it was on first fill.
     */
    public static Map commentParamMap = new HashMap();


    /**
     * 获取设备信息，仅在隐私授权后初始化
     */
    public static Map getCommonInfo() {
        // A missing flag reads as false, so before privacy consent the map is returned as is and
        // nothing is read from the device.
        boolean isPrivacyAuth = WwdzSPUtils.get().getBoolean("privacy_flag", false);
        if (isPrivacyAuth) {
            initCommonInfo();
        }
        // The same map instance is returned on every call, so callers see keys added later.
        return commentParamMap;
    }

    /**
     * 投放上报参数
     * @param context
     */
    private static void appDelivery(Context context){
        try{
            // Each field has its own try, so one failing lookup only blanks that key with ""; the
            // outer try catches failures while creating the service or subscribing.
            Map<String, Object> param = new HashMap<>();
            try{
                param.put("imei", WwdzDeviceUtils.getIMEI(context));
            } catch (Exception e){
                param.put("imei", "");
            }
            try{
                // The whole common-info map is nested as a JSON string; with nothing cached yet,
                // Gson turns the empty map into "{}".
                param.put("ua", new Gson().toJson(MarketHelper.getCommonInfo()));
            } catch (Exception e){
                param.put("ua", "");
            }
            try{
                param.put("androidId", WwdzDeviceUtils.getDeviceId(context));
            } catch (Exception e){
                param.put("androidId", "");
            }
            try{
                // Appending "" turns a null MAC into the text "null" instead of storing a null
                // value.
                param.put("mac", WwdzDeviceUtils.getMac(context) + "");
            } catch (Exception e){
                param.put("mac", "");
            }
            try{
                // A channel value X is sent as "Android-X".
                param.put("source", "Android-" + AppUtil.get().getChannel());
            } catch (Exception e){
                param.put("source", "");
            }
            try{
                String oaid = WwdzDeviceUtils.getOAID(AppUtil.get().getApplication());
                param.put("oaid", oaid);
                log("当前oaid：" + oaid);
            } catch (Exception e){
                param.put("oaid", "");
            }

            // The request is asynchronous, and the flag is changed only in onSuccess, so an error
            // leaves it true.
            WwdzServiceManager.getInstance().create(IMarketService.class).appDelivery(param).subscribe(new WwdzObserver<WwdzNetResponse<Boolean>>(AppUtil.get().getApplication()) {
                @Override
                public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<Boolean> resultBody) {
                    // A failure is only recorded as a custom exception; nothing is retried here.
                    ExceptionUploadUtil.addCusException(TAG, "投放上报出错");
                }

                @Override
                public void onSuccess(WwdzNetResponse<Boolean> resultBody) {
                    // Writing false makes every later doOcpc call skip the report.
                    WwdzSPUtils.get().putBoolean("sp_is_delivery_key", false);
                }
            });
        } catch (Exception e){
            ExceptionUploadUtil.addException(TAG, e);
        }
    }

    /**
     * 上报
     * @param context
     */
    public static void doOcpc(Context context){
        // A key that was never written reads as true, so the first call after install sends the
        // report.
        boolean isDelivery = WwdzSPUtils.get().getBoolean("sp_is_delivery_key", true);
        // The report is sent only while the stored flag is still true.
        if (isDelivery) {
            appDelivery(context);
        }
    }

    /**
     * 初始化一些数据
     */
    private static void initCommonInfo() {
        try{
            // Keys are filled only when absent. If the IMEI lookup throws, the keys after it are
            // skipped, and the next call starts again at imei because that key is still missing.
            if (!commentParamMap.containsKey("appVersion")) {
                commentParamMap.put("appVersion", VersionUtils.get().getVersionName());
            }
            if (!commentParamMap.containsKey("imei")) {
                commentParamMap.put("imei", WwdzDeviceUtils.getIMEI(AppUtil.get().getApplication()));
            }
            if (!commentParamMap.containsKey("deviceWidth")) {
                commentParamMap.put("deviceWidth", DeviceInfoUtils.getDeviceWidth(AppUtil.get().getApplication()));
            }
            if (!commentParamMap.containsKey("deviceHeight")) {
                commentParamMap.put("deviceHeight", DeviceInfoUtils.getDeviceHeight(AppUtil.get().getApplication()));
            }
            if (!commentParamMap.containsKey("hasSDCard")) {
                commentParamMap.put("hasSDCard", isSDCardMount());
            }
            if (!commentParamMap.containsKey("RAMInfo")) {
                commentParamMap.put("RAMInfo", getRAMInfo(AppUtil.get().getApplication()));
            }
            if (!commentParamMap.containsKey("isNetworkConnect")) {
                commentParamMap.put("isNetworkConnect", WwdzNetWorkUtils.isNetWorkEnable(AppUtil.get().getApplication()));
            }
            if (!commentParamMap.containsKey("networkType")) {
                commentParamMap.put("networkType", DeviceInfoUtils.getNetworkType(AppUtil.get().getApplication()));
            }
            if (!commentParamMap.containsKey("networkProvider")) {
                commentParamMap.put("networkProvider", DeviceInfoUtils.getProvider(AppUtil.get().getApplication()));
            }
            if (!commentParamMap.containsKey("deviceDefaultLanguage")) {
                commentParamMap.put("deviceDefaultLanguage", DeviceInfoUtils.getDeviceDefaultLanguage());
            }
            if (!commentParamMap.containsKey("hardwareSerialNumber")) {
                // Build values are stored raw, with no empty-value check.
                commentParamMap.put("hardwareSerialNumber", Build.SERIAL);
            }
            if (!commentParamMap.containsKey("phoneModel")) {
                commentParamMap.put("phoneModel", Build.MODEL);
            }
            if (!commentParamMap.containsKey("phoneManufacturer")) {
                commentParamMap.put("phoneManufacturer", Build.MANUFACTURER);
            }
            if (!commentParamMap.containsKey("androidVersion")) {
                commentParamMap.put("androidVersion", Build.VERSION.RELEASE);
            }
            if (!commentParamMap.containsKey("androidSDKVersion")) {
                commentParamMap.put("androidSDKVersion", Build.VERSION.SDK_INT);
            }
            if (!commentParamMap.containsKey("channelName")) {
                commentParamMap.put("channelName", AppUtil.get().getChannel());
            }
        }catch (Exception e){
            // The log uses a fixed tag instead of TAG; keys added before the exception stay in the
            // map.
            Log.e("HomeMarketUtil", e.getLocalizedMessage());
        }
    }


    // 获取内存信息
    public static ActivityManager.MemoryInfo getRAM(Context context) {
        // Returns the raw MemoryInfo that ActivityManager filled in and leaves formatting to the
        // caller.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo systemMemoryInfo = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(systemMemoryInfo);
        return systemMemoryInfo;
    }

    /// 获取内存信息
    public static String getRAMInfo(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo systemMemoryInfo = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(systemMemoryInfo);
        // Available and total memory are formatted as readable sizes and joined with "/" after the
        // fixed label, available first.
        long totalRam = systemMemoryInfo.totalMem;
        String ramInfo = "可用/总共：" + Formatter.formatFileSize(context, systemMemoryInfo.availMem) + "/" + Formatter.formatFileSize(context, totalRam);
        return ramInfo;
    }

    // 判断SD
    public static boolean isSDCardMount() {
        // Only the fully mounted state counts; a read-only mount gives false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Content URI queried by getTrackId.
     */
    private static final String PROVIDER_URI = "content://com.huawei.appmarket.commondata/item/3";

    /**
     * Index of the column read from the first row of the query result.
     */
    private static final int COLUMN = 0;

    /**
     * The package name is passed as the selection argument; a null cursor yields null, and
     * try-with-resources closes the cursor.
     */
    private static String getTrackId(Context context) {
        Uri uri = Uri.parse(PROVIDER_URI);
        String trackId = null;
        try (Cursor cursor = context.getContentResolver().query(uri, null, context.getPackageName(), null, null)) {
            if (null != cursor) {
                cursor.moveToFirst();
                trackId = cursor.getString(COLUMN);
            }
        }
        return trackId;
    }

    /**
     * 打印信息方法
     *
     * @param msg 信息日志内容
     */
    private static void log(String msg) {
        // Logged through LogUtils.e with TAG prepended.
        LogUtils.e(TAG + msg);
    }

    /**
     * 上报参数接口
     */
    public interface IMarketService {
        /**
         * 投放上报参数
         */
        @NetConfig
        @POST("/delivery/appDelivery/click")
        Observable<WwdzNetResponse<Boolean>> appDelivery(@Body Map<String, Object> param);
    }
}
