package com.torbenia.wwdz.common.http;

/**
 * Answer of the media upload server: the result (the url of the stored file).
 */
public class BaseObjData<T> {

    private T result;

    public T getResult() {
        return result;
    }
}
