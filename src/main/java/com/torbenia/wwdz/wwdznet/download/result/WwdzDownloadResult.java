/*
 * Immutable snapshot of one download state, built once with every value and handed to callbacks;
 * errorMsg is whatever the creator passed.
 */
package com.torbenia.wwdz.wwdznet.download.result;

import com.torbenia.wwdz.wwdznet.download.WwdzDownloadRequest;

import java.io.File;

/**
 * One state of a download. contentLength is -1 while the length is unknown.
 */
public class WwdzDownloadResult {
    private final WwdzDownloadRequest request;
    private final WwdzDownloadState state;
    /**
     * Bytes counted so far; nothing here keeps it at or below contentLength.
     */
    private final long downloadLength;
    private final long contentLength;
    private final String errorMsg;

    public WwdzDownloadResult(WwdzDownloadRequest request, WwdzDownloadState state, long downloadLength, long contentLength, String errorMsg) {
        this.request = request;
        this.state = state;
        this.downloadLength = downloadLength;
        this.contentLength = contentLength;
        this.errorMsg = errorMsg;
    }

    public WwdzDownloadRequest request() {
        return request;
    }

    public WwdzDownloadState state() {
        return state;
    }

    /**
     * Not stored: reads the request's target file, which is either the file given to the builder
     * or the default derived from the url.
     */
    public File downloadFile() {
        return request.result();
    }

    public long downloadLength() {
        return downloadLength;
    }

    public long contentLength() {
        return contentLength;
    }

    public String errorMsg() {
        return errorMsg;
    }
}
