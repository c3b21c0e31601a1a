// Stands in for the Tencent IM SDK's V2TIMImageElem (see V2TIMManager): an image message's local path (sender's side,
// before it is sent) and the address the back end's stand-in serves it at.
package com.tencent.imsdk.v2;

public class V2TIMImageElem {
    private final String path;
    private final String url;

    V2TIMImageElem(String path, String url) {
        this.path = path;
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }
}
