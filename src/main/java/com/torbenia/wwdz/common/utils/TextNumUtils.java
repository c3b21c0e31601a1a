/*
 * Formats numbers for display: decimal strings to a fixed number of places with optional thousands
 * grouping, an 11-character phone string to a masked form, strings to int with 0 as the fallback,
 * and counts of ten thousand or more to a "万" abbreviation. All decimal formatting goes through
 * one static DecimalFormat that format() reconfigures on every call. A returned formatter
 * therefore carries whatever pattern the most recent call set, and callers on different threads
 * share that state.
 */
package com.torbenia.wwdz.common.utils;

import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class TextNumUtils {

    // 共用的格式化实例
    private static DecimalFormat dfs;

    public static DecimalFormat format(String regx){
        if (dfs == null){
            dfs = new DecimalFormat();
        }
        // With HALF_UP and "##0.00", 1.125 becomes "1.13". The "0" before the point keeps at least
        // one integer digit, so 0.5 becomes "0.50".
        dfs.setRoundingMode(RoundingMode.HALF_UP);
        dfs.applyPattern(regx);
        return dfs;
    }

    public static String replacePhone(String pStr) {
        String result = "";
        // Only 11-character input is masked: the first three characters, six asterisks, then the
        // characters from index 9, so "12345678901" becomes "123******01". Every other length
        // gives "".
        if(11 == pStr.length()){
            String start = pStr.substring(0, 3);
            String end = pStr.substring(9);
            result = start + "******" + end;
        }else {
            result = "";
        }
        return result;
    }

    public static int stringToInt(String content) {
        try {
            if(TextUtils.isEmpty(content))
                return 0;
            // Text that is not a plain int, such as "12a", " 5" or a value beyond the int range,
            // gives 0.
            return Integer.valueOf(content);
        }catch (NumberFormatException e){
            return 0;
        }
    }

    public static String formatText(String res) {
        // Empty input gives "" here, while the two-argument version gives "0.00".
        if (TextUtils.isEmpty(res)) {
            return "";
        }
       // -1 falls into the default two-decimal branch.
       return formatText(res, -1);
    }
    public static String formatText(String res, int decimalBitDigit) {
        try {
            if (TextUtils.isEmpty(res)) {
                return "0.00";
            }

            // Only 1, 3 and 6 are special; any other count, including 0 and 2, gives two places.
            // Example: ("3.14159", 3) gives "3.142". Text that is not a number is caught and gives
            // "0.00".
            if (decimalBitDigit == 1) {
                return format("##0.0").format(Double.parseDouble(res));
            } else if (decimalBitDigit == 3) {
                return format("##0.000").format(Double.parseDouble(res));
            } else if (decimalBitDigit == 6) {
                return format("##0.000000").format(Double.parseDouble(res));
            } else {
                return format("##0.00").format(Double.parseDouble(res));
            }
        } catch (Exception e) {
            return "0.00";
        }
    }
    /**
     * 格式化小数位，
     * @param res
     * @param hasEecimal 是否使用千分位分隔符
     * @param decimalBitDigit 小数位的位数
     * @return
     */
    public static String formatText(String res, boolean hasEecimal, int decimalBitDigit) {
        if (TextUtils.isEmpty(res)) {
            return "0.00";
        }
        // The leading comma turns on grouping by threes: "1234567.891" gives "1,234,567.89".
        // Unlike the two-argument version, non-numeric text here throws NumberFormatException to
        // the caller, and 6 places are not supported.
        if (hasEecimal) {
            if (decimalBitDigit == 1) {
                return format(",##0.0").format(Double.parseDouble(res));
            } else if (decimalBitDigit == 3) {
                return format(",##0.000").format(Double.parseDouble(res));
            } else {
                return format(",##0.00").format(Double.parseDouble(res));
            }
        }
        if (decimalBitDigit == 1) {
            return format("##0.0").format(Double.parseDouble(res));
        } else if (decimalBitDigit == 3) {
            return format("##0.000").format(Double.parseDouble(res));
        } else {
            return format("##0.00").format(Double.parseDouble(res));
        }
    }



    /**
     * 转化数字大于 1 万，显示 x.x万
     * @param count
     * @return
     */
    public static String converString(int count) {
        // Example: 9999 gives "9999", and 12345 becomes 1.2345, printed with one decimal as
        // "1.2万". String.format uses the default locale, so the decimal separator follows the
        // device settings.
        if (count < 10000) {
            return String.valueOf(count);
        } else {
            double result = (double) count / 10000;
            return String.format("%.1f", result) + "万";
        }
    }
}
