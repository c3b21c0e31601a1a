/*
 * Edit text whose input connection turns a one-character backspace from the input method into real
 * DEL key events, so key listeners on the view see those deletions.
 */
package com.torbenia.wwdz.common.view.richtext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

public class DeletableEditText extends androidx.appcompat.widget.AppCompatEditText {

    public DeletableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DeletableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeletableEditText(Context context) {
        super(context);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Every connection made for this view is wrapped, and true marks the wrapper as mutable.
        return new DeleteInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    public class DeleteInputConnection extends InputConnectionWrapper {

        public DeleteInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Only one character before the cursor with none after is converted; other lengths go
            // to the wrapped connection. The key-up is sent only if the key-down returned true,
            // and the method returns true only when both were handled.
            if (beforeLength == 1 && afterLength == 0) {
                boolean letDel = sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                return letDel && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        //添加直接发送按键的方法
        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            return super.sendKeyEvent(event);
        }
    }

}
