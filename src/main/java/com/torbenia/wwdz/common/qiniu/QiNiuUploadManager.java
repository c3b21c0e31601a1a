/*
 * Drives Qiniu uploads through static state shared by all callers: one UploadManager, the last
 * token, a cancel flag, a token-failure counter and the current request. A QiNiuRequest's
 * constructor calls init to create the UploadManager. toUpload then resets the flag and counter
 * and fetches a token; on success it stores the token and, when isGetTokenUpload holds, calls
 * qiNiuUpload, whose progress and result reach the request's callback. clear() sets the cancel
 * flag and drops the current request and UploadManager, so a new request must be built before the
 * next upload.
 */
package com.torbenia.wwdz.common.qiniu;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.torbenia.wwdz.common.utils.BitmapUtil;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.util.Builder;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 七牛云工具类
 */
public class QiNiuUploadManager {

    private static final String TAG = "QiNiuUploadManager --- >";

    private static UploadManager uploadManager;
    /**
     * Not reset by clear(); qiNiuUpload sends whatever token the last successful fetch stored, so
     * a direct call without a fetch reuses the previous token, or null before any fetch.
     */
    private static String QI_NIU_TOKEN;//上传到七牛所需的token
    private static boolean isCancelled = false;//是否取消上传
    private static final int MAX_TOKEN_ERROR_COUNT = 3;//最大七牛TOKEN 错误请求次数,超过次数弹出土司；用户需手动重试
    private static int GET_TOKEN_ERROR_COUNT = 0;//请求七牛TOKEN 错误次数
    /**
     * Set by qiNiuUpload and nulled by clear(); the progress and completion handlers deliver
     * callbacks only while it is non-null, which silences a running upload after clear().
     */
    private static QiNiuRequest curQiNiuRequest;//当前请求

    /**
     * 清除七牛请求数据
     */
    public static void clear() {
        setCancelled(true);
        GET_TOKEN_ERROR_COUNT = 0;
        if (curQiNiuRequest != null) {
            curQiNiuRequest = null;
        }
        if (uploadManager != null) {
            uploadManager = null;
        }
    }

    /**
     * 上传选项.在这里我们可以配置上传监控。设置上传进度监控，设置上传取消监控信号。
     * @return UploadOptions
     */
    public static UploadOptions configUploadOptions(Map<String, String> objectMap, final QiNiuRequest request) {
        // objectMap becomes the upload's custom variables. Progress goes to the callback of the
        // request passed in, with curQiNiuRequest only gating delivery, and every progress step is
        // logged either way.
        return new UploadOptions(objectMap, null, false,
                new UpProgressHandler() {
                    public void progress(String key, double percent) {
                        if (curQiNiuRequest != null && request.iQiNiuUploadInterface != null) {
                            request.iQiNiuUploadInterface.onQiNiuUploadPro(key, percent);
                        }
                        log("key:" + key + ";percent:" + percent);
                    }
                }, new UpCancellationSignal() {
            public boolean isCancelled() {
                // Reads the static flag on each check, so setCancelled(true) or clear() cancels
                // any upload still running, whichever request started it.
                return QiNiuUploadManager.isCancelled;
            }
        });
    }

    /**
     * 获取七牛token
     * @param qiNiuRequest 七牛请求
     */
    private static void getQiNiuToken(QiNiuRequest qiNiuRequest) {

        Observable<WwdzNetResponse<String>> observable;
        // Video token requests send no body; any other type, meaning UPLOAD_IMAGE, goes to the
        // image endpoint with the image's size.
        if (qiNiuRequest.uploadType == QiNiuRequest.UploadType.UPLOAD_VIDEO) {
            observable = WwdzServiceManager.getInstance().create(IQiNiuUploadService.class)
                    .b2bUploadVideoToken();
        } else {

            //上传图片需要图片宽和高
            Map<String, Object> objectMap = new HashMap<>();
            File file = null;
            // A byte[] source or any other type leaves file null, so the image token request is
            // sent with an empty map.
            if (qiNiuRequest.url instanceof File) {
                file = (File) qiNiuRequest.url;
            } else if (qiNiuRequest.url instanceof String) {
                file = new File((String) qiNiuRequest.url);
            }

            if (file != null) {
                String fileName = file.getName();
                // Takes the text after the last dot: photo.final.jpg gives jpg; with no dot,
                // lastIndexOf returns -1, so the whole name is kept.
                String suffix = fileName.substring(fileName.lastIndexOf(".") + 1);
                Pair imageWidthHeight = BitmapUtil.getImageWidthHeight(file.getPath());
                objectMap.put("weight", imageWidthHeight.first);
                objectMap.put("height", imageWidthHeight.second);
                objectMap.put("imageSuffix", suffix);
                log("图片宽：" + imageWidthHeight.first + "；高：" + imageWidthHeight.second + "； 图片后缀：" + suffix);
            }

            observable = WwdzServiceManager.getInstance().create(IQiNiuUploadService.class)
                    .b2bUploadImageToken(objectMap);
        }

        observable.subscribe(new WwdzObserver<WwdzNetResponse<String>>(null) {
            @Override
            public void onSuccess(@NonNull WwdzNetResponse<String> response) {
                // A successful fetch resets the failure count. The token is stored statically, so
                // with isGetTokenUpload false the caller later calls qiNiuUpload with this request
                // to use it.
                QI_NIU_TOKEN = response.getData();
                GET_TOKEN_ERROR_COUNT = 0;
                if (qiNiuRequest.isGetTokenUpload) {
                    qiNiuUpload(qiNiuRequest);
                }
            }

            @Override
            public void onFailure(WwdzNetErrorType type, @Nullable WwdzNetResponse<String> response) {
                // Each failure refetches at once with the same request. Counts 1 and 2 retry, and
                // the third straight failure shows a toast and stops, so at most three failed
                // token requests go out per toUpload.
                GET_TOKEN_ERROR_COUNT++;
                if (GET_TOKEN_ERROR_COUNT >= MAX_TOKEN_ERROR_COUNT) {
                    ToastUtil.showToast("获取7牛token失败，请推出重试");
                } else {
                    getQiNiuToken(qiNiuRequest);
                }
            }
        });
    }

    public static void init(QiNiuRequest qiNiuRequest) {
        // Configuration is built on every call but used only when no UploadManager exists yet, so
        // settings from later requests are ignored until clear() nulls it.
        Configuration configuration = new Configuration.Builder()
                .connectTimeout(qiNiuRequest.connectTimeout)
                .useHttps(qiNiuRequest.useHttps)
                // SDK 7.5.2 (the served one) uploads in resume version 1 only, one block at a time:
                // it has no resumeUploadVersion / useConcurrentResumeUpload / concurrentTaskCount
                .responseTimeout(qiNiuRequest.responseTimeout)
                .zone(Builder.getStubUrl().isEmpty() ? FixedZone.zone0 : new FixedZone(new String[]{Builder.getStubUrl().replaceFirst("^https?://", "")}))
                .build();

        if (uploadManager == null) {
            uploadManager = new UploadManager(configuration);
        }
    }

    /**
     * 日志
     * @param msg msg
     */
    public static void log(String msg) {
        LogUtils.e(TAG + msg);
    }

    /**
     * 上传给七牛
     * @param qiNiuRequest 七牛请求
     */
    public static void qiNiuUpload(@Nullable QiNiuRequest qiNiuRequest) {
        // Returns without calling any callback when there is no request or after clear() has
        // dropped the UploadManager.
        if (qiNiuRequest == null || uploadManager == null) {
            return;
        }
        // When the request carries a map, the put below changes that same map; otherwise a fresh
        // one is used.
        Map<String, String> objectMap = qiNiuRequest.objectMap == null ?
                new HashMap<String, String>() : qiNiuRequest.objectMap;

        /**
         * 七牛自定义变量
         */
        objectMap.put("x:fileName", qiNiuRequest.key);
        curQiNiuRequest = qiNiuRequest;

        // null is passed as the object key for every source, so the request's key reaches Qiniu
        // only as the x:fileName variable.
        if (qiNiuRequest.url instanceof File) {
            //本地文件
            uploadManager.put((File) qiNiuRequest.url, null, QI_NIU_TOKEN, upCompletionHandler(qiNiuRequest), configUploadOptions(objectMap, qiNiuRequest));
        } else if (qiNiuRequest.url instanceof String) {
            //文件路径
            uploadManager.put((String) qiNiuRequest.url, null, QI_NIU_TOKEN, upCompletionHandler(qiNiuRequest), configUploadOptions(objectMap, qiNiuRequest));
        } else if (qiNiuRequest.url instanceof byte[]) {
            uploadManager.put((byte[]) qiNiuRequest.url, null, QI_NIU_TOKEN, upCompletionHandler(qiNiuRequest), configUploadOptions(objectMap, qiNiuRequest));
        }
    }

    //结果处理
    private static UpCompletionHandler upCompletionHandler(final QiNiuRequest request) {
        return new UpCompletionHandler() {

            public void complete(String key, ResponseInfo info, JSONObject response) {
                // The result goes to the request captured when this handler was made, and only
                // while curQiNiuRequest is non-null.
                if (curQiNiuRequest != null && request.iQiNiuUploadInterface != null) {
                    request.iQiNiuUploadInterface.onQiNiuUploadResult(key, info, response);
                }
                log("==TAG== key:" + key + ";ResponseInfo:" + info + ";\nJSONObject:" + response);
            }
        };
    }

    /**
     * 设置是否取消上传
     * @param isCancelled isCancelled
     */
    public static void setCancelled(boolean isCancelled) {
        QiNiuUploadManager.isCancelled = isCancelled;
    }

    /**
     * 上传文件
     * @param qiNiuRequest 上传文件到七牛云
     */
    public static void toUpload(QiNiuRequest qiNiuRequest) {
        // Resets the flag first, since clear() or an earlier cancel leaves it true and the
        // cancellation signal would stop the new upload at once.
        setCancelled(false);
        GET_TOKEN_ERROR_COUNT = 0;
        getQiNiuToken(qiNiuRequest);
    }

}
