/*
 * Turns durations into countdown strings, working from whole seconds or milliseconds with integer
 * division and remainders. Each method returns an empty string for zero or negative input. The
 * clock-style methods pad each field to two digits with a leading zero; a field of 100 or more
 * prints in full. They differ in the fields they show: hours-minutes-seconds, hours and minutes
 * written with Chinese units, minutes-seconds-tenths below one hour, and day-based layouts that
 * drop the seconds once larger units are present.
 */
package com.torbenia.wwdz.common.utils;

/**
 * 格式化时间工具
 */

public class TimeDiffUtil {

    private static final String TAG = "TimeDiffUtil";

    /***
     * 格式化时间（秒）为 时:分:秒
     * @param second
     * @return
     */
    public static String formatTimeHMS(long second) {
        if(second <= 0)
            return "";
        StringBuilder builder = new StringBuilder();
        // Example: 3725 seconds gives h=1, m=2, s=5, and the output is "01:02:05". Hours are not
        // capped at 24.
        long h = second / 3600;
        long m = (second % 3600) / 60;
        long s = (second % 3600) % 60 % 60;

        if (h > 0) {
            if (h < 10) {
                builder.append("0");
            }
            builder.append(h);
            builder.append(":");
        }else {
            builder.append("00");
            builder.append(":");
        }
        if (m > 0) {
            if (m < 10) {
                builder.append("0");
            }
            builder.append(m);
            builder.append(":");
        }else {
            builder.append("00");
            builder.append(":");
        }
        if (s > 0) {
            if (s < 10) {
                builder.append("0");
            }
            builder.append(s);
        }else {
            builder.append("00");
        }
        return builder.toString();
    }

    /***
     * 格式化时间（秒）为 x小时x分钟
     * @param second
     * @return
     */
    public static String formatTimePayDiff(long second) {
        if(second <= 0)
            return "";
        StringBuilder builder = new StringBuilder();
        // Example: 5400 seconds gives "1小时30分钟". When neither part is appended, for instance 30
        // seconds, the fallback "1分钟" is returned.
        long h = second / 3600;
        long m = (second % 3600) / 60;
        if (h > 0) {
            builder.append(h);
            builder.append("小时");
        }
        if (m > 10) {
            builder.append(m);
            builder.append("分钟");
        }

        if (builder.length() == 0)
            builder.append("1分钟");

        return builder.toString();
    }

    /***
     * 格式化时间（毫秒），不足一小时时显示 分:秒:百毫秒
     * @param millis
     * @return
     */
    public static String formatTimeHMSM(long millis) {
        if(millis <= 0)
            return "";
        StringBuilder builder = new StringBuilder();
        // ms is the tenths-of-a-second digit. Example: 65432 ms gives m=1, s=5, ms=4, so below one
        // hour the output is "01:05:04". Once hours are present, only "hh:mm:ss" is shown.
        long h = (millis / 1000) / 3600;
        long m = (millis / 1000 % 3600) / 60;
        long s = ((millis / 1000 % 3600) % 60) % 60;
        long ms = millis / 100 % 10;

        if (h > 0) {
            if (h < 10){
                builder.append("0");
            }
            builder.append(h);
            builder.append(":");

            if (m > 0){
            	if (m < 10){
            		builder.append("0");
            	}
            	builder.append(m);
            	builder.append(":");
			}else{
				builder.append("00");
            	builder.append(":");
            } 

			if (s > 0){
            	if (s < 10){
            		builder.append("0");
            	}
            	builder.append(s);
			}else{
				builder.append("00");
            }

        }else{
        	if (m > 0){
            	if (m < 10){
            		builder.append("0");
            	}
            	builder.append(m);
            	builder.append(":");
			}else{
				builder.append("00");
            	builder.append(":");
            } 

			if (s > 0){
            	if (s < 10){
            		builder.append("0");
            	}
            	builder.append(s);
            	builder.append(":");
			}else{
				builder.append("00");
            	builder.append(":");
            }

            if (ms > 0){
            	builder.append("0");
            	builder.append(ms);
            }else{
            	builder.append("00");
            }

        }


        return builder.toString();
    }

    /*** 格式化时间（秒），按天、时、分、秒拼接
     * @param second
     * @return
     */
    public static String formatTimeDHMS(long second) {
        if(second <= 0)
            return "";
        StringBuilder builder = new StringBuilder();
        // The layout varies with size. 125 s gives "02:05:". 3725 s gives "01:02:" with no
        // seconds. 90061 s gives "01:01:01:". Each result ends with a colon. With days present and
        // zero hours, the hour field is left out, so 86460 s gives "01:01:".
        long d = second / 86400;
        long h = (second % (86400))  / 3600;
        long m = (second % (86400) % 3600) / 60;
        long s = (second % (86400) % 3600) % 60;

        if (d > 0) {
            if (d < 10) {
                builder.append("0");
            }
            builder.append(d);
            builder.append(":");
        }

        if (h > 0) {
            if (h < 10) {
                builder.append("0");
            }
            builder.append(h);
            builder.append(":");
        }
        if (m < 10) {
            builder.append("0");
        }
        builder.append(m);
        builder.append(":");

        if (d > 0 || h > 0) {
        }
        else {
            if (s < 10) {
                builder.append("0");
            }
            builder.append(s);
            builder.append(":");
        }


        return builder.toString();
    }

    /*** 格式化时间（毫秒），有天数时显示 天:时:分:，否则显示 时:分:秒
     * @param millis
     * @return
     */
    public static String formatTimeDHMS3(long millis) {
        if(millis <= 0)
            return "";
        StringBuilder builder = new StringBuilder();
        // Each constant product fits in an int (86,400,000 at most) before it is combined with the
        // long millis. Example: 90,061,000 ms gives "01:01:01:" (day, hour, minute), and 3,725,000
        // ms gives "01:02:05".
        long d = millis / (60*60*24*1000);
        long h = millis % (60*60*24*1000) / (60*60*1000);
        long m = millis % (60*60*24*1000) % (60*60*1000) / (60*1000);
        long s = millis % (60*60*24*1000) % (60*60*1000) % (60*1000) / 1000;

        if (d > 0) {
            if (d > 0) {
                if (d < 10) {
                    builder.append("0");
                }
                builder.append(d);
                builder.append(":");
            }else {
                builder.append("00");
                builder.append(":");
            }
            if (h > 0) {
                if (h < 10) {
                    builder.append("0");
                }
                builder.append(h);
                builder.append(":");
            }else {
                builder.append("00");
                builder.append(":");
            }

            if (m > 0) {
                if (m < 10) {
                    builder.append("0");
                }
                builder.append(m);
                builder.append(":");
            }else {
                builder.append("00");
                builder.append(":");
            }
        }else {
            if (h > 0) {
                if (h < 10) {
                    builder.append("0");
                }
                builder.append(h);
                builder.append(":");
            }else {
                builder.append("00");
                builder.append(":");
            }
            if (m > 0) {
                if (m < 10) {
                    builder.append("0");
                }
                builder.append(m);
                builder.append(":");
            }else {
                builder.append("00");
                builder.append(":");
            }
            if (s > 0) {
                if (s < 10) {
                    builder.append("0");
                }
                builder.append(s);
            }else {
                builder.append("00");
            }
        }


        return builder.toString();
    }


}
