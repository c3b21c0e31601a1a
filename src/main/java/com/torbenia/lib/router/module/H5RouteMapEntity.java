/*
 * Mutable holder for one H5-to-native mapping rule. It has seven string fields, each with a plain
 * getter and setter, and no validation, defaults or parsing.
 */
package com.torbenia.lib.router.module;

/**
 * H5页面(base + h5)到原生路由(appUrl)的映射规则
 */
public class H5RouteMapEntity {
    /**
     * base and h5 together identify the H5 page a rule matches; appUrl is the native route it maps
     * to.
     */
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
    /**
     * Both version fields are kept as raw strings; nothing here checks their format or compares
     * them.
     */
    private String minVersion;
    private String androidVersion;

    public String getBase() {
        return base;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public String getH5() {
        return h5;
    }

    public void setH5(String h5) {
        this.h5 = h5;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getQueryValueMap() {
        return queryValueMap;
    }

    /**
     * The value map string is stored exactly as given and is not split on its separators here.
     */
    public void setQueryValueMap(String queryValueMap) {
        this.queryValueMap = queryValueMap;
    }

    public String getQueryRule() {
        return queryRule;
    }

    /**
     * The rename rule string is likewise stored unparsed.
     */
    public void setQueryRule(String queryRule) {
        this.queryRule = queryRule;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }
}
