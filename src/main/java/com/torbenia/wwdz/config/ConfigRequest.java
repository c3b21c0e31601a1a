package com.torbenia.wwdz.config;

/**
 * 获取配置的请求体
 */
public class ConfigRequest {
    /**
     * 本地已保存的配置版本
     */
    public long dataVersion;
}
