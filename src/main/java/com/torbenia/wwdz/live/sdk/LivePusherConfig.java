package com.torbenia.wwdz.live.sdk;

/**
 * 推流配置：分辨率、帧率、前置摄像头、手动对焦
 */
public class LivePusherConfig {
    /**
     * 分辨率，默认 540*960
     */
    public int videoResolution = 0;
    /**
     * 帧率
     */
    public int videoFps = 20;
    /**
     * 是否前置摄像头
     */
    public boolean frontCamera = true;
    /**
     * 是否手动对焦
     */
    public boolean touchFocus = false;
}
