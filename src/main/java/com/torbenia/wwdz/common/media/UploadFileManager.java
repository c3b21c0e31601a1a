/*
 * Sets up and starts a batch upload of local images or videos through chained setters, then
 * upload(context) starts the work. upload can compress the files first and pass the compressor's
 * list to toUpload. toUpload either sends each file through the Qiniu SDK or hands the list,
 * headers and callback to UploadFileAsyncTask. On the Qiniu route, each completion stores its key
 * in urlPathArray at the file's index, and checkIsFinish reports once enough completions have been
 * counted.
 */
package com.torbenia.wwdz.common.media;

import android.content.Context;
import android.text.TextUtils;

import com.qiniu.android.http.ResponseInfo;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.qiniu.IQiNiuUploadInterfaceImpl;
import com.torbenia.wwdz.common.qiniu.QiNiuRequest;
import com.torbenia.wwdz.common.qiniu.QiNiuUploadManager;
import com.torbenia.wwdz.common.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import lombok.Getter;
import lombok.Setter;

public class UploadFileManager {

    private static final String TAG = "UploadFileManager --- >";
    private Context context;
    /**
     * 本地文件路径集合
     */
    private List<UploadModel> localFileList = new ArrayList<>();
    private MediaCompressorUtils mediaCompressorUtils;

    private boolean needCompress = false;
    private Map<String, String> uploadHeaderMap = new HashMap<>();
    private OnCallback onCallback;
    private Runnable runnable;
    private List<String> urlPathList = new ArrayList<>();

    private boolean isQnUpload = false;

    private int currentNum;
    private String[] urlPathArray;

    private UploadFileManager() {
    }

    /**
     * Counts one finished Qiniu upload, whether it succeeded or not. When the count reaches
     * localFileList.size, it sends the non-empty keys in input order: with three files where the
     * second failed, the array is [a, null, c] and the callback gets [a, c]. Synchronized so the
     * increment and the check act as one step if callbacks arrive on different threads.
     */
    private synchronized void checkIsFinish() {

        log("当前数量" + currentNum + "；本地总数" + localFileList.size());

        currentNum++;

        if (currentNum >= localFileList.size()) {
            if (onCallback != null) {
                List<String> list = new ArrayList<>();
                if (null != urlPathArray) {
                    for (String arr : urlPathArray) {
                        if (!TextUtils.isEmpty(arr)) {
                            list.add(arr);
                        }
                    }
                }
                onCallback.onFinish(list);
            }
        }
    }

    public static UploadFileManager newInstance() {
        return new UploadFileManager();
    }

    /**
     * 七牛多图上传
     */
    private void toQnUpload(List<UploadModel> pathList) {
        if (pathList == null || pathList.size() <= 0) {
            return;
        }
        for (int i = 0; i < pathList.size(); i++) {
            UploadModel uploadModel = pathList.get(i);
            File file = new File(uploadModel.getFilePath());
            // Fixes the loop index so each callback writes to its own slot in urlPathArray.
            int finalI = i;
            QiNiuUploadManager.toUpload(new QiNiuRequest.Builder(file, file.getName())
                    .setUploadType(QiNiuRequest.UploadType.UPLOAD_IMAGE)
                    .setQiNiuUploadInterface(new IQiNiuUploadInterfaceImpl() {
                        @Override
                        public void onQiNiuUploadResult(String key, ResponseInfo info, JSONObject result) {
                            try {
                                if (info.isOK()) {
                                    String urlKey = result.getString("key");
                                    urlPathArray[finalI] = urlKey;
                                    log("7牛sdk上传成功：" + urlKey);
                                } else {
                                    ToastUtil.showToast("第" + finalI + "张图片上传失败");
                                }
                            } catch (Exception e) {
                                log("7牛sdk上传异常了" + e);
                                ToastUtil.showToast("图片上传失败，请重新选择图片上传");
                            } finally {
                                // In finally so that failures and exceptions also count toward
                                // completion; otherwise the callback would never fire after a
                                // failed upload.
                                checkIsFinish();
                            }
                        }
                    }).with());
        }
    }

    /**
     * 开始上传
     */
    private void toUpload(List<UploadModel> pathList) {
        // Sized before either route starts, because the Qiniu callbacks write into it by index.
        urlPathArray = new String[pathList.size()];

        if (isQnUpload) {
            toQnUpload(pathList);
        } else {
            final UploadFileAsyncTask uploadFileAsyncTask = new UploadFileAsyncTask(context, pathList);
            uploadFileAsyncTask.setUploadHeaderMap(uploadHeaderMap);
            uploadFileAsyncTask.setOnCallback(onCallback);
            uploadFileAsyncTask.setNeedCompress(needCompress);
            uploadFileAsyncTask.run();
        }
    }

    public UploadFileManager addUploadModel(UploadModel uploadModel) {
        if (uploadModel == null) {
            return this;
        }
        localFileList.add(uploadModel);
        return this;
    }

    /**
     * A null or empty list changes nothing; otherwise the models are appended after any already
     * added.
     */
    public UploadFileManager addUploadModel(List<UploadModel> uploadModelList) {
        if (uploadModelList == null || uploadModelList.size() == 0) {
            return this;
        }
        localFileList.addAll(uploadModelList);
        return this;
    }

    public UploadFileManager needCompress(boolean needCompress) {
        this.needCompress = needCompress;
        return this;
    }

    /**
     * 移除所有回调
     */
    public void removeRunnable() {
        // Drops the callback so no later result is delivered, then removes the runnable from the
        // main handler's queue; it does nothing while runnable is null.
        if (runnable == null) {
            return;
        }
        if (onCallback != null) {
            onCallback = null;
        }
        AppUtil.get().getMainHandler().removeCallbacks(runnable);
    }

    public UploadFileManager setCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
        return this;
    }

    public UploadFileManager setQnUpload(boolean qnUpload) {
        isQnUpload = qnUpload;
        return this;
    }

    public UploadFileManager setUploadHeader(Map<String, String> uploadHeaderMap) {
        this.uploadHeaderMap = uploadHeaderMap;
        return this;
    }

    /**
     * 标准上传API
     *
     * @param context 上下文
     */
    public void upload(Context context) {
        this.context = context;
        // A new compressor is created on every call; with compression on, the upload starts only
        // from the compressor's callback, using its output list instead of localFileList.
        mediaCompressorUtils = new MediaCompressorUtils(context);
        if (urlPathList != null) {
            urlPathList.clear();
        }
        if (needCompress) {
            if (mediaCompressorUtils == null) {
                return;
            }
            mediaCompressorUtils.startCompressor(localFileList, list -> {
                toUpload(list);
            });
        } else {
            toUpload(localFileList);
        }
    }

    public interface OnCallback {
        /**
         * 上传完成回调
         *
         * @param list list
         */
        void onFinish(List<String> list);
    }


    public static void log(String log) {
    }


    @Getter
    public static class UploadModel {

        /**
         * keyName and uploadUrl follow isVideo and are fixed at construction; filePath is the only
         * field with a generated setter.
         */
        public UploadModel(boolean isVideo, String filePath) {
            this.isVideo = isVideo;
            this.filePath = filePath;
            if (isVideo){
                keyName = "video";
                uploadUrl = "/media/image/putVideo";
            }else{
                keyName = "image";
                uploadUrl = "/media/image/put";
            }
        }

        private final boolean isVideo;
        @Setter
        private String filePath;
        private final String keyName;
        private final String uploadUrl;

        @Override
        public String toString() {
            return "UploadModel{" +
                    "isVideo=" + isVideo +
                    ", filePath='" + filePath + '\'' +
                    ", keyName='" + keyName + '\'' +
                    ", uploadUrl='" + uploadUrl + '\'' +
                    '}';
        }
    }
}
