/*
 * Plain holder for one old-to-new route mapping. Both fields are null until set.
 */
package com.torbenia.lib.router.module;

import java.util.List;

/**
 * 旧路由到新路由的映射: scheme 中任一url的路径匹配时, 跳转 routerValue
 */
public class RouteMapEntity {
    private List<String> scheme;
    private String routerValue;

    public List<String> getScheme() {
        return scheme;
    }

    /**
     * The given list reference is stored as is, so later changes to that list show through
     * getScheme.
     */
    public void setScheme(List<String> scheme) {
        this.scheme = scheme;
    }

    public String getRouterValue() {
        return routerValue;
    }

    public void setRouterValue(String routerValue) {
        this.routerValue = routerValue;
    }
}
