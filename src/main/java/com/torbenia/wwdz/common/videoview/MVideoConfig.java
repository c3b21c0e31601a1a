/*
 * Fluent settings holder read by MTxVodPlayer.config; each setter stores one value and returns
 * this so calls can chain. Defaults are three retries, a retry interval of 3, a timeout of 10, ten
 * cache items, auto rotation, RENDER_MODE_ADJUST_RESOLUTION and hardware decoding on.
 */
package com.torbenia.wwdz.common.videoview;

import androidx.annotation.IntDef;

import com.tencent.rtmp.TXLiveConstants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @description: 播放控制器参数配置
 */
public class MVideoConfig {

    /**
     * Source-retained IntDef, so lint limits setAutoRate arguments to the three RATE constants,
     * but nothing checks them at runtime.
     */
    @IntDef({MVideoConfig.RATE_AUTO, MVideoConfig.RATE_PORTRAIT, MVideoConfig.RATE_LANDSCAPE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RATE_MODE {
    }

    /**
     * 控制器-旋转模式-自动模式-自动旋转视频宽高比
     */
    public static final int RATE_AUTO = 0;

    /**
     * 控制器-旋转模式-竖屏模式
     */
    public static final int RATE_PORTRAIT = 1;

    /**
     * 控制器-旋转模式-横屏模式
     */
    public static final int RATE_LANDSCAPE = 2;

    /**
     * 缓存文件夹地址
     */
    private String cacheFolderPath;

    /**
     * 连接重试次数
     */
    private int connectRetryCount = 3;

    /**
     * 连接重试间隔
     */
    private int connectRetryInterval = 3;

    /**
     * 超时时间
     */
    private int timeOut = 10;

    /**
     * 最多缓存个数
     */
    private int maxCacheItems = 10;

    /**
     * 控制器-旋转模式
     */
    private int rateMode = RATE_AUTO;

    /**
     * 播放器渲染模式
     */
    private int renderMode = TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION;

    /**
     * 是否启用硬件解码
     */
    private boolean enableHardwareDecode = true;

    /**
     * Null until setCacheFolder is called, and passed to the SDK config as is.
     */
    public String getCacheFolderPath() {
        return cacheFolderPath;
    }

    public int getConnectRetryCount() {
        return connectRetryCount;
    }

    public int getConnectRetryInterval() {
        return connectRetryInterval;
    }

    public int getMaxCacheItems() {
        return maxCacheItems;
    }

    /**
     * MTxVodPlayer.config only tests this for RATE_AUTO; any other value disables auto-rotate.
     */
    public int getRateMode() {
        return rateMode;
    }

    /**
     * Applied through TXVodPlayer.setRenderMode when config runs. MTxVodPlayer.setRenderMode can
     * change the mode later without touching this object.
     */
    public int getRenderMode() {
        return renderMode;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public boolean isEnableHardwareDecode() {
        return enableHardwareDecode;
    }

    /**
     * 设置播放器旋转模式
     *
     * @param autoRate 0-自动，1-竖屏，2-横屏
     * @return
     */
    public MVideoConfig setAutoRate(@RATE_MODE int autoRate) {
        // Stores the value without a range check; in MTxVodPlayer.config, any value other than
        // RATE_AUTO acts like a fixed orientation.
        this.rateMode = autoRate;
        return this;
    }

    /**
     * 设置缓存路径地址
     *
     * @param path
     */
    public MVideoConfig setCacheFolder(String path) {
        this.cacheFolderPath = path;
        return this;
    }

    /**
     * 设置是否启用硬件解码
     *
     * @param enable
     * @return
     */
    public MVideoConfig setEnableHardwareDecode(boolean enable) {
        this.enableHardwareDecode = enable;
        return this;
    }

    /**
     * 设置最大缓存个数
     *
     * @param maxCount
     * @return
     */
    public MVideoConfig setMaxCacheItem(int maxCount) {
        // Forwarded unchanged to the SDK's setMaxCacheItems; no bound is checked.
        this.maxCacheItems = maxCount;
        return this;
    }

    /**
     * 设置渲染模式
     *
     * @param mode
     * @return
     */
    public MVideoConfig setRenderMode(int mode) {
        this.renderMode = mode;
        return this;
    }

    /**
     * 设置连接重试次数
     *
     * @param count
     * @return
     */
    public MVideoConfig setRetryCount(int count) {
        // Retry count and retry interval go unchanged to setConnectRetryCount and
        // setConnectRetryInterval.
        this.connectRetryCount = count;
        return this;
    }

    /**
     * 设置连接重试间隔
     *
     * @param sec
     * @return
     */
    public MVideoConfig setRetryInterval(int sec) {
        this.connectRetryInterval = sec;
        return this;
    }

    /**
     * 设置超时时间
     *
     * @param sec
     * @return
     */
    public MVideoConfig setTimeOut(int sec) {
        this.timeOut = sec;
        return this;
    }
}
