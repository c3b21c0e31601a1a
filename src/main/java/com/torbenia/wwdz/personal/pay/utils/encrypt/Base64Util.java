package com.torbenia.wwdz.personal.pay.utils.encrypt;

import java.util.Base64;

public class Base64Util {

    /**
     * Standard Base64 (RFC 4648 alphabet, padded, no line breaks).
     */
    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String data) {
        return Base64.getDecoder().decode(data);
    }
}
