/*
 * An edit text that tells an optional listener when the back key is released while the input
 * method has the key first, so the host can react to the keyboard being dismissed. The event is
 * still passed to the superclass, so the normal back handling goes on.
 */
package com.torbenia.wwdz.common.view.commentsinput;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class CommentsInputEditView extends AppCompatEditText {

    private OnKeyBoardHideListener onKeyBoardHideListener;

    public CommentsInputEditView(Context context) {
        super(context);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release of back triggers the listener, so one press gives one callback rather
        // than one for down and one for up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // 输入法返回键抬起时通知监听者
            if (onKeyBoardHideListener != null) {
                onKeyBoardHideListener.onKeyHide();
            }
        }
        // The default result is returned unchanged, so the listener only observes the key and
        // cannot consume it.
        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnKeyBoardHideListener(OnKeyBoardHideListener onKeyBoardHideListener) {
        this.onKeyBoardHideListener = onKeyBoardHideListener;
    }

    public interface OnKeyBoardHideListener {

        void onKeyHide();
    }

    public CommentsInputEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentsInputEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
