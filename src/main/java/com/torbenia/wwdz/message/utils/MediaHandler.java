/*
 * Turns media picked or captured in the chat screen into MessageInfo objects and passes each one
 * to an optional callback. Images and videos are split by file size. Those within the MediaUtil
 * limits become messages at once. Larger ones go as one batch to a MediaUtil compressor, whose
 * listener shows a loading dialog, builds a message for each compressed file, shows a toast on
 * failure and dismisses the dialog on completion. For picked videos, a cover frame is loaded
 * through Glide, scaled and saved under TUIKitConstants.MEDIA_DIR, then sent along with the video
 * path. The callback can therefore fire several times per call, partly from asynchronous
 * callbacks, so messages need not arrive in selection order.
 */
package com.torbenia.wwdz.message.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.luck.picture.lib.entity.LocalMedia;
import com.torbenia.wwdz.common.dialog.WwdzLoadingFactory;
import com.torbenia.wwdz.common.utils.BitmapUtil;
import com.torbenia.wwdz.common.utils.GlideImageUtil;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.message.uikit.modules.chat.media.MediaFile;
import com.torbenia.wwdz.message.uikit.modules.message.MessageInfo;
import com.torbenia.wwdz.message.uikit.modules.message.MessageInfoUtil;
import com.torbenia.wwdz.message.uikit.utils.TUIKitConstants;
import com.torbenia.wwdz.message.uikit.utils.TUIKitLog;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Holds no state: every entry point is static and takes its Context and callback as arguments, and
 * the two private formatters exist only to make log lines readable.
 */
public class MediaHandler {

    /**
     * 图片选择
     */
    public static void handleImageMessage(Context context,
                                          List<LocalMedia> selectList,
                                          @Nullable HandlerCallback callback) {
        // selectList.size() runs before the emptiness check, so callers must pass a non-null list
        // even when nothing was picked.
        TUIKitLog.e("TTTT","IM handleImageMessage 选取图片..." + selectList.size() + "张");
        if(WwdzCommonUtils.isEmpty(selectList)) {
            return;
        }
        List<MediaFile> files = new ArrayList<>();
        // An explicit Iterator is used so oversized images can be removed while walking. The
        // removal changes the caller's list, so after the loop selectList holds only the images
        // that are sent without compression.
        Iterator<LocalMedia> iterator = selectList.iterator();
        while(iterator.hasNext()) {
            LocalMedia localMedia = iterator.next();
            // Compression needs IMAGE_COMPRESS switched on and a positive MAX_IMAGE_SIZE; a zero
            // or negative limit turns it off. With a limit of 500000, an 800000-byte image moves
            // into files and a 300000-byte image stays. A missing file reports length 0, so it
            // stays in the direct path.
            if(MediaUtil.IMAGE_COMPRESS
                    && MediaUtil.MAX_IMAGE_SIZE > 0
                    && new File(localMedia.getRealPath()).length() > MediaUtil.MAX_IMAGE_SIZE) {
                MediaFile imageFile = new MediaFile(localMedia.getRealPath());
                files.add(imageFile);
                iterator.remove();
            }
        }
        // Images that skip compression are built and delivered synchronously, before the
        // compression batch starts, so they always reach the callback ahead of the compressed
        // ones.
        if(WwdzCommonUtils.isNotEmpty(selectList)) {
            //无需压缩的图片
            TUIKitLog.e("TTTT","IM handleImageMessage 无需压缩图片..." + selectList.size() + "张");
            for(LocalMedia localMedia : selectList) {
                TUIKitLog.e("TTTT","IM handleImageMessage 无需压缩图片大小..." + printFileSize(new File(localMedia.getPath()).length()));
                MessageInfo messageInfo = MessageInfoUtil.buildImageMessage(Uri.fromFile(new File(localMedia.getRealPath())), true);
                if (callback != null) {
                    callback.onComplete(messageInfo);
                }
            }
        }
        if(WwdzCommonUtils.isNotEmpty(files)) {
            //需要压缩的图片
            TUIKitLog.e("TTTT","IM handleImageMessage 需要压缩图片..." + files.size() + "张");
            for(MediaFile imageFile : files) {
                TUIKitLog.e("TTTT","IM handleImageMessage 需要压缩图片大小..." + printFileSize(new File(imageFile.getFilePath()).length()));
            }
            // The oversized images go to the compressor in a single call. The listener below
            // handles the whole batch, and each onSuccess turns one compressed file into its own
            // image message.
            MediaUtil.compressImageFile(context, files, new MediaUtil.ICompressListener() {
                @Override
                public void onStart() {
                    TUIKitLog.e("TTTT","IM handleImageMessage 需要压缩图片start...");
                    // The loading dialog opened here is closed only in onComplete; onFail does not
                    // dismiss it.
                    WwdzLoadingFactory.showLoadingDialog(context, "图片处理中...");
                }

                @Override
                public void onSuccess(MediaFile mediaFile) {
                    TUIKitLog.e("TTTT","IM handleImageMessage 需要压缩图片success..." + printFileSize(new File(mediaFile.getFilePath()).length()));
                    MessageInfo messageInfo = MessageInfoUtil.buildImageMessage(Uri.fromFile(new File(mediaFile.getFilePath())), true);
                    if (callback != null) {
                        callback.onComplete(messageInfo);
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    TUIKitLog.e("TTTT","IM handleImageMessage 需要压缩图片fail..." + msg);
                    // A failed compression yields no message for that file; the user sees only the
                    // toast text supplied by the compressor.
                    ToastUtil.showToast(msg);
                }

                @Override
                public void onComplete() {
                    TUIKitLog.e("TTTT","IM handleImageMessage 需要压缩图片complete...");
                    WwdzLoadingFactory.dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * 视频选择
     */
    public static void handleVideoMessage(Context context,
                                          List<LocalMedia> selectList,
                                          @Nullable HandlerCallback callback) {
        // The same non-null precondition applies as in handleImageMessage, because size() is read
        // before the emptiness check.
        TUIKitLog.e("TTTT","IM handleVideoMessage 选取视频..." + selectList.size() + "个");
        if(WwdzCommonUtils.isEmpty(selectList)) {
            return;
        }
        List<MediaFile> files = new ArrayList<>();
        Iterator<LocalMedia> iterator = selectList.iterator();
        while(iterator.hasNext()) {
            LocalMedia localMedia = iterator.next();
            // A MediaFile carrying the duration is created for every entry, but it is kept only
            // when the video goes to compression. Small videos are read back from the LocalMedia
            // inside the loop below.
            MediaFile videoFile = new MediaFile(localMedia.getRealPath(), localMedia.getDuration());
            // 超过20MB的视频需要压缩
            if(new File(localMedia.getRealPath()).length() > MediaUtil.MAX_VIDEO_SIZE) {
                files.add(videoFile);
                iterator.remove();
            }
        }
        if(WwdzCommonUtils.isNotEmpty(selectList)) {
            //无需压缩的视频
            TUIKitLog.e("TTTT","IM handleVideoMessage 无需压缩视频..." + selectList.size() + "个");
            for(LocalMedia localMedia : selectList) {
                TUIKitLog.e("TTTT","IM handleVideoMessage 无需压缩视频大小..." + printFileSize(new File(localMedia.getPath()).length()));
                // Glide decodes a frame from the video path as a Bitmap to serve as the cover. The
                // message is built only in onResourceReady, so if the frame fails to load, that
                // video produces no callback apart from the log line.
                GlideImageUtil.getInstance().asBitmap(context,
                                localMedia.getPath(),
                                new RequestOptions().dontAnimate(),
                                new SimpleTarget<Bitmap>() {
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                TUIKitLog.e("TTTT","IM handleVideoMessage 无需压缩视频封面图失败...");
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                TUIKitLog.e("TTTT","IM handleVideoMessage 无需压缩视频封面图大小..." + printBitmapSize(resource) + " , " + resource.getWidth() + "x" + resource.getHeight());
                                // The frame is scaled before saving. The width and height passed
                                // below come from the unscaled resource, so the message carries
                                // the decoded frame's dimensions rather than those of the saved
                                // thumbnail.
                                Bitmap bitmapSmall = BitmapUtil.scaleBitmapPixel(resource);
                                TUIKitLog.e("TTTT","IM handleVideoMessage 无需压缩视频封面图压缩大小..." + printBitmapSize(bitmapSmall) + " , " + bitmapSmall.getWidth() + "x" + bitmapSmall.getHeight());
                                // saveBitmapToFile writes the scaled cover into
                                // TUIKitConstants.MEDIA_DIR, and its result is used as the cover
                                // path. The video path and duration still come from the original
                                // LocalMedia.
                                MessageInfo messageInfo = MessageInfoUtil.buildVideoMessage(
                                        BitmapUtil.saveBitmapToFile(TUIKitConstants.MEDIA_DIR, bitmapSmall),
                                        localMedia.getRealPath(),
                                        resource.getWidth(),
                                        resource.getHeight(),
                                        localMedia.getDuration());
                                if (callback != null) {
                                    callback.onComplete(messageInfo);
                                }
                            }
                        });
            }
        }
        if(WwdzCommonUtils.isNotEmpty(files)) {
            //需要压缩的视频
            TUIKitLog.e("TTTT","IM handleVideoMessage 需要压缩视频..." + files.size() + "个");
            for(MediaFile file : files) {
                TUIKitLog.e("TTTT","IM handleVideoMessage 需要压缩视频大小..." + printFileSize(new File(file.getFilePath()).length()));
            }
            // Oversized videos are compressed as one batch. Each onSuccess then loads a cover from
            // the compressed output rather than from the original.
            MediaUtil.compressVideoFile(context, files, new MediaUtil.ICompressListener() {
                @Override
                public void onStart() {
                    TUIKitLog.e("TTTT","IM handleVideoMessage 需要压缩视频start...");
                    WwdzLoadingFactory.showLoadingDialog(context, "视频处理中...");
                }

                @Override
                public void onSuccess(MediaFile file) {
                    TUIKitLog.e("TTTT","IM handleVideoMessage 需要压缩视频success..." + printFileSize(new File(file.getFilePath()).length()));
                    // The cover frame is decoded from the compressed file. The duration comes from
                    // the MediaFile the compressor hands back, not from the LocalMedia.
                    GlideImageUtil.getInstance().asBitmap(context,
                            file.getFilePath(),
                            new RequestOptions().dontAnimate(),
                            new SimpleTarget<Bitmap>() {
                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    TUIKitLog.e("TTTT","IM handleVideoMessage 需要压缩视频封面图失败...");
                                }

                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    TUIKitLog.e("TTTT","IM handleVideoMessage 需要压缩视频封面图大小..." + printBitmapSize(resource) + " , " + resource.getWidth() + "x" + resource.getHeight());
                                    // This path uses scaleBitmapPixelSmall, whereas the
                                    // uncompressed path uses scaleBitmapPixel, so the two paths
                                    // can yield covers of different sizes.
                                    Bitmap bitmapSmall = BitmapUtil.scaleBitmapPixelSmall(resource);
                                    TUIKitLog.e("TTTT","IM handleVideoMessage 需要压缩视频封面图压缩大小..." + printBitmapSize(bitmapSmall) + " , " + bitmapSmall.getWidth() + "x" + bitmapSmall.getHeight());
                                    MessageInfo messageInfo = MessageInfoUtil.buildVideoMessage(
                                            BitmapUtil.saveBitmapToFile(TUIKitConstants.MEDIA_DIR, bitmapSmall),
                                            file.getFilePath(),
                                            resource.getWidth(),
                                            resource.getHeight(),
                                            file.getDuration());
                                    if (callback != null) {
                                        callback.onComplete(messageInfo);
                                    }
                                }
                            });
                }

                @Override
                public void onFail(int code, String msg) {
                    TUIKitLog.e("TTTT","IM handleVideoMessage 需要压缩视频fail..." + msg);
                    ToastUtil.showToast(msg);
                }

                @Override
                public void onComplete() {
                    TUIKitLog.e("TTTT","IM handleVideoMessage 需要压缩视频complete...");
                    // Dismissing here closes the dialog even while Glide cover loads for
                    // compressed videos may still be running, so late messages can arrive after
                    // the dialog has gone.
                    WwdzLoadingFactory.dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * 文件
     */
    public static void handleFileMessage(Context context,
                                          Object selectFile,
                                          @Nullable HandlerCallback callback ) {
        // A null selection only shows a toast; the callback is not invoked.
        if(selectFile == null) {
            ToastUtil.showToast("未获取到文件，请重新尝试");
            return;
        }
        // Only a Uri is turned into a file message; a non-null value of any other type is ignored
        // with no toast and no callback.
        if (selectFile instanceof Uri) {
            Uri fileUri = (Uri) selectFile;
            MessageInfo messageInfo = MessageInfoUtil.buildFileMessage(fileUri);
            if (callback != null) {
                callback.onComplete(messageInfo);
            }
        }
    }

    /**
     * 拍摄
     */
    public static void handleCaptureMessage(Context context,
                                            Object selectCapture,
                                            @Nullable HandlerCallback callback) {
        if(selectCapture == null) {
            ToastUtil.showToast("未获取到拍摄内容，请重新尝试");
            return;
        }
        // A String is treated as a captured image path and a MediaFile as a captured video. Values
        // of any other type fall through both checks and produce nothing.
        if (selectCapture instanceof String) {
            String captureImagePath = (String) selectCapture;
            // A one-element list lets the single captured image reuse the batch API of
            // compressImageFile.
            List<MediaFile> files = new ArrayList<>();
            // The same rule as for picked images applies: IMAGE_COMPRESS must be on and the file
            // must exceed a positive MAX_IMAGE_SIZE.
            if(MediaUtil.IMAGE_COMPRESS
                    && MediaUtil.MAX_IMAGE_SIZE > 0
                    && new File(captureImagePath).length() > MediaUtil.MAX_IMAGE_SIZE) {
                MediaFile imageFile = new MediaFile(captureImagePath);
                files.add(imageFile);
            }
            // An empty list means compression was skipped, either because it is switched off or
            // because the file is small enough, so the message is built and delivered
            // synchronously.
            if(WwdzCommonUtils.isEmpty(files)) {
                //无需压缩的图片
                TUIKitLog.e("TTTT","IM handleCaptureMessage 无需压缩图片...1张");
                TUIKitLog.e("TTTT","IM handleCaptureMessage 无需压缩图片大小..." + printFileSize(new File(captureImagePath).length()));
                MessageInfo messageInfo = MessageInfoUtil.buildImageMessage(Uri.fromFile(new File(captureImagePath)), true);
                if (callback != null) {
                    callback.onComplete(messageInfo);
                }
            } else {
                //需要压缩的图片
                TUIKitLog.e("TTTT","IM handleCaptureMessage 需要压缩图片..." + files.size() + "张");
                for(MediaFile file : files) {
                    TUIKitLog.e("TTTT","IM handleCaptureMessage handleCaptureMessage..." + printFileSize(new File(file.getFilePath()).length()));
                }
                // The listener mirrors the one in handleImageMessage: it shows the dialog on
                // start, builds one message per success, shows a toast on failure and dismisses
                // the dialog on completion.
                MediaUtil.compressImageFile(context, files, new MediaUtil.ICompressListener() {
                    @Override
                    public void onStart() {
                        TUIKitLog.e("TTTT","IM handleCaptureMessage 需要压缩图片start...");
                        WwdzLoadingFactory.showLoadingDialog(context, "图片处理中...");
                    }

                    @Override
                    public void onSuccess(MediaFile mediaFile) {
                        TUIKitLog.e("TTTT","IM handleCaptureMessage 需要压缩图片success..." + printFileSize(new File(mediaFile.getFilePath()).length()));
                        MessageInfo messageInfo = MessageInfoUtil.buildImageMessage(Uri.fromFile(new File(mediaFile.getFilePath())), true);
                        if (callback != null) {
                            callback.onComplete(messageInfo);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        TUIKitLog.e("TTTT","IM handleCaptureMessage 需要压缩图片fail..." + msg);
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onComplete() {
                        TUIKitLog.e("TTTT","IM handleCaptureMessage 需要压缩图片complete...");
                        WwdzLoadingFactory.dismissLoadingDialog();
                    }
                });
            }
        }
        // This is a separate if rather than an else. Because a String can never be a MediaFile, at
        // most one of the two branches runs per call.
        if (selectCapture instanceof MediaFile) {
            MediaFile captureVideoFile = (MediaFile) selectCapture;
            List<MediaFile> files = new ArrayList<>();
            // 超过20MB的视频需要压缩
            if(new File(captureVideoFile.getFilePath()).length() > MediaUtil.MAX_VIDEO_SIZE) {
                files.add(captureVideoFile);
            }
            if(WwdzCommonUtils.isEmpty(files)) {
                //无需压缩的视频
                TUIKitLog.e("TTTT","IM handleCaptureMessage 无需压缩视频...1个");
                TUIKitLog.e("TTTT","IM handleCaptureMessage 无需压缩视频大小..." + printFileSize(new File(captureVideoFile.getFilePath()).length()));
                // A captured video already carries its cover path, width and height, so unlike
                // handleVideoMessage no Glide frame load is needed here.
                TUIKitLog.e("TTTT","IM handleCaptureMessage 无需压缩视频封面图大小..." + printFileSize(new File(captureVideoFile.getImagePath()).length()) + " , "  + captureVideoFile.getWidth() + "x" + captureVideoFile.getHeight());
                MessageInfo info = MessageInfoUtil.buildVideoMessage(
                        captureVideoFile.getImagePath(),
                        captureVideoFile.getFilePath(),
                        captureVideoFile.getWidth(),
                        captureVideoFile.getHeight(),
                        captureVideoFile.getDuration());
                if (callback != null) {
                    callback.onComplete(info);
                }
            } else {
                //需要压缩的视频
                TUIKitLog.e("TTTT","IM handleCaptureMessage 需要压缩视频..." + files.size() + "张");
                TUIKitLog.e("TTTT","IM handleCaptureMessage 需要压缩视频大小..." + printFileSize(new File(captureVideoFile.getFilePath()).length()));
                TUIKitLog.e("TTTT","IM handleCaptureMessage 需要压缩视频封面图大小..." + printFileSize(new File(captureVideoFile.getImagePath()).length()) + " , "  + captureVideoFile.getWidth() + "x" + captureVideoFile.getHeight());
                // On success the message is built entirely from the MediaFile the compressor
                // returns, so that object must carry the cover path, dimensions and duration.
                MediaUtil.compressVideoFile(context, files, new MediaUtil.ICompressListener() {
                    @Override
                    public void onStart() {
                        TUIKitLog.e("TTTT","IM handleCaptureMessage 需要压缩视频start...");
                        WwdzLoadingFactory.showLoadingDialog(context, "视频处理中...");
                    }

                    @Override
                    public void onSuccess(MediaFile file) {
                        TUIKitLog.e("TTTT","IM handleCaptureMessage 需要压缩视频success..." + printFileSize(new File(file.getFilePath()).length()));
                        TUIKitLog.e("TTTT","IM handleCaptureMessage 需要压缩视频封面图大小..." + printFileSize(new File(file.getImagePath()).length()) + " , "  + file.getWidth() + "x" + file.getHeight());
                        MessageInfo messageInfo = MessageInfoUtil.buildVideoMessage(
                                file.getImagePath(),
                                file.getFilePath(),
                                file.getWidth(),
                                file.getHeight(),
                                file.getDuration());
                        if (callback != null) {
                            callback.onComplete(messageInfo);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        TUIKitLog.e("TTTT","IM handleCaptureMessage 需要压缩视频fail..." + msg);
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onComplete() {
                        TUIKitLog.e("TTTT","IM handleCaptureMessage 需要压缩视频complete...");
                        WwdzLoadingFactory.dismissLoadingDialog();
                    }
                });
            }
        }
    }

    /**
     * Receives each finished message. A single handle call may invoke it zero, one or several
     * times, and some of those calls come from asynchronous compression or Glide callbacks.
     */
    public interface HandlerCallback {
        void onComplete(MessageInfo info);
    }

    /**
     * Gives the in-memory pixel size, not a file size. A 1080x1920 ARGB_8888 bitmap has 4320 row
     * bytes, so 4320 * 1920 = 8294400 bytes, which prints as 7.910MB.
     */
    private static String printBitmapSize(Bitmap bitmap) {
        // A null or recycled bitmap returns a marker string instead of reading properties that are
        // no longer valid.
        if(bitmap == null || bitmap.isRecycled()) {
            return "bitmap is null or recycled!";
        }
        // The product is computed in int arithmetic before it is compared with the thresholds
        // below.
        int size = bitmap.getRowBytes() * bitmap.getHeight();
        // The thresholds use binary units: below 1024 prints bytes, below 1024² prints KB, below
        // 1024³ prints MB, and anything larger prints GB.
        if(size < 1024) {
            return String.format(Locale.getDefault(),"%.3fB", Double.valueOf(size));
        } else if(size < 1024 * 1024) {
            return String.format(Locale.getDefault(),"%.3fKB", Double.valueOf(size) / 1024);
        } else if(size < 1024 * 1024 * 1024) {
            return String.format(Locale.getDefault(),"%.3fMB", Double.valueOf(size) / 1024 / 1024);
        } else {
            return String.format(Locale.getDefault(),"%.3fGB", Double.valueOf(size) / 1024 / 1024 / 1024);
        }
    }

    /**
     * Formats a byte count with three decimals in binary units; for example, 1536 gives 1536 /
     * 1024 = 1.500KB. Locale.getDefault() decides the decimal separator, so some locales print
     * 1,500KB.
     */
    private static String printFileSize(long size) {
        if(size < 1024) {
            return String.format(Locale.getDefault(),"%.3fB", Double.valueOf(size));
        } else if(size < 1024 * 1024) {
            return String.format(Locale.getDefault(),"%.3fKB", Double.valueOf(size) / 1024);
        } else if(size < 1024 * 1024 * 1024) {
            // The int constant 1073741824 still fits in an int and is widened for the comparison
            // with the long size, so files of 1 GiB and above reach the GB branch.
            return String.format(Locale.getDefault(),"%.3fMB", Double.valueOf(size) / 1024 / 1024);
        } else {
            return String.format(Locale.getDefault(),"%.3fGB", Double.valueOf(size) / 1024 / 1024 / 1024);
        }
    }
}
