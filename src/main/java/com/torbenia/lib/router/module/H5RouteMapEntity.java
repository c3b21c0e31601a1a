package com.torbenia.lib.router.module;

import lombok.Getter;
import lombok.Setter;

/**
 * H5页面(base + h5)到原生路由(appUrl)的映射规则
 */
@Getter
@Setter
public class H5RouteMapEntity {
    private String base;
    private String h5;
    private String appUrl;
    /**
     * 参数值映射, 形如 key::from:to,from:to;key2::...
     */
    private String queryValueMap;
    /**
     * 参数名映射, 形如 oldKey:newKey;...
     */
    private String queryRule;
    private String minVersion;
    private String androidVersion;
}
