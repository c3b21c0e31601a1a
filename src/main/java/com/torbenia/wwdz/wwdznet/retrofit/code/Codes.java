package com.torbenia.wwdz.wwdznet.retrofit.code;

/**
 * Gateway codes of the response envelope.
 */
public enum Codes {
    SUCCESS(1001),
    TOKEN_INVALID(1000),
    FORCE_UPDATE(444);

    public final int code;

    Codes(int code) {
        this.code = code;
    }
}
