package com.torbenia.wwdz.wwdznet.retrofit.code;

/**
 * Handles the gateway codes it names; handle returns whether the response goes on to the caller.
 */
public abstract class IHandler {

    public abstract int[] getErrorCode();

    public abstract boolean handle(String code, String errorMessage);
}
