/*
 * Static helpers that read trimmed text from EditText and TextView, test it for emptiness or zero,
 * and lock a field against editing. Others attach TextWatchers that toggle a clear icon or update
 * a remaining-character label. The readers guard only against a null getText(); a null widget
 * throws. Each watcher helper adds a new listener on every call, so calling one twice on the same
 * field runs both listeners.
 */
package com.torbenia.wwdz.common.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

public class EditTextUtil {

    public static String getInputText(EditText editText) {
        if (editText.getText() == null) {
            return "";
        }
        // trim removes leading and trailing whitespace only; inner spaces are kept.
        return editText.getText().toString().trim();
    }

    public static int getInputLength(EditText editText) {
        if (editText.getText() == null) {
            return 0;
        }
        // The length is counted after trimming, so "  ab " gives 2.
        return editText.getText().toString().trim().length();
    }

    public static String getInputTextFilterSpace(EditText editText) {
        if (editText.getText() == null) {
            return "";
        }
        // Also removes inner ASCII spaces, so " a b " gives "ab"; tabs and other whitespace inside
        // the text are kept.
        return getInputText(editText).replace(" ", "");
    }

    public static String getText(TextView textView) {
        if (textView.getText() == null) {
            return "";
        }
        return textView.getText().toString().trim();
    }

    public static boolean isInputEmpty(EditText editText) {
        if (editText.getText() == null) {
            return true;
        }
        // Whitespace-only input counts as empty.
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }

    public static boolean isTextEmpty(TextView textView) {
        if (textView.getText() == null) {
            return true;
        }
        return TextUtils.isEmpty(textView.getText().toString().trim());
    }

    public static boolean isInputZero(EditText editText) {
        if (editText.getText() == null) {
            // Null text counts as not zero; what counts as zero is decided by
            // WwdzCommonUtils.isZero.
            return false;
        }
        return WwdzCommonUtils.isZero(editText.getText().toString().trim());
    }

    /**
     * 设置edittext不可编辑
     *
     * @param editText
     */
    public static void clearEditFocus(EditText editText) {
        // Both flags are cleared so the field takes focus neither from the keyboard nor from
        // touch.
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
    }

    /**
     * 输入框有输入时，显示清除图标，否则隐藏
     *
     * @param editText
     * @param clearIcon
     */
    public static void addClearIconWatcher(EditText editText, ImageView clearIcon) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Checks the whole current text after every change, and GONE keeps the hidden icon
                // out of the layout.
                if (!TextUtils.isEmpty(editText.getText())) {
                    clearIcon.setVisibility(View.VISIBLE);
                } else {
                    clearIcon.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 添加剩余字数监听向
     *
     * @param editText
     * @param tvSurplusNum
     */
    public static void addSurplusNumWatcher(EditText editText, TextView tvSurplusNum, int maxNum) {
        // The label is only written after the first edit, so callers must set its starting text
        // themselves.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts every character, spaces included, with no trimming, unlike the readers
                // above.
                int currentNum = editable.toString().length();  //输入的字数

                // Example: maxNum 100 with 30 characters typed shows "剩余70字".
                tvSurplusNum.setText("剩余" + (maxNum - currentNum) + "字");
            }
        });
    }

    /**
     * 添加剩余字数监听向
     *
     * @param editText
     * @param tvSurplusNum
     */
    public static void addSurplusNumWatcher2(EditText editText, TextView tvSurplusNum, int maxNum) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int currentNum = editable.toString().length();  //输入的字数

                // Example: 30 characters with maxNum 100 shows "30 / 100".
                tvSurplusNum.setText(currentNum + " / " + maxNum);
            }
        });
    }
}
