/*
 * Collects recent chat-SDK and live-streaming log files from app storage and uploads them; it also
 * uploads base64 images. uploadLog(ICallBack, boolean) gathers files from three directories
 * through getFileName, which keeps only recent files and first splits large ones into the split
 * directory. It posts each file as multipart through a Retrofit client built here on one shared
 * OkHttpClient. For each upload that succeeds, it reports the returned url with the second
 * uploadLog through WwdzServiceManager. Progress lives in a static count that every run shares and
 * resets. base64Upload posts a JSON body with the signed headers from getUploadHeadMap.
 */
package com.torbenia.wwdz.common.helper;

import android.os.Build;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.http.BaseObjData;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.service.ICallBack;
import com.torbenia.wwdz.common.utils.ExceptionUploadUtil;
import com.torbenia.wwdz.lib.encrypt.oneway.MD5Utils;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.util.Builder;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;
import com.torbenia.wwdz.wwdzutils.WwdzAppUtils;
import com.torbenia.wwdz.wwdzutils.WwdzDeviceUtils;
import com.torbenia.wwdz.wwdzutils.WwdzFileUtils;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

import io.reactivex.Observable;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public class UploadFileHelper {
    private static final String TAG = "UploadLogHelper";
    /**
     * Built once in the static block and shared by every Retrofit instance created here. All
     * direct uploads therefore use the same connect, read and write timeouts.
     */
    private final static OkHttpClient client;
    /**
     * Seconds, applied to all three OkHttp timeouts.
     */
    private static final int UPLOAD_TIMEOUT = 60;
    /**
     * Package directory name used to build the external-storage log paths, each under
     * /Android/data/ followed by this value.
     */
    private static final String APP_ID = "com.torbenia.wwdz.b2b";
    private static final String IM_LOG_PAHT = "/files/log/tencent/imsdk/";
    /**
     * This directory lies inside IM_LOG_PAHT. getFileName skips subdirectories, so scanning the
     * parent does not pick up the split pieces a second time.
     */
    private static final String IM_IM_SPLIT_LOG_PAHT = "/files/log/tencent/imsdk/im_split/";
    static {
        client = new OkHttpClient.Builder()
                .connectTimeout(UPLOAD_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(UPLOAD_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(UPLOAD_TIMEOUT, TimeUnit.SECONDS)
                .build();

    }
    /**
     * A new Retrofit is built on every call, and the base URL is read from Builder.getUrl() each
     * time. Only the OkHttpClient is reused.
     */
    private static Retrofit getRetroClient() {
        return new Retrofit.Builder()
                .baseUrl(Builder.getUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * 网络请求的API接口
     */
    public static LogService getApiService() {
        // Serves the Call-based multipart and base64 endpoints. The @NetConfig uploadLog endpoint
        // is created through WwdzServiceManager instead.
        return getRetroClient().create(LogService.class);
    }

    /**
     * Builds the signed header set used by base64Upload. The sign is the MD5 of "Android", the
     * version name, the OS release, the timestamp and a fixed salt, joined with dashes.
     * Authorization is "Wwdz " followed by the token.
     */
    public static Map<String, String> getUploadHeadMap(String token) {
        Map<String, String> header = new HashMap<>();
        String channel = AppUtil.get().getChannel();//当前包渠道号
        header.put("source", "Android-" + channel);
        //获取build.info中的VersionName
        String version = WwdzAppUtils.getVersionName(AppUtil.get().getApplication());
        String name = Build.VERSION.RELEASE;//手机版本
        // String.valueOf turns a null version name into the text "null" rather than failing.
        String lastVersion = String.valueOf(version);
        String umid = new WwdzDeviceUtils().getUDID(AppUtil.get().getApplication());
        // One clock reading feeds both the timestamp header and the signed string, so the two
        // always match.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        header.put("deviceNum", umid);
        header.put("deviceinfo", "Android");
        header.put("appversion", lastVersion);
        header.put("systemversion", name);
        header.put("timestamp", timeStamp);
        //Android-版本号-系统版本-时间戳-签名盐
        String format = "Android-" + lastVersion + "-" + name + "-" + timeStamp + "-SIGN_SALT_PLACEHOLDER";
        String md5 = MD5Utils.md5(format);
        header.put("sign", md5);
        header.put("Authorization", "Wwdz " + token);
        return header;
    }

    /**
     * 计算两个日期的天数差
     */
    public static long getDaySub(String aDate, String oDate) {
        // Parses both strings as yyyy-MM-dd and divides the millisecond gap by 86,400,000,
        // truncating toward zero. A day string for yesterday against today's gives 1. If either
        // string fails to parse, the result stays 0.
        long day = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sdf.parse(aDate);
            Date mydate = sdf.parse(oDate);
            day = (mydate.getTime() - date.getTime()) / (1000 * 60 * 60 * 24);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return day;
    }

    /**
     * 时间戳转日期
     *
     * @param format 日期格式：yyyy-MM-dd HH:mm:ss
     */
    public static String timeStampDate(long time, String format) {
        // A time of 0 yields an empty string. getDaySub cannot parse that string and so returns 0
        // for it.
        if (time == 0) {
            return "";
        }
        // A new formatter is made on every call and uses the device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        String dates = simpleDateFormat.format(new Date(time));
        return dates;
    }

    //获取im日志路径
    public static String getImCachePath() {
        // Each path getter builds a fixed path under external storage and creates the directory if
        // it is missing. The result of mkdirs is not checked, and the path is returned either way.
        String cachePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + APP_ID + IM_LOG_PAHT;
        File file = new File(cachePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return cachePath;
    }
    //获取im分割日志路径
    public static String getImSplitCachePath() {
        String cachePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + APP_ID + IM_IM_SPLIT_LOG_PAHT;
        File file = new File(cachePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return cachePath;
    }
    //获取直播日志路径
    public static String getLiveCachePath() {
        String cachePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + APP_ID + "/files/log/liteav/";
        File file = new File(cachePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return cachePath;
    }

    //获取文件夹下两天内修改的文件，超过20M的文件先分割
    public static List<String> getFileName(String filePath) {
        // Returns the absolute paths of plain files in filePath whose modified day is less than
        // two calendar days back, that is, today or yesterday. Files over 20 MB are not returned;
        // they are cut into pieces in the split directory instead. Any exception gives null,
        // including the one thrown when listFiles returns null for a missing directory.
        try {
            List<String> fileNames = new ArrayList<>();
            File root = new File(filePath);
            //获取文件夹下所有的文件
            File nFiles[] = root.listFiles();
            //遍历
            for (File f : nFiles) {
                //判断是文件还是文件夹
                if (!f.isDirectory()) {
                    //文件名
                    String fileName = f.getName();
                    //文件路径
                    String fileAbsolutePath = f.getPath();
                    LogUtils.e("文件名" + fileName);
                    LogUtils.e("文件路径" + fileAbsolutePath);
                    LogUtils.e("文件大小" + f.length());
                    LogUtils.e("文件大小s" + f.length()/(1024*1024));
                    //文件时间
                    long lastModified = f.lastModified();
                    //文件时间String
                    String timeStampDateString = timeStampDate(lastModified, "yyyy-MM-dd");

                    //当前时间戳
                    long currentTime = System.currentTimeMillis();
                    //当前String时间
                    String currentDateString = timeStampDate(currentTime, "yyyy-MM-dd");
                    LogUtils.e("当前时间" + timeStampDateString);
                    LogUtils.e("结束时间" + currentDateString);
                    // Whole days are compared, not elapsed hours. Files from any time yesterday
                    // give 1 and are kept; files from two days ago give 2 and are skipped.
                    if (getDaySub(timeStampDateString, currentDateString) < 2) {
                        LogUtils.e("文件数量" + getDaySub(timeStampDateString, currentDateString));
                        // The test uses whole megabytes, so a 20.9 MB file gives 20 and is
                        // uploaded whole. Only files of 21 MB and up are split.
                        if (f.length()/(1024*1024)>20){
                            double size = f.length() / (1024 * 1024d);
                            // The cast binds to size before the division, so a 23.4 MB file gives
                            // 23 / 5 + 1 = 5 pieces.
                            int count= (int) size / 5 + 1;
                            WwdzFileUtils.splitFile(fileAbsolutePath,getImSplitCachePath(),count);
                        }else {
                            fileNames.add(fileAbsolutePath);
                        }

                    }
                }
            }
            return fileNames;
        } catch (Exception e) {
            return null;
        }


    }

    public static void uploadLog(ICallBack iCallBack, boolean isShow) {
        try {
            // Order matters here. The chat directory is scanned first because that scan writes
            // split pieces, and the split directory is scanned second so those pieces are picked
            // up. A null from the first scan skips the whole upload, and the callback hears
            // nothing.
            List<String> nameList = getFileName(getImCachePath());

            if (nameList != null) {
                nameList.addAll(getFileName(getImSplitCachePath()));
                nameList.addAll(getFileName(getLiveCachePath()));
                LogUtils.e(TAG + "路径：" + nameList);
                // The token is read once for the whole run through the router. The cast expects
                // that route to yield an AccountService.
                AccountService accountService = (AccountService) RouterUtil.get().getObject("/account/serviceImpl");
                String token = accountService.getToken();
                // Progress restarts at zero for this run.
                setCount(0);
                for (String path : nameList) {
                    File file = new File(path);
                    // Log uploads carry only the Authorization header, not the signed set from
                    // getUploadHeadMap.
                    Map<String, String> header = new HashMap<>();
                    header.put("Authorization", "Wwdz " + token);
                    // Each file becomes a multipart part named "log" that carries its own file
                    // name. The requests are enqueued without waiting for each other, so replies
                    // can arrive in any order.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part formData = MultipartBody.Part.createFormData("log", file.getName(), requestBody);
                    UploadFileHelper.getApiService().postLogApi(formData, header).enqueue(new Callback<BaseObjData<String>>() {
                        @Override
                        public void onResponse(Call<BaseObjData<String>> call, Response<BaseObjData<String>> response) {
                            try {
                                if (response.isSuccessful() && response.body() != null) {
                                    LogUtils.e(TAG + "请求成功:" + response);
                                    // The file name without directory or extension is sent along
                                    // with the returned url. A name without a dot is sent whole.
                                    String fileName = path.substring(path.lastIndexOf("/") + 1);
                                    // For example, a path ending in "/chat.log" yields "chat".
                                    fileName = fileName.contains(".") ? fileName.substring(0, fileName.lastIndexOf(".")) : fileName;
                                    // Reports the returned url and the base name to the server.
                                    // The result is ignored here, but isShow still controls
                                    // whether that call shows a toast.
                                    uploadLog(response.body().getResult(), fileName, new ICallBack() {
                                        @Override
                                        public void onSuccess(Object data) {

                                        }

                                        @Override
                                        public void onError(String msg, int code, String data) {

                                        }
                                    }, isShow);
                                    // Shared static counter that produces progress such as "3/7".
                                    // Any failure resets it to 0. It is also reset before each
                                    // new run.
                                    setCount(getCount() + 1);
                                    // The total is nameList.size(), counted across all three
                                    // directories.
                                    String progress = getCount() + "/" + nameList.size();
                                    if (iCallBack != null) {
                                        iCallBack.onSuccess(progress);
                                    }
                                } else if (iCallBack != null) {
                                    // A reply that is not successful reports the HTTP message and
                                    // code and leaves the count unchanged.
                                    iCallBack.onError(response.message(), response.code(), null);
                                }
                            } catch (Exception e) {
                                // An exception while handling a reply resets the progress and is
                                // recorded through ExceptionUploadUtil. The callback is not told.
                                setCount(0);
                                ExceptionUploadUtil.addException(TAG, e);

                            }
                        }

                        @Override
                        public void onFailure(Call<BaseObjData<String>> call, Throwable t) {

                            // A network failure resets the progress and is reported with code 0.
                            setCount(0);
                            LogUtils.e(TAG + "请求失败:onFailure:" + t);
                            if (iCallBack != null) {
                                iCallBack.onError(String.valueOf(t), 0, null);
                            }
                        }
                    });


                }
            }
        } catch (Exception e) {
            ExceptionUploadUtil.addException(TAG, e);
        }


    }

    /**
     * Static progress counter shared by every uploadLog run and updated from each reply callback.
     */
    private static int count = 0;

    public static int getCount() {
        return count;
    }

    public static void setCount(int count) {
        UploadFileHelper.count = count;
    }

    /**
     * Reports one uploaded log by appending "-name=" and the log name to the url, so url "u" with
     * name "chat" sends "u-name=chat". iCallBack hears only of success. A failure shows a toast
     * when isToast is set.
     */
    public static void uploadLog(String url, String logName, ICallBack iCallBack, boolean isToast) {
        Map<String, Object> params = new HashMap<>();
        params.put("url", url + "-name=" + logName);
        WwdzServiceManager.getInstance().create(LogService.class)
                .uploadLog(params)
                .subscribe(new WwdzObserver<WwdzNetResponse<String>>(null) {
                    @Override
                    public void onSuccess(@NonNull WwdzNetResponse<String> response) {
                        if (isToast) {
                            WwdzToastUtils.toastShortMessage(AppUtil.get().getApplication(), "日志上传成功");
                        }
                        if (iCallBack != null) {
                            iCallBack.onSuccess(response.getData());
                        }

                    }

                    @Override
                    public void onFailure(WwdzNetErrorType type, @Nullable WwdzNetResponse<String> response) {
                        if (isToast) {
                            WwdzToastUtils.toastShortMessage(AppUtil.get().getApplication(), "日志上传失败");
                        }
                    }
                });


    }

    //文件上传接口
    public interface LogService {

        /**
         * Direct multipart endpoints go through the client from getApiService and take their
         * headers on each call.
         */
        @Multipart
        @POST("/media/image/put")
        Call<BaseObjData<String>> postImagesApi(@Part MultipartBody.Part file, @HeaderMap Map<String, String> map);

        @Multipart
        @POST("/media/image/putVideo")
        Call<BaseObjData<String>> postVideoApi(@Part MultipartBody.Part file, @HeaderMap Map<String, String> map);

        //用户客户端上传日志
        @NetConfig
        @POST("/live/sys/uploadLog")
        Observable<WwdzNetResponse<String>> uploadLog(@Body Map<String, Object> map);

        @Multipart
        @POST("/media/image/putLog")
        Call<BaseObjData<String>> postLogApi(@Part MultipartBody.Part file, @HeaderMap Map<String, String> map);

        //base64位图片上传
        @POST("/media/image/putStr")
        Call<BaseObjData<String>> base64Image(@Body RequestBody file, @HeaderMap Map<String, String> map);
    }

    public static void base64Upload(String imgStr, String token, ICallBack iCallBack) {
        // Strips a data-URI header by keeping the second comma-separated part, so
        // "data:image/png;base64,XYZ" becomes "XYZ".
        if (imgStr.startsWith("data:image")) {
            // 去掉图片编码时的头部信息
            imgStr = imgStr.split(",")[1];
        }
        Map<String, String> map = new HashMap<>();
        map.put("image", imgStr);
        // The body is the JSON object {"image": data}.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
        // Unlike the log uploads, this request carries the full signed header set.
        getApiService().base64Image(requestBody, getUploadHeadMap(token)).enqueue(new Callback<BaseObjData<String>>() {
            @Override
            public void onResponse(Call<BaseObjData<String>> call, Response<BaseObjData<String>> response) {
                // A response that is not successful, or has no body, is reported as onSuccess(null).
                if (response.isSuccessful() && response.body() != null) {
                    if (iCallBack != null) {
                        iCallBack.onSuccess(response.body().getResult());
                    }

                } else if (iCallBack != null) {
                    iCallBack.onSuccess(null);
                }
                LogUtils.e(TAG + "onResponse：" + (response.body() != null ? response.body().getResult() : null));
            }

            @Override
            public void onFailure(Call<BaseObjData<String>> call, Throwable t) {
                // A network failure reaches the caller as onSuccess(null), the same as a failed
                // reply. This method has no onError path.
                LogUtils.e(TAG + "onFailure：" + t);
                if (iCallBack != null) {
                    iCallBack.onSuccess(null);
                }
            }
        });
    }
    
}
