/*
 * Holds immutable compression settings: a top-level object with a debug flag plus one image
 * section and one video section, each made through its own fluent Builder whose fields start at
 * the CompressDefault values. Each built object copies its builder's fields in a private
 * constructor, so later builder calls do not change a config that is already built.
 * CompressRequest reads the image section when it compresses pictures with Luban and the video
 * section when it transcodes, and runs each kind of work on the executor stored in that section.
 */
package com.torbenia.wwdz.compressor;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import io.reactivex.functions.Predicate;

import java.io.File;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 压缩设置
 */
public final class CompressConfig {

    /**
     * 默认配置的压缩设置
     *
     * @return CompressConfig
     */
    public static CompressConfig getDefault() {
        // Every call builds fresh image and video sections, so each default config gets its own
        // new single-thread image executor.
        return new Builder().build();
    }

    private final boolean debugMode;
    private final ImageConfig imageConfig;
    private final VideoConfig videoConfig;

    public boolean debugMode() {
        return debugMode;
    }

    public ImageConfig imageConfig() {
        return imageConfig;
    }

    public VideoConfig videoConfig() {
        return videoConfig;
    }

    /**
     * The image and video sections cannot be null here, because the builder starts with defaults
     * and its setters reject null.
     */
    private CompressConfig(Builder builder) {
        this.debugMode = builder.debugMode;
        this.imageConfig = builder.imageConfig;
        this.videoConfig = builder.videoConfig;
    }

    /**
     * 构造配置类
     */
    public final static class Builder {

        private boolean debugMode = false;
        /**
         * Field initializers run for each Builder, so each Builder gets a new ImageConfig with its
         * own single-thread executor, even if imageConfig() later replaces it.
         */
        private ImageConfig imageConfig = new ImageConfig.Builder().build();
        private VideoConfig videoConfig = new VideoConfig.Builder().build();

        public Builder debugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public Builder imageConfig(ImageConfig imageConfig) {
            Objects.requireNonNull(imageConfig, "imageConfig 不能为空");
            this.imageConfig = imageConfig;
            return this;
        }

        public Builder videoConfig(VideoConfig videoConfig) {
            Objects.requireNonNull(videoConfig, "videoConfig 不能为空");
            this.videoConfig = videoConfig;
            return this;
        }

        public CompressConfig build() {
            return new CompressConfig(this);
        }
    }


    /**
     * 视频压缩设置
     */
    public final static class VideoConfig {

        /**
         * CompressRequest wraps this with Schedulers.from to run video work; the default posts
         * that work to the main thread.
         */
        private final Executor executor;
        /**
         * 允许压缩的最小大小，默认 5M 在指定大小才开始压缩
         */
        private final long minSize;
        /**
         * 比特率 默认 3M
         */
        private final int bitrate;

        public int bitrate() {
            return bitrate;
        }

        public Executor executor() {
            return executor;
        }

        public long minSize() {
            return minSize;
        }

        private VideoConfig(Builder builder) {
            this.executor = builder.executor;
            this.minSize = builder.minSize;
            this.bitrate = builder.bitrate;
        }

        /**
         * 构造配置类
         */
        public final static class Builder {

            /**
             * 默认在主线程执行
             */
            private Executor executor = new Executor() {

                // Bound to the main looper when the Builder is created, so the default video task
                // is posted to the main thread and runs there, whichever thread builds the config.
                private final Handler handler = new Handler(Looper.getMainLooper());

                @Override
                public void execute(@NonNull Runnable command) {
                    handler.post(command);
                }
            };

            /**
             * Files shorter than minSize bytes skip transcoding and are returned as they are; the
             * default is 5,242,880 bytes.
             */
            private long minSize = CompressDefault.DEFAULT_VIDEO_MIN_SIZE;
            private int bitrate = CompressDefault.DEFAULT_BIT_RATE;

            /**
             * Replaces the main-thread default; CompressRequest subscribes video work on whichever
             * executor is set here.
             */
            public Builder executor(Executor executor) {
                this.executor = executor;
                return this;
            }

            public Builder minSize(long minSize) {
                this.minSize = minSize;
                return this;
            }

            /**
             * Passed unchanged to the transcoder together with the source width and height, so
             * only the bitrate changes, not the frame size.
             */
            public Builder bitrate(int bitrate) {
                this.bitrate = bitrate;
                return this;
            }

            public VideoConfig build() {
                return new VideoConfig(this);
            }
        }
    }


    /**
     * 图片压缩设置
     */
    public final static class ImageConfig {

        /**
         * 原始宽度和高度
         */
        public static final int ORIGINAL_WIDTH = 0;
        /**
         * Zero in maxWidth, maxHeight or maxSize means no limit: CompressRequest passes the
         * matching Luban limit only when the value differs from these constants.
         */
        public static final int ORIGINAL_HEIGHT = 0;
        public static final int ORIGINAL_SIZE = 0;

        /**
         * 允许压缩的最小大小，默认 100kb 在指定大小才开始压缩
         */
        private final long minSize;

        /**
         * 压缩后的最大大小
         */
        private final long maxSize;

        /**
         * 压缩后的格式
         */
        private final Bitmap.CompressFormat format;

        /**
         * 压缩后的最大宽度
         */
        private final int maxWidth;

        /**
         * 压缩后的最大高度
         */
        private final int maxHeight;

        /**
         * Runs image compression; CompressRequest wraps it with Schedulers.from, so files are
         * compressed on this executor's threads.
         */
        private final Executor executor;

        /**
         * Decides for each file whether to compress it; when it returns false, or when minSize is
         * not reached, the original file is reported as the result. Null lets every file pass.
         */
        private final Predicate<File> filter;

        public Executor executor() {
            return executor;
        }

        public Predicate<File> filter() {
            return filter;
        }

        public Bitmap.CompressFormat format() {
            return format;
        }

        public int maxHeight() {
            return maxHeight;
        }

        public long maxSize() {
            return maxSize;
        }

        public int maxWidth() {
            return maxWidth;
        }

        public long minSize() {
            return minSize;
        }

        private ImageConfig(Builder builder) {
            this.executor = builder.executor;
            this.maxWidth = builder.maxWidth;
            this.maxHeight = builder.maxHeight;
            this.format = builder.format;
            this.maxSize = builder.maxSize;
            this.minSize = builder.minSize;
            this.filter = builder.filter;
        }

        /**
         * 构造配置类
         */
        public final static class Builder {

            /**
             * Kept as an ExecutorService in the builder but exposed as a plain Executor by
             * ImageConfig.
             */
            private ExecutorService executor;
            private int maxWidth;
            private int maxHeight;
            private Bitmap.CompressFormat format;
            private long maxSize;
            private long minSize;
            private Predicate<File> filter;

            public Builder() {
                // Each Builder creates its own single-thread executor, so images using one config
                // are compressed one at a time on a named thread.
                this.executor = Executors.newSingleThreadExecutor(r -> {
                    Thread thread = new Thread(r);
                    thread.setName("WwdzCompressor:Image");
                    return thread;
                });
                this.maxWidth = CompressDefault.DEFAULT_IMAGE_MAX_WIDTH;
                this.maxHeight = CompressDefault.DEFAULT_IMAGE_MAX_HEIGHT;
                this.format = CompressDefault.DEFAULT_IMAGE_COMPRESS_FORMAT;
                this.maxSize = CompressDefault.DEFAULT_IMAGE_MAX_SIZE;
                this.minSize = CompressDefault.DEFAULT_IMAGE_MIN_SIZE;
                // The default filter skips files whose path ends in .gif in any letter case, e.g.
                // PHOTO.GIF, so those are passed through unchanged.
                this.filter = file -> !file.getAbsolutePath().toLowerCase(Locale.ROOT).endsWith(".gif");
            }

            public Builder executor(ExecutorService executor) {
                Objects.requireNonNull(executor, "executor 不能为空");
                this.executor = executor;
                return this;
            }

            /**
             * Accepts null, which CompressRequest treats as letting every file through.
             */
            public Builder filter(Predicate<File> filter) {
                this.filter = filter;
                return this;
            }

            public Builder format(Bitmap.CompressFormat format) {
                if (format == null) {
                    throw new IllegalArgumentException("format 不能为空");
                }
                this.format = format;
                return this;
            }

            public Builder maxHeight(int maxHeight) {
                // Zero is allowed as ORIGINAL_HEIGHT, meaning no limit; only negative values fail,
                // e.g. -1 throws while 0 keeps the original height.
                if (maxHeight != ORIGINAL_HEIGHT && maxHeight <= 0) {
                    throw new IllegalArgumentException("maxHeight 必须大于 0");
                }
                this.maxHeight = maxHeight;
                return this;
            }

            /**
             * The size is in bytes, and CompressRequest rounds it to kilobytes, e.g. 150000
             * becomes 146; 0 means no size limit.
             */
            public Builder maxSize(int maxSize) {
                if (maxSize != ORIGINAL_SIZE && maxSize <= 0) {
                    throw new IllegalArgumentException("maxSize 必须大于 0");
                }
                this.maxSize = maxSize;
                return this;
            }

            public Builder maxWidth(int maxWidth) {
                if (maxWidth != ORIGINAL_WIDTH && maxWidth <= 0) {
                    throw new IllegalArgumentException("maxWidth 必须大于 0");
                }
                this.maxWidth = maxWidth;
                return this;
            }

            /**
             * Zero is accepted and makes every file that passes the filter eligible for
             * compression; only negative sizes throw.
             */
            public Builder minSize(long minSize) {
                if (minSize < 0) {
                    throw new IllegalArgumentException("minSize 必须大于 0");
                }
                this.minSize = minSize;
                return this;
            }

            public ImageConfig build() {
                return new ImageConfig(this);
            }
        }
    }
}
