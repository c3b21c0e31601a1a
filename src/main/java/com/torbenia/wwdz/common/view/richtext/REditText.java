/*
 * Watches the text box for the mention character "@" being typed and reports it to the
 * OnInputRuleInterface.
 */
package com.torbenia.wwdz.common.view.richtext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text box of the rich text editor. Typing the mention rule character "@" is reported to the
 * OnInputRuleInterface, so the page can open its friend picker.
 */
public class REditText extends AppCompatEditText {

    private static final String RULE = "@";

    private OnInputRuleInterface onInputRuleInterface;

    public REditText(Context context) {
        super(context);
    }

    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public REditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnInputRuleInterface(OnInputRuleInterface onInputRuleInterface) {
        this.onInputRuleInterface = onInputRuleInterface;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // The base class runs first so that its own text handling still happens.
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Only a single inserted character with nothing replaced counts: pasting "@name" or typing
        // "@" over a selection is not reported, and a deletion never is.
        if (onInputRuleInterface != null && lengthAfter == 1 && lengthBefore == 0
                && RULE.contentEquals(text.subSequence(start, start + 1))) {
            onInputRuleInterface.onInputRule(RULE);
        }
    }

    public interface OnInputRuleInterface {
        void onInputRule(String result);
    }
}
