package com.torbenia.wwdz.config.net;

import java.util.Map;

/**
 * 服务端下发新配置后回调
 */
public interface WwdzGetConfigListener {

    /**
     * @param configMap     本次下发的所有key/value
     * @param configVersion 保存后的配置版本
     */
    void onConfigChangeListener(Map<String, String> configMap, long configVersion);
}
