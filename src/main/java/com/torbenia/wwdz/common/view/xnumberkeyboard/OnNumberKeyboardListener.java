package com.torbenia.wwdz.common.view.xnumberkeyboard;

/**
 * A key of XNumberKeyboardView was pressed: a digit key gives its digit as text, the delete key
 * gives KEYCODE_DELETE and an empty text.
 */
public interface OnNumberKeyboardListener {
    void onNumberKey(int keyCode, String text);
}
