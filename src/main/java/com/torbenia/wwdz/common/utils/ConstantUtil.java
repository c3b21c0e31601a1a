/*
 * Shared request and result codes, declared as mutable static fields rather than final constants.
 */
package com.torbenia.wwdz.common.utils;

public class ConstantUtil {
    public static int REQUEST_ALUM_CODE = 1;

    public static int RESULTOK = 100;
}
