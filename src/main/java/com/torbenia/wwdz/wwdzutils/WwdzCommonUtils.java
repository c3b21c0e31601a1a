package com.torbenia.wwdz.wwdzutils;

import android.text.TextUtils;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Map;

public class WwdzCommonUtils {

    /**
     * null, an empty CharSequence, collection, map or array counts as empty; any other object
     * does not.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    /**
     * A decimal is cut to its integer part ("12.8" gives 12); null or text that is no number gives 0.
     */
    public static int stringToInt(String str) {
        try {
            return (int) Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static double stringToDouble(String str) {
        try {
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * "0", "0.00" are zero; empty or non-numeric text is not.
     */
    public static boolean isZero(String str) {
        try {
            return new BigDecimal(str).signum() == 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean equals(String a, String b) {
        return TextUtils.equals(a, b);
    }
}
