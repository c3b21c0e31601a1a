/*
 * String-in helpers for decimal arithmetic built on BigDecimal. Both division methods return zero
 * instead of throwing when either operand is empty, "0" or numerically zero.
 */
package com.torbenia.wwdz.common.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public class BigDecimalUtil {

    public static String divideNum(String numA, String numB) {
        // The signum check also catches zero divisors written differently, such as "0.00", which
        // the string comparison misses.
        if (TextUtils.isEmpty(numA) || TextUtils.isEmpty(numB) || "0".equals(numA) || "0".equals(numB)
                || new BigDecimal(numB).signum() == 0) {
            return "0";
        } else {
            // DECIMAL128 limits the quotient to 34 significant digits, so "1" / "3" gives 0.3333…
            // instead of throwing for a non-terminating result.
            return new BigDecimal(numA).divide(new BigDecimal(numB), MathContext.DECIMAL128).toString();
        }
    }

    public static double divideNumDouble(String numA, String numB) {
        if (TextUtils.isEmpty(numA) || TextUtils.isEmpty(numB) || "0".equals(numA) || "0".equals(numB)
                || new BigDecimal(numB).signum() == 0) {
            return 0;
        } else {
            // The quotient is rounded to 2 decimal places with HALF_DOWN, so "1" / "8" = 0.125
            // becomes 0.12.
            return new BigDecimal(numA)
                    .divide(new BigDecimal(numB), 2, RoundingMode.HALF_DOWN)
                    .doubleValue();
        }
    }


    /**
     * 乘法
     */
    public static String multiplyNum(String numA, String numB) {
        // Unlike the division methods there is no empty check, so an empty or non-numeric string
        // throws NumberFormatException. The product is exact, e.g. "1.5" × "2" gives "3.0".
        return new BigDecimal(numA).multiply(new BigDecimal(numB)).toString();
    }


}
