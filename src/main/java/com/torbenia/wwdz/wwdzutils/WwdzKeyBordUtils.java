/*
 * Shows and hides the soft keyboard through the utilcode KeyboardUtils, and copies text to the
 * clipboard.
 */
package com.torbenia.wwdz.wwdzutils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;

public class WwdzKeyBordUtils {

    /**
     * 关闭当前Activity的软键盘
     */
    public static void closeSoftkeyboard(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    public static void showSoftKeyboard(EditText editText) {
        // Focus is requested first so the keyboard opens attached to this field.
        editText.requestFocus();
        KeyboardUtils.showSoftInput(editText);
    }

    public static void hideSoftKeyboard(EditText editText) {
        KeyboardUtils.hideSoftInput(editText);
    }

    /**
     * 复制到剪切板
     */
    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The ClipData label is "text", and setting the primary clip replaces whatever the
        // clipboard held.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
