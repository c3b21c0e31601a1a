/*
 * Hex MD5 of the string's UTF-8 bytes; a null input throws a NullPointerException at getBytes.
 */
package com.torbenia.wwdz.lib.encrypt.oneway;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    /**
     * 32位小写MD5
     */
    public static String md5(String str) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // %02x keeps leading zeros and prints bytes unsigned, so 0x0a gives "0a", -1 gives
                // "ff", and 16 bytes always make 32 characters.
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
