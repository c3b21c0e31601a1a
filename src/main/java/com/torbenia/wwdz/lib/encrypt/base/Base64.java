/*
 * Delegates directly to android.util.Base64, so it needs the Android runtime and uses that class's
 * flag values.
 */
package com.torbenia.wwdz.lib.encrypt.base;

public class Base64 {

    /**
     * flags 同 android.util.Base64 (NO_WRAP = 2 ...)
     */
    public static String encodeToString(byte[] input, int flags) {
        return android.util.Base64.encodeToString(input, flags);
    }
}
