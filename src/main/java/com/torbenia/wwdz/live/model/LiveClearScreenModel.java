/*
 * Read-only holder for a clear-screen IM message, with its flag and text; it has getters only, and
 * toString prints both fields.
 */
package com.torbenia.wwdz.live.model;

/**
 * 清屏IM消息
 */
public class LiveClearScreenModel {

    private boolean flag;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public boolean isFlag() {
        return flag;
    }

    @Override
    public String toString() {
        return "LiveClearScreenModel{" +
                "flag=" + flag +
                ", msg='" + msg + '\'' +
                '}';
    }
}
