/*
 * Default values that the CompressConfig builders start from: byte sizes, pixel limits, the image
 * format and the video bitrate.
 */
package com.torbenia.wwdz.compressor;

import android.graphics.Bitmap;

/**
 * A maximum image size of 0 equals ImageConfig.ORIGINAL_SIZE, so by default no size cap is given
 * to Luban; the image minimum is 102,400 bytes.
 */
public final class CompressDefault {

    /**
     * 允许压缩的图片最小大小，默认 100kb 在指定大小才开始压缩
     */
    public static final long DEFAULT_IMAGE_MIN_SIZE = 100 * 1024;
    /**
     * 默认压缩后的最大大小
     */
    public static final long DEFAULT_IMAGE_MAX_SIZE = 0;
    /**
     * 默认压缩后的宽度
     */
    public static final int DEFAULT_IMAGE_MAX_WIDTH = 1920;
    /**
     * 默认压缩后的高度
     */
    public static final int DEFAULT_IMAGE_MAX_HEIGHT = 1920;
    /**
     * 默认压缩后的格式
     */
    public static final Bitmap.CompressFormat DEFAULT_IMAGE_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;

    /**
     * 默认允许压缩的视频最小大小 5M 在指定大小才开始压缩
     */
    public static final long DEFAULT_VIDEO_MIN_SIZE = 5 * 1024 * 1024;

    /**
     * 默认视频比特率
     */
    public static final int DEFAULT_BIT_RATE = 3000 * 1000;
}
