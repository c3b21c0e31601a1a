package com.torbenia.wwdz.common.model;

/**
 * EventBus message posted sticky, so a page that registers later still receives it.
 */
public class StickyEventMessage<T> {

    private int code;
    private T data;

    public StickyEventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
