/*
 * Read-only holder for a close-room IM message, with its flag and text; it has getters only, and
 * toString prints both fields.
 */
package com.torbenia.wwdz.live.model;

/**
 * 关闭IM消息
 */

public class LiveCloseModel {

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
        return "LiveCloseModel{" +
                "flag=" + flag +
                ", msg='" + msg + '\'' +
                '}';
    }
}
