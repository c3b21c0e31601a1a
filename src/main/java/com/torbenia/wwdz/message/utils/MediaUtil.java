/*
 * Picks images or videos from the device gallery and compresses chosen chat media before use.
 * compressFile turns each MediaFile path into a File and builds one compression request with
 * either an image size limit or a video size value. It ties the request to the caller's activity
 * lifecycle or the process lifecycle, and delivers results on the main thread. The listener gets
 * onStart, then onSuccess for each matched result (with that MediaFile's path replaced in place),
 * onFail on an item failure or a stream error, and onComplete at the end of either terminal path.
 */
package com.torbenia.wwdz.message.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.torbenia.wwdz.common.media.GlideEngine;
import com.torbenia.wwdz.compressor.CompressConfig;
import com.torbenia.wwdz.compressor.CompressRequest;
import com.torbenia.wwdz.compressor.CompressResult;
import com.torbenia.wwdz.compressor.WwdzCompressor;
import com.torbenia.wwdz.message.uikit.TUIKit;
import com.torbenia.wwdz.message.uikit.modules.chat.media.MediaFile;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers only; the two TYPE_ constants select which compression config compressFile
 * builds.
 */
public class MediaUtil {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    /**
     * 是否需要压缩图片
     */
    public static final boolean IMAGE_COMPRESS = IMConfigHelper.getInstance().isNeedCompress();
    /**
     * 压缩阈值
     */
    public static final long MAX_IMAGE_SIZE = IMConfigHelper.getInstance().getCompressionLimitSize();

    /**
     * Evaluates to 20971520; compressVideoFile casts it to int, which it fits, and passes it as
     * the video config's minSize.
     */
    public static final long MAX_VIDEO_SIZE = 20 * 1024 * 1024;

    /**
     * Shared worker for both public compress methods; a type other than TYPE_IMAGE or TYPE_VIDEO
     * adds no config and still starts the request.
     */
    private static void compressFile(Context context,
                                     List<MediaFile> mediaFiles,
                                     int maxSize,
                                     int type,
                                     ICompressListener compressListener) {
        // A null or empty list returns before onStart, so the listener then gets no callbacks at
        // all, not even onComplete.
        if (mediaFiles == null || mediaFiles.size() == 0) {
            return;
        }
        if (compressListener != null) {
            compressListener.onStart();
        }
        // Paths are wrapped in Files in list order; the SUCCESS branch later finds each MediaFile
        // again by comparing its stored path string to the result's absolute path, so only entries
        // stored with absolute paths are matched.
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < mediaFiles.size() ; i++) {
            fileList.add(new File(mediaFiles.get(i).getFilePath()));
        }
        // The request uses TUIKit.getAppContext(); the passed context is used only to choose the
        // lifecycle below.
        CompressRequest compressRequest = WwdzCompressor.compress(TUIKit.getAppContext()).addSource(fileList);
        if (type == TYPE_IMAGE) {
            // For images only the caller's size limit is set; width and height are both passed as
            // 0.
            compressRequest.imageConfig(new CompressConfig.ImageConfig.Builder()
                    .maxWidth(0)
                    .maxHeight(0)
                    .maxSize(maxSize)
                    .build());
        } else if (type == TYPE_VIDEO) {
            // For videos the same int argument is given as minSize rather than a maximum.
            compressRequest.videoConfig(new CompressConfig.VideoConfig.Builder().minSize(maxSize).build());
        }
        Lifecycle parenLf;
        Lifecycle processLifecycle = ProcessLifecycleOwner.get().getLifecycle();
        // Only an AppCompatActivity supplies its own lifecycle; any other context, including the
        // application context or a plain Activity, falls back to the process lifecycle.
        if (context instanceof AppCompatActivity) {
            parenLf = ((AppCompatActivity) context).getLifecycle();
        } else {
            parenLf = processLifecycle;
        }
        // observeOn(mainThread) makes every listener callback below run on the main thread.
        compressRequest.start(parenLf)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CompressResult>() {
                    // The Disposable is not kept, so nothing here can cancel the request once
                    // started.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CompressResult compressResult) {
                        // States other than SUCCESS and FAIL are ignored.
                        switch (compressResult.getState()) {
                            case SUCCESS:
                                // With a null listener the loop is skipped too, so MediaFile paths
                                // are then left unchanged.
                                if (compressListener != null) {
                                    // Linear search stopping at the first match: for a list
                                    // [a.jpg, b.jpg] and a result whose original is b.jpg, index 1
                                    // gets the compressed path and onSuccess receives it. With
                                    // duplicate paths, a first result rewrites the first entry, so
                                    // a second result for the same original then matches the next
                                    // duplicate.
                                    for (int i = 0; i < mediaFiles.size(); i++) {
                                        MediaFile file = mediaFiles.get(i);
                                        if (TextUtils.equals(file.getFilePath(), compressResult.getOriginalFile().getAbsolutePath())) {
                                            // Mutates the caller's MediaFile, so after success the
                                            // caller's list already points at the compressed file.
                                            file.setFilePath(compressResult.getCompressFile().getAbsolutePath());
                                            compressListener.onSuccess(file);
                                            break;
                                        }
                                    }
                                }
                                break;
                            case FAIL:
                                if (compressListener != null) {
                                    // An item failure reports code -1 with the library's message
                                    // and does not end the stream, so onComplete still follows
                                    // from onComplete below.
                                    compressListener.onFail(-1, compressResult.getErrorMsg());
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error reports a fixed message with code -1 and then calls
                        // onComplete itself, since RxJava delivers no onComplete after onError.
                        if (compressListener != null) {
                            compressListener.onFail(-1, "文件压缩失败，请重新尝试");
                        }
                        if (compressListener != null) {
                            compressListener.onComplete();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (compressListener != null) {
                            compressListener.onComplete();
                        }
                    }
                });
    }

    /**
     * 压缩文件
     */
    public static void compressImageFile(Context context,
                                         List<MediaFile> mediaFiles,
                                         ICompressListener compressListener) {
        // MAX_IMAGE_SIZE is a long narrowed to int; a configured value above Integer.MAX_VALUE
        // would wrap.
        compressFile(context, mediaFiles, (int) MAX_IMAGE_SIZE, TYPE_IMAGE, compressListener);
    }

    /**
     * 压缩视频
     */
    public static void compressVideoFile(Context context,
                                         List<MediaFile> mediaFiles,
                                         ICompressListener compressListener) {
        compressFile(context, mediaFiles, (int) MAX_VIDEO_SIZE, TYPE_VIDEO, compressListener);
    }

    /**
     * Callbacks from compressFile arrive on the main thread in the order onStart, then any mix of
     * onSuccess and onFail, then onComplete.
     */
    public interface ICompressListener {

        void onStart();

        void onSuccess(MediaFile mediaFile);

        void onFail(int code, String message);

        void onComplete();
    }

    /**
     * 从本地媒体库中选择
     *
     * @param requestCode 请求码
     */
    public static void selectImageFormMedium(Fragment fragment, int requestCode) {
        // Opens an image-only gallery with 4 columns and up to 9 picks, with no GIFs, camera entry
        // or click sound, and with preview on; the picks return to the fragment under requestCode.
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4)
                .maxSelectNum(9)
                .selectionMode(PictureConfig.MULTIPLE)
                .isGif(false)
                .isCamera(false)
                .openClickSound(false)
                .previewImage(true)
                .forResult(requestCode);
    }


    /**
     * 从本地媒体库中选择
     *
     * @param requestCode 请求码
     */
    public static void selectVideoFormMedium(Fragment fragment, int requestCode) {
        // Same grid and 9-item limit for videos, limited by videoMaxSecond(60), with video preview
        // on and no camera entry.
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4)
                .maxSelectNum(9)
                .videoMaxSecond(60)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(false)
                .openClickSound(false)
                .previewVideo(true)
                .forResult(requestCode);
    }
}
