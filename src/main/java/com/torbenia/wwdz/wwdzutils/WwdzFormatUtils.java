/*
 * Checks strings against fixed patterns: mainland-style mobile numbers and digit-only text; null
 * fails both.
 */
package com.torbenia.wwdz.wwdzutils;

import java.util.regex.Pattern;

public class WwdzFormatUtils {

    /**
     * Eleven digits: "1", then 3–9, then nine more. "13800000000" matches; "12800000000" does not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * "+" needs at least one digit, so "" is not numeric.
     */
    private static final Pattern NUMERIC = Pattern.compile("^\\d+$");

    /**
     * 11位手机号, 1开头, 第二位3-9
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 只包含数字
     */
    public static boolean isNumeric(String str) {
        return str != null && NUMERIC.matcher(str).matches();
    }
}
