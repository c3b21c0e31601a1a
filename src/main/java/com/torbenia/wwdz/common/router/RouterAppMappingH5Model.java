/*
 * One entry of the H5-to-app table that RouterUtil parses from a JSON string kept in shared
 * preferences. An entry applies when an http URL's path equals base + h5. The URL is then
 * rewritten to appUrl with the original query, unless UpdateApkUtil reports that an update is
 * needed for androidVersion.
 */
package com.torbenia.wwdz.common.router;

public class RouterAppMappingH5Model {

    private String androidVersion;

    private String appUrl;

    private String base;

    private String detailId;

    private String h5;

    private String h5_host;

    public String getAndroidVersion() {
        return androidVersion;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getBase() {
        return base;
    }

    public String getDetailId() {
        return detailId;
    }

    public String getH5() {
        return h5;
    }

    /**
     * Derived from base + h5 rather than from the h5_host field, which has no setter.
     */
    public String getH5_host() {
        return base + h5;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setH5(String h5) {
        this.h5 = h5;
    }
}
