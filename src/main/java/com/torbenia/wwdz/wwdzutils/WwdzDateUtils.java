/*
 * Parses and formats dates with SimpleDateFormat in the default locale.
 */
package com.torbenia.wwdz.wwdzutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WwdzDateUtils {

    /**
     * 字符串转日期, 格式不符返回null
     */
    public static Date parseDate(String time, String pattern) {
        try {
            // A new formatter is made on each call, so no SimpleDateFormat instance is shared
            // between threads.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 秒时间戳按pattern格式化
     */
    public static String getTimeTransformDate(long time, String pattern) {
        // The argument is in seconds and is scaled to milliseconds; for example, 1 becomes 1000 ms
        // after the epoch.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time * 1000L));
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss.SSS
     */
    public static String getCurTimeStr() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
    }
}
