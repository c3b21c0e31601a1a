/*
 * Text field with a clear button drawn as its right compound drawable. The button is shown while
 * the field has focus and text; it is updated on focus changes and on every text change. An
 * ACTION_UP inside the button's strip clears non-empty text through clearContent, which also
 * notifies the OnClearEditInterface. The left, top and bottom drawables are passed through
 * unchanged whenever the right one changes.
 */
package com.torbenia.wwdz.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * EditText with a clear button on the right while it has focus and text. Tapping the button, or
 * clearContent(), empties the text and tells the OnClearEditInterface. The left drawable is kept.
 */
public class ClearEditText extends AppCompatEditText {

    private final Drawable clearDrawable;
    private OnClearEditInterface onClearEditInterface;

    public ClearEditText(@NonNull Context context) {
        this(context, null);
    }

    public ClearEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The system clear icon. If it is null, text changes skip the show/hide step.
        clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (clearDrawable != null) {
            // The icon is square, 1.2 times the text size; for example, 40 px text gives a 48 px
            // icon.
            int size = (int) (getTextSize() * 1.2F);
            clearDrawable.setBounds(0, 0, size, size);
        }
        // This focus listener is the only place focus toggles the button. Calling
        // setOnFocusChangeListener again from outside replaces it and ends that behaviour.
        setOnFocusChangeListener((v, hasFocus) -> showClear(hasFocus && length() > 0));
    }

    public void setOnClearEditInterface(OnClearEditInterface onClearEditInterface) {
        this.onClearEditInterface = onClearEditInterface;
    }

    /**
     * setText("") hides the button through onTextChanged. The interface is notified even when the
     * text was already empty.
     */
    public void clearContent() {
        setText("");
        if (onClearEditInterface != null) {
            onClearEditInterface.clearText();
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (clearDrawable != null) {
            showClear(hasFocus() && !TextUtils.isEmpty(text));
        }
    }

    private void showClear(boolean show) {
        Drawable[] drawables = getCompoundDrawables();
        // Index 2 is the right drawable. setCompoundDrawables uses each drawable's own bounds,
        // which is why the constructor set clearDrawable's bounds.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        // The hit area is a strip as wide as the drawable, just inside the right padding. Example:
        // width 600, paddingRight 20 and icon width 48 make any x above 532 a tap on the button.
        if (right != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getPaddingRight() - right.getBounds().width()) {
            Editable text = getText();
            if (text != null && text.length() > 0) {
                clearContent();
            }
            // Any ACTION_UP in the strip is consumed and not passed to super, even when the text
            // is empty.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnClearEditInterface {
        void clearText();
    }
}
