/*
 * Produces a preview frame for a video file or URL. getVideoBitmap starts a new thread per call,
 * reads a frame with MediaMetadataRetriever and posts the result to AppUtil's main handler, so
 * VideoCover.cover runs on the main thread. When the retriever rejects the source with
 * IllegalArgumentException, it falls back to getVideoThumbnail, sized to the ImageView.
 */
package com.torbenia.wwdz.common.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import com.torbenia.wwdz.common.AppUtil;

import java.util.HashMap;

public class VideoFrameUtil {
    private static final String TAG = "VideoFrameUtil";

    /**
     * 获取本地视频的第一帧
     *
     * @param kind     MediaStore.Video.Thumbnails.MINI_KIND: 512 x 384， MediaStore.Video.Thumbnails.MICRO_KIND: 96 x 96
     */
    public static Bitmap getVideoThumbnail(String filePath, int width, int height,
                                           int kind) {
        Bitmap bitmap = null;
        // createVideoThumbnail returns null when no frame can be made, and null is passed on
        // unchanged.
        bitmap = ThumbnailUtils.createVideoThumbnail(filePath, kind);
        if (null != bitmap) {
            // extractThumbnail center-crops and scales to width by height; OPTIONS_RECYCLE_INPUT
            // recycles the intermediate bitmap.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }


    /**
     * 获取视频的第一帧，结果在主线程回调
     */
    public static void getVideoBitmap(final String videoUrl, ImageView iv, VideoCover videoCover) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                final MediaMetadataRetriever media = new MediaMetadataRetriever();
                try {
                    // Any source beginning with http, https included, goes through the remote
                    // setDataSource overload with an empty header map; everything else is treated
                    // as a local path.
                    if (videoUrl.startsWith("http")) {

                        media.setDataSource(videoUrl, new HashMap<String, String>());

                        // Asks for the sync frame closest to 1 microsecond, a keyframe at the
                        // start; the local branch uses the default time and option instead. Either
                        // may yield null, which reaches the callback as is.
                        final Bitmap frameAtTime = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        AppUtil.get().getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (videoCover != null) {
                                    videoCover.cover(frameAtTime);
                                }
                            }
                        });
                    } else {
                        media.setDataSource(videoUrl);
                        final Bitmap frameAtTime = media.getFrameAtTime();
                        AppUtil.get().getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (videoCover != null) {
                                    videoCover.cover(frameAtTime);
                                }
                            }
                        });
                    }

                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    ExceptionUploadUtil.addException(TAG, e);

                    // The ImageView size is read on this background thread and is 0 if the view
                    // has not been laid out yet.
                    int width = iv.getWidth();
                    int height = iv.getHeight();
                    final Bitmap bitmap = getVideoThumbnail(videoUrl, width, height, MediaStore.Video.Thumbnails.MICRO_KIND);
                    Log.d("==TAG==>", "获取本地视频第一帧失败:"+e.getLocalizedMessage() + "\n"+e.getMessage());
                    AppUtil.get().getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (videoCover != null) {
                                videoCover.cover(bitmap);
                            }
                        }
                    });
                } finally {
                    // Runs on every path, so the retriever's native resources are freed even after
                    // a failure.
                    try {
                        media.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    public interface VideoCover{
        void cover(Bitmap bitmap);
    }

}
