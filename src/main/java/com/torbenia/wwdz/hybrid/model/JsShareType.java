/*
 * Codes for the mediaType of a web share request; toShare compares the model's mediaType with
 * getJsShareType() to choose a branch.
 */
package com.torbenia.wwdz.hybrid.model;

public enum JsShareType {
    SAVE_IMAGE(-1),
    SHARE_TEXT(0),
    SHARE_IMAGE(1),
    SHARE_MUSIC(2),
    SHARE_VIDEO(3),
    SHARE_LINK(4),
    SHARE_WX_XCX(5);

    private JsShareType(int jsShareType) {
        this.jsShareType = jsShareType;
    }

    public int jsShareType;

    public int getJsShareType() {
        return jsShareType;
    }
}
