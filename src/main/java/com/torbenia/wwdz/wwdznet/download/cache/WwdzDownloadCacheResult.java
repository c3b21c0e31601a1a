package com.torbenia.wwdz.wwdznet.download.cache;

/**
 * What the cache holds for a request, with the Last-Modified of the recorded download.
 */
public class WwdzDownloadCacheResult {
    private final WwdzDownloadCacheState state;
    private String lastModified = "";

    public WwdzDownloadCacheResult(WwdzDownloadCacheState state) {
        this.state = state;
    }

    public WwdzDownloadCacheState state() {
        return state;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }
}
