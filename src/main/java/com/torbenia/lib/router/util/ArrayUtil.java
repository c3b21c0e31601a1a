/*
 * Null-safe emptiness check for SimpleArrayMap, which Urls calls before writing a query.
 */
package com.torbenia.lib.router.util;

import androidx.collection.SimpleArrayMap;

public class ArrayUtil {

    public static boolean isEmpty(SimpleArrayMap<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
