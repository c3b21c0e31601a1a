/*
 * Response of the config fetch: the inherited data maps each group name to its list of ConfigBean
 * key/value pairs, which expose getters only.
 */
package com.torbenia.wwdz.config;

import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;

import java.util.List;
import java.util.Map;

/**
 * data: 组名 -> 该组的配置列表
 */
public class ConfigResponse extends WwdzNetResponse<Map<String, List<ConfigResponse.ConfigBean>>> {

    public static class ConfigBean {
        private String configKey;
        private String configValue;

        public String getConfigKey() {
            return configKey;
        }

        public String getConfigValue() {
            return configValue;
        }
    }
}
