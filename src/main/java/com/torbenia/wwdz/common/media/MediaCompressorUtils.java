/*
 * Compresses a batch of upload files and reports back once. startCompressor posts to the main
 * thread and starts one compression per UploadModel, with a config chosen by its key name. On
 * success it overwrites that model's file path with the compressed file's path. A shared counter
 * rises in onComplete and onError; when it reaches the list size, the callback gets the same list,
 * and items that did not succeed keep their original paths.
 */
package com.torbenia.wwdz.common.media;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.compressor.CompressConfig;
import com.torbenia.wwdz.compressor.CompressRequest;
import com.torbenia.wwdz.compressor.CompressResult;
import com.torbenia.wwdz.compressor.WwdzCompressor;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class MediaCompressorUtils {
    private static final String TAG = "MediaCompressorUtils ---- >";
    //压缩单独处理
    public static final long MAX_IMAGE_SIZE = 2 * 1024 * 1024; //单位：byte
    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes, passed to the video config's minSize.
     */
    public static final long MAX_VIDEO_SIZE = 50 * 1024 * 1024; //单位：byte
    //本地上传最大限制500M
    public static final long UPLOAD_MAX_VIDEO_SIZE = 500 * 1024 * 1024;//单位：byte

    private final Context context;

    public MediaCompressorUtils(Context context) {
        this.context = context;
    }

    private void log(String msg) {
        UploadFileManager.log(TAG + msg);
    }

    public interface ICompressorCallBack{
        void onCompressorResult(List<UploadFileManager.UploadModel> uploadModelList);
    }

    public void startCompressor(List<UploadFileManager.UploadModel> uploadModels ,ICompressorCallBack iCompressorCallBack) {
        log("startCompressor:" + uploadModels);
        // Posting to the main handler makes the lifecycle lookups and subscriptions run on the
        // main thread, whatever thread calls this.
        AppUtil.get().getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
                // An activity caller ties the compressions to its own lifecycle; any other context
                // falls back to the process lifecycle.
                if (context instanceof FragmentActivity){
                    lifecycle = ((FragmentActivity) context).getLifecycle();
                }
                // A one-element array, so the anonymous observers can bump one shared count, each
                // at most once, in onComplete or onError. With an empty list no observer exists
                // and the callback is never called.
                final int[] finishedCount = {0};
                for (int i = 0; i < uploadModels.size(); i++) {
                    UploadFileManager.UploadModel uploadModel = uploadModels.get(i);
                    File file = new File(uploadModel.getFilePath());
                    CompressRequest compressRequest =  WwdzCompressor.compress(AppUtil.get().getApplication()).addSource(file);
                    // Only the key names "image" and "video" get a config; any other key starts
                    // with none set. getKeyName must not be null, since equals is called on it.
                    if (uploadModel.getKeyName().equals("image")) {
                        compressRequest.imageConfig(new CompressConfig.ImageConfig.Builder().maxWidth(0).maxHeight(0).maxSize((int) MAX_IMAGE_SIZE).build());
                    }else if (uploadModel.getKeyName().equals("video")){
                        compressRequest.videoConfig(new CompressConfig.VideoConfig.Builder().minSize(MAX_VIDEO_SIZE).build());
                    }
                    int finalI = i;
                    // observeOn the main thread keeps every observer callback, and so every change
                    // to the counter, on one thread.
                    compressRequest.start(lifecycle).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CompressResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            log("onSubscribe:" + d);
                        }

                        @Override
                        public void onNext(CompressResult compressResult) {
                            log("onNext:" + compressResult.getState());
                            if (compressResult.getState() == CompressResult.CompressState.SUCCESS) {
                                uploadModel.setFilePath(compressResult.getCompressFile().getAbsolutePath());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            log("onError:" + e);
                            finishedCount[0]++;
                            if (finishedCount[0] == uploadModels.size()) {
                                if (iCompressorCallBack != null) {
                                    iCompressorCallBack.onCompressorResult(uploadModels);
                                }
                            }
                        }

                        @Override
                        public void onComplete() {
                            log("onComplete");
                            log("当前:" + finalI +"/压缩后的上传数量:"+uploadModels.size());
                            // The callback fires once, after every item has completed or errored.
                            finishedCount[0]++;
                            if (finishedCount[0] == uploadModels.size()) {
                                if (iCompressorCallBack != null) {
                                    iCompressorCallBack.onCompressorResult(uploadModels);
                                }
                            }
                        }
                    });
                }
            }
        });
    }
}
