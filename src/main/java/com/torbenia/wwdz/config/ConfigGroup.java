package com.torbenia.wwdz.config;

/**
 * 配置分组, 每组存在名为 "wwdz_config_" + groupName 的 SharedPreferences 中
 */
public enum ConfigGroup {
    DEFAULT("DEFAULT");

    public final String groupName;

    ConfigGroup(String groupName) {
        this.groupName = groupName;
    }
}
