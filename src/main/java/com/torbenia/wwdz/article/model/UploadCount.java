/*
 * Pairs a copy-writing string with a boolean flag, both settable. The flag defaults to false and
 * copyWriting to null until set.
 */
package com.torbenia.wwdz.article.model;

public class UploadCount {
    private String copyWriting;
    private boolean flag;

    public String getCopyWriting() {
        return this.copyWriting;
    }

    public boolean isFlag() {
        return this.flag;
    }

    public void setCopyWriting(String copyWriting) {
        this.copyWriting = copyWriting;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
