/*
 * Filters edits to a price text field. An edit is accepted by returning the typed text, rejected
 * by returning an empty string, or undone by returning the text it would replace. The rules allow
 * only digits and one decimal point, no point as the first character, no digit after a lone "0",
 * no typing more than two places past the point (judged by cursor position), and no value above
 * Integer.MAX_VALUE.
 */
package com.torbenia.wwdz.common.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PriceInputFilter implements InputFilter {
    private static final String POINTER = ".";
    private static final String ZERO = "0";
    private static final int POINTER_LENGTH = 2;
    /**
     * Equal to Integer.MAX_VALUE.
     */
    private static final int MAX_VALUE = 2147483647;
    /**
     * Used with matches(), so the whole inserted text must consist of digits and points; several
     * points still pass the pattern.
     */
    public Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        //source是新输入的字符串
        //start、end是新输入字符的起始和结束位置
        //dest是输入之前已经存在的字符串
        //dstart、dend是光标的起始和结束位置

        String sourceText = source.toString();
        String destText = dest.toString();
        if (TextUtils.isEmpty(sourceText)) {
            // A deletion arrives with an empty source, and returning an empty string lets the
            // deletion go through.
            return "";
        }
        Matcher matcher = mPattern.matcher(source);
        if (destText.contains(POINTER)) { //已存在小数点

            if (!matcher.matches()) { //不符合规则则舍弃
                return "";
            } else {
                if (POINTER.equals(source)) { //只能输入一个小数点
                    return "";
                }
            }
            //如果小数点后有两位数了，则不再接受输入
            if (dend - destText.indexOf(POINTER) > POINTER_LENGTH) {
                return dest.subSequence(dstart, dend);
            }
        } else {//不存在小数点
            Log.e("YM","已经存在的内容sourceText:" + sourceText);
            Log.e("YM","已经存在的内容destText:" + destText);
            // "0" followed by "." is allowed, giving "0.", but "0" followed by "5" is rejected.
            if (destText.equals(ZERO) && !sourceText.equals(POINTER)) {//不能以0开头
                return "";
            } else if (!matcher.matches()) {//匹配不成功
                return "";
            } else if (POINTER.equals(source) && TextUtils.isEmpty(destText)) {//始终不可能第一个输入为点
                return "";
            }
        }

        //解决int最大值问题
        double newValue;
        try {
            // The parse catches inputs that pass the pattern but are not numbers, for example
            // pasting "1.2.3" into an empty field.
            newValue = Double.parseDouble(destText + sourceText);
        } catch (NumberFormatException e) {
            return "";
        }
        // Example: "2147483647" followed by "0" parses to 21474836470, which exceeds the limit, so
        // the edit is undone.
        if (newValue > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }

        return sourceText;
    }

}
