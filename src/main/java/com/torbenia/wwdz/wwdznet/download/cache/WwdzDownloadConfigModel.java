/*
 * Plain fields of one saved download, set one by one; filePath can be written but not read back
 * here.
 */
package com.torbenia.wwdz.wwdznet.download.cache;

/**
 * One download record of config.json.
 */
public class WwdzDownloadConfigModel {
    private String url;
    private String filePath;
    /**
     * Stays -1 until a length is set, meaning unknown; lastModified starts empty rather than null.
     */
    private long contentLength = -1;
    private String lastModified = "";

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }
}
