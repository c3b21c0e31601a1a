/*
 * Describes a picked or captured media file by path, with an optional cover image path. The video
 * constructor also stores a duration and reads width and height from the file. Width and height
 * stay 0 if the metadata is missing or cannot be read.
 */
package com.torbenia.wwdz.message.uikit.modules.chat.media;

import android.media.MediaMetadataRetriever;

/**
 * 选取或拍摄的图片、视频文件；视频带封面图、宽高与时长
 */
public class MediaFile {

    private String filePath;
    private String imagePath;
    private int width;
    private int height;
    private long duration;

    public MediaFile(String filePath) {
        this.filePath = filePath;
    }

    /**
     * 视频：宽高从文件读取
     */
    public MediaFile(String filePath, long duration) {
        this.filePath = filePath;
        this.duration = duration;
        // The retriever is released in finally so it is freed even when reading the file fails.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (Exception ignored) {
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static int parse(String value) {
        // A missing metadata value counts as 0; a non-numeric one throws, and the video
        // constructor catches that.
        return value == null ? 0 : Integer.parseInt(value);
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getDuration() {
        return duration;
    }
}
