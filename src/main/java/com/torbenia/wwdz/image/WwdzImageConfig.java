/*
 * The Builder can set only debugMode; enableHttp, enableWebp and enableSize keep their field
 * defaults of false, true and true. Builder.build returns the same instance on every call, so
 * calling debugMode after build also changes a config that was already handed out.
 */
package com.torbenia.wwdz.image;

/**
 * 图片库配置：调试模式，以及网络图片地址的优化项(http、webp、按尺寸裁剪)
 */
public class WwdzImageConfig {

    private boolean debugMode;

    private boolean enableHttp = false;

    private boolean enableWebp = true;

    private boolean enableSize = true;

    public boolean debugMode() {
        return debugMode;
    }

    public boolean enableHttp() {
        return enableHttp;
    }

    public boolean enableWebp() {
        return enableWebp;
    }

    public boolean enableSize() {
        return enableSize;
    }

    public static class Builder {

        private final WwdzImageConfig config = new WwdzImageConfig();

        public Builder debugMode(boolean debugMode) {
            config.debugMode = debugMode;
            return this;
        }

        public WwdzImageConfig build() {
            return config;
        }
    }
}
