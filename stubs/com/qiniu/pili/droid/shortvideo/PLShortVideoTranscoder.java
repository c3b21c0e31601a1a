// Stand-in for the Qiniu short-video SDK's PLShortVideoTranscoder (native transcoder, not served
// by any registry): only the members the app calls. It reads the source size with
// MediaMetadataRetriever and, having no codec here, saves the source unchanged to the destination.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class PLShortVideoTranscoder {

    /**
     * errorCode given to onSaveVideoFailed when the source can't be read or the copy fails
     */
    public static final int ERROR_IO = -1;

    private final String srcPath;
    private final String dstPath;
    private volatile boolean canceled;

    public PLShortVideoTranscoder(Context context, String srcPath, String dstPath) {
        this.srcPath = srcPath;
        this.dstPath = dstPath;
    }

    public int getSrcWidth() {
        return metadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
    }

    public int getSrcHeight() {
        return metadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
    }

    private int metadata(int key) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(srcPath);
            String value = retriever.extractMetadata(key);
            return value == null ? 0 : Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public boolean transcode(int width, int height, int bitrate, PLVideoSaveListener listener) {
        if (canceled) {
            listener.onSaveVideoCanceled();
            return false;
        }
        try {
            Files.copy(new File(srcPath).toPath(), new File(dstPath).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            listener.onSaveVideoFailed(ERROR_IO);
            return false;
        }
        listener.onProgressUpdate(1f);
        listener.onSaveVideoSuccess(dstPath);
        return true;
    }

    public void cancelTranscode() {
        canceled = true;
    }
}
