/*
 * Compresses a list of files one after another and reports each one as a stream of CompressResult
 * values. start turns the list into an Observable and, through concatMap, hands each file to the
 * image, video or pass-through path. That path emits a PROCESS result and then one SUCCESS or FAIL
 * result before completing, so the next file starts only after the current one finishes. Image
 * work runs Luban blocking on the image executor; video work starts a transcoder and completes
 * from its callbacks. The request keeps the latest subscription so that stop() or the lifecycle's
 * ON_DESTROY event can dispose it.
 */
package com.torbenia.wwdz.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import me.shaohui.advancedluban.Luban;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * 压缩类
 */
public final class CompressRequest implements LifecycleEventObserver {

    private final Context appContext;
    private final File cacheDir;

    private final List<File> sourceFile = new ArrayList<>();
    /**
     * Both start from the global config in WwdzCompressor.sConfig at construction; imageConfig()
     * and videoConfig() override them for this request only.
     */
    private CompressConfig.ImageConfig imageConfig = WwdzCompressor.sConfig.imageConfig();
    private CompressConfig.VideoConfig videoConfig = WwdzCompressor.sConfig.videoConfig();

    /**
     * Subscription to the latest start() stream; replaced on each new subscription and cleared by
     * stop().
     */
    @Nullable
    private Disposable compressDisposable;

    public CompressRequest(Context context) {
        appContext = context.getApplicationContext();
        // Outputs go into the shared compress_temp cache folder.
        cacheDir = CompressFileUtil.getCacheFile(context);
    }

    private void compressImageFile(File file, Predicate<File> filter, long minSize, Bitmap.CompressFormat format, int maxWidth,
                                   int maxHeight, long maxSize, ObservableEmitter<CompressResult> emitter) throws Exception {
        WwdzCompressor.log("图片压缩：" + file.getName() + "(" + Thread.currentThread().getName() + ")");
        // 通知正在压缩
        notifyStateChange(emitter, file, null, null);

        File compressFile = null;
        Throwable error = null;
        try {
            // The file is compressed only if it passes the filter and is at least minSize bytes;
            // otherwise it is reported as its own result.
            boolean isPass = filter == null || filter.test(file);
            if (file.length() >= minSize && isPass) {
                Luban luban = Luban.compress(file, cacheDir);
                luban.setCompressFormat(format);
                // 压缩
                luban.putGear(3);

                // 最大宽高
                if (maxWidth != CompressConfig.ImageConfig.ORIGINAL_WIDTH) {
                    luban.setMaxWidth(maxWidth);
                }
                if (maxHeight != CompressConfig.ImageConfig.ORIGINAL_HEIGHT) {
                    luban.setMaxHeight(maxHeight);
                }
                // 最大文件大小
                if (maxSize != CompressConfig.ImageConfig.ORIGINAL_SIZE) {
                    // Luban takes kilobytes: e.g. a maxSize of 150000 bytes gives 150000 / 1024 =
                    // 146.48, rounded to 146.
                    int maxKb = Math.round(maxSize / 1024f);
                    luban.setMaxSize(maxKb);
                    // Gear 4 is chosen when a size cap is given, gear 3 otherwise.
                    luban.putGear(4);
                } else {
                    luban.putGear(3);
                }

                // 阻塞式压缩
                compressFile = luban.asObservable().blockingFirst();
            } else {
                // 不允许压缩则返回原文件
                compressFile = file;
            }
        } catch (Throwable t) {
            // Any failure, including one from the filter, is reported as a FAIL result instead of
            // an error on the stream, so concatMap moves on to the next file.
            t.printStackTrace();
            error = t;
        }
        // 通知压缩完成
        notifyStateChange(emitter, file, compressFile, error);
    }

    private void compressVideoFile(File file, long minSize, int bitrate, ObservableEmitter<CompressResult> emitter) throws Exception {
        WwdzCompressor.log("视频压缩：" + file.getName() + "(" + Thread.currentThread().getName() + ")");
        // 通知正在压缩
        notifyStateChange(emitter, file, null, null);

        try {
            if (file.length() >= minSize) {
                // The output gets a unique name inside the shared cache directory; the empty
                // placeholder created for that name is removed first.
                File outFile = File.createTempFile("video_", "_" + file.getName(), cacheDir);
                if (outFile.exists()) {
                    CompressFileUtil.deleteFile(outFile);
                }

                PLShortVideoTranscoder transcoder = new PLShortVideoTranscoder(this.appContext, file.getAbsolutePath(), outFile.getAbsolutePath());
                // Disposing the stream cancels the running transcode.
                emitter.setCancellable(transcoder::cancelTranscode);
                // Keeps the source width and height so only the bitrate changes; the result is
                // sent from the listener callbacks, which complete this file's stream.
                transcoder.transcode(transcoder.getSrcWidth(), transcoder.getSrcHeight(), bitrate, new PLVideoSaveListener() {

                    @Override
                    public void onProgressUpdate(float percent) {
                    }

                    @Override
                    public void onSaveVideoFailed(int errorCode) {
                        try {
                            notifyStateChange(emitter, file, null, new RuntimeException("errorCode: " + errorCode));
                        } catch (Throwable e) {
                            // 用户观察者出错，不应该继续走压缩流程
                            throw new CompressUserException(e);
                        }
                    }

                    // Cancellation emits no result.
                    @Override
                    public void onSaveVideoCanceled() {
                    }

                    @Override
                    public void onSaveVideoSuccess(String path) {
                        try {
                            // Reports outFile, the path chosen before transcoding, rather than the
                            // path the callback receives.
                            notifyStateChange(emitter, file, outFile, null);
                        } catch (Throwable e) {
                            // 用户观察者出错，不应该继续走压缩流程
                            throw new CompressUserException(e);
                        }
                    }
                });
            } else {
                // 不允许压缩则返回原文件
                try {
                    notifyStateChange(emitter, file, file, null);
                } catch (Throwable e) {
                    // 用户观察者出错，不应该继续走压缩流程
                    throw new CompressUserException(e);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // 用户观察者出错，不应该继续走压缩流程
            if (e instanceof CompressUserException) {
                // Errors from the user's observer are rethrown so they are not reported back to
                // that observer as a compression failure.
                throw e;
            }
            // Other failures, such as creating the temp file or starting the transcoder, become a
            // FAIL result.
            notifyStateChange(emitter, file, null, e);
        }
    }

    private Observable<CompressResult> compressImage(File file) {
        Predicate<File> filter = imageConfig.filter();
        long minSize = imageConfig.minSize();
        long maxSize = imageConfig.maxSize();
        int maxWidth = imageConfig.maxWidth();
        int maxHeight = imageConfig.maxHeight();
        Bitmap.CompressFormat format = imageConfig.format();
        Executor executor = imageConfig.executor();

        // Settings are read when this file is reached in the stream, and the blocking Luban call
        // runs on the image executor through subscribeOn.
        return Observable.<CompressResult>create(emitter -> compressImageFile(file, filter, minSize, format, maxWidth, maxHeight, maxSize, emitter))
                .subscribeOn(Schedulers.from(executor));
    }

    private Observable<CompressResult> compressVideo(File file) {
        Executor executor = videoConfig.executor();

        long minSize = videoConfig.minSize();
        int bitrate = videoConfig.bitrate();

        // With the default video executor, the transcoder is started on the main thread.
        return Observable.<CompressResult>create(emitter -> compressVideoFile(file, minSize, bitrate, emitter))
                .subscribeOn(Schedulers.from(executor));
    }

    private Observable<CompressResult> compressUnknown(File file) {
        // Unsupported types emit PROCESS and then SUCCESS with the original file, synchronously on
        // the subscribing thread.
        return Observable.create(new ObservableOnSubscribe<CompressResult>() {
            @Override
            public void subscribe(ObservableEmitter<CompressResult> emitter) throws Exception {
                // 通知正在压缩
                notifyStateChange(emitter, file, null, null);
                // 不允许压缩则返回原文件
                notifyStateChange(emitter, file, file, null);
            }
        });
    }

    /**
     * 调用不同文件类型的方法
     *
     * @param file 文件
     * @return 该文件的压缩数据流
     * @throws Exception exception
     */
    private ObservableSource<CompressResult> compressFile(File file) throws Exception {
        // 图片
        if (CompressUtil.isImage(file)) {
            return compressImage(file);
        }
        // 视频
        if (CompressUtil.isVideo(file)) {
            return compressVideo(file);
        }
        // 不支持的压缩类型文件
        return compressUnknown(file);
    }

    /**
     * Called on each subscription, so subscribing again to any start() stream of this request
     * disposes the previous run.
     */
    private void replaceDisposable(Disposable disposable) throws Exception {
        // 如果已经有压缩任务，则停止之前的任务
        if (compressDisposable != null) {
            compressDisposable.dispose();
        }
        compressDisposable = disposable;
    }

    private void notifyStateChange(ObservableEmitter<CompressResult> emitter, File file, @Nullable File compressFile, @Nullable Throwable throwable) {
        String errorMsg = "";
        // State rules: an error gives FAIL with its message; otherwise an output file gives
        // SUCCESS; otherwise PROCESS. E.g. (file, null, null) yields PROCESS, with the original as
        // compressFile.
        CompressResult.CompressState state = CompressResult.CompressState.PROCESS;

        if (throwable != null) {
            state = CompressResult.CompressState.FAIL;
            errorMsg = throwable.getMessage();
        } else {
            if (compressFile != null) {
                state = CompressResult.CompressState.SUCCESS;
            }
        }

        if (compressFile == null) {
            // A missing output is replaced by the source, so CompressResult gets the source
            // instead of a null output.
            compressFile = file;
        }

        CompressResult result = new CompressResult(file, compressFile);
        result.setState(state);
        result.setErrorMsg(errorMsg);

        WwdzCompressor.log("notifyStateChange: " + result);
        // 分发结果
        emitter.onNext(result);
        // 完成
        if (state == CompressResult.CompressState.FAIL || state == CompressResult.CompressState.SUCCESS) {
            // Completing after SUCCESS or FAIL is what lets concatMap move on to the next file.
            emitter.onComplete();
        }
    }

    /**
     * 添加文件
     *
     * @param sourceFile 文件
     * @return this
     */
    @MainThread
    public CompressRequest addSource(File sourceFile) {
        // Also checked at runtime, so the source list is changed only on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("必须在主线程调用");
        }
        this.sourceFile.add(sourceFile);
        return this;
    }

    /**
     * 添加文件列表
     *
     * @param sourceFiles List<File>
     * @return this
     */
    @MainThread
    public CompressRequest addSource(List<File> sourceFiles) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("必须在主线程调用");
        }
        this.sourceFile.addAll(sourceFiles);
        return this;
    }

    /**
     * 图片压缩设置
     *
     * @param imageConfig ImageConfig
     * @return this
     */
    public CompressRequest imageConfig(CompressConfig.ImageConfig imageConfig) {
        Objects.requireNonNull(imageConfig, "imageConfig 不能为空");
        this.imageConfig = imageConfig;
        return this;
    }

    /**
     * 视频压缩设置
     *
     * @param videoConfig VideoConfig
     * @return this
     */
    public CompressRequest videoConfig(CompressConfig.VideoConfig videoConfig) {
        Objects.requireNonNull(videoConfig, "videoConfig 不能为空");
        this.videoConfig = videoConfig;
        return this;
    }

    /**
     * 开始压缩
     */
    @MainThread
    public Observable<CompressResult> start(Lifecycle lifecycle) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("必须在主线程调用");
        }

        // 添加生命周期监听
        lifecycle.addObserver(this);

        // The list is copied to an array now, so files added after start() are not part of this
        // stream; nothing runs until the stream is subscribed, and the observer registered above
        // stops the run on ON_DESTROY.
        return Observable
                // 1. 从传递进来的源文件列表生产数据流
                .fromArray(sourceFile.toArray(new File[0]))
                // 2. 对压缩文件列表轮询
                .concatMap(sourceFile -> {
                    // 调用不同文件类型的方法
                    return compressFile(sourceFile);
                })
                // 订阅时替换掉之前的 disposable
                .doOnSubscribe(this::replaceDisposable);
    }

    /**
     * 停止压缩
     */
    public void stop() {
        // Disposing also triggers the cancellable set for a running video transcode.
        if (compressDisposable != null) {
            compressDisposable.dispose();
            compressDisposable = null;
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // 绑定生命周期，销毁后同时销毁流程
        if (event == Lifecycle.Event.ON_DESTROY) {
            // 取消订阅
            stop();
        }
    }
}
