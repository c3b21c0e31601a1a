/*
 * Chat input dialog for the live room that keeps unsent text as a draft in shared preferences. The
 * constructor restores the draft and wires the send button, confirm area, outside area, editor
 * actions and a layout listener. Sending trims the text, passes it to ILiveInputTextSendListener
 * and dismisses. dismiss reports the keyboard as hidden and stores the remaining text as the
 * draft, so sendMsg clears the field first. onLayoutChanged compares the visible frame with the
 * display to detect the keyboard closing, and dismisses when it does.
 */
package com.torbenia.wwdz.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.live.R;
import com.torbenia.wwdz.live.listener.ILiveInputTextSendListener;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

public class LiveInputTextMsgDialog extends Dialog {

    private static final String TAG = "LiveInputTextMsgDialog --- >";
    private final EditText messageTextView;
    private final InputMethodManager imm;
    /**
     * Pixels hidden below the visible frame at the previous layout pass; zero means no keyboard
     * has been seen since the last dismiss.
     */
    private int mLastDiff = 0;
    private ILiveInputTextSendListener mOnTextSendListener;

    /**
     * 消息输入Dialog
     */
    public LiveInputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.live_dialog_input_text);
        messageTextView = findViewById(R.id.et_input_message);
        // Restores the draft that dismiss saved; the cursor is moved to the end only when there is
        // text.
        messageTextView.setText(getMsgText());
        if (!TextUtils.isEmpty(messageTextView.getText().toString())) {
            messageTextView.setSelection(messageTextView.getText().length());
        }
        messageTextView.setInputType(InputType.TYPE_CLASS_TEXT);
        messageTextView.getBackground().setColorFilter(context.getResources().getColor(R.color.base_transparent), PorterDuff.Mode.CLEAR);
        messageTextView.setBackgroundResource(R.drawable.live_input_text_bg);
        TextView mSendButton = (TextView) findViewById(R.id.confrim_btn);
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        mSendButton.setOnClickListener(b -> onSendClick(b));
        final RelativeLayout viewGroup = findViewById(R.id.rl_outside_view);
        viewGroup.setOnClickListener(b -> onOutsideClick(b));
        messageTextView.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        LinearLayout confirmArea = findViewById(R.id.confirm_area);
        confirmArea.setOnClickListener(b -> onConfirmClick(b));
        messageTextView.setOnKeyListener((v, keyCode, event) -> {
            LogUtils.e(TAG + "onKey " + event.getCharacters());
            return false;
        });

        LinearLayout rl_inputdlg_view = findViewById(R.id.rl_inputdlg_view);
        // Layout changes fire as the keyboard opens and closes, which lets onLayoutChanged track
        // its height.
        rl_inputdlg_view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
    }

    /**
     * Empty or whitespace-only input shows a toast and sends nothing; the field is cleared in
     * either case.
     */
    private void onSendClick(View view) {
        String content = messageTextView.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            sendMsg(content);
        } else {
            ToastUtil.showToast("内容不能为空");
        }
        messageTextView.setText(null);
    }

    private void onOutsideClick(View view) {
        // The click listener sits on the outside container, so a tap there dismisses and keeps the
        // current text as a draft.
        if (view.getId() != R.id.rl_inputdlg_view) {
            dismiss();
        }

    }

    /**
     * The Send action dismisses, saving the draft, without sending. Done or Enter (IME_NULL) hides
     * the keyboard and dismisses if there is text, otherwise shows a toast, and consumes the event
     * by returning true. Other actions return false and get default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEND:
                dismiss();
                return false;
            case EditorInfo.IME_ACTION_NONE:
                return false;
            case EditorInfo.IME_ACTION_GO:
                return false;
            case EditorInfo.IME_ACTION_SEARCH:
                return false;
            case EditorInfo.IME_ACTION_NEXT:
                return false;
            case EditorInfo.IME_ACTION_DONE:
            case EditorInfo.IME_NULL:
                // Checks untrimmed length, so whitespace-only text counts as non-empty here.
                if (messageTextView.getText().length() > 0) {
                    imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                    dismiss();
                } else {
                    ToastUtil.toastShortMessage("内容不能为空");
                }
                return true;
        }
        return false;
    }

    private void onConfirmClick(View view) {
        //send
        String content = messageTextView.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            sendMsg(content);
        } else {
            ToastUtil.toastShortMessage("内容不能为空");
        }
        messageTextView.setText(null);
    }

    /**
     * Returns an empty string when no draft has been saved.
     */
    private String getMsgText() {
        return WwdzSPUtils.get().getString("live_input_msg_key", "");
    }

    /**
     * diff is how far the display bottom lies below the visible window frame, roughly the keyboard
     * height. Example: display bottom 2340 and visible bottom 1500 give diff 840, reported as
     * keyboard shown. A later pass with both at 2340 gives diff 0 after a positive mLastDiff, so
     * the keyboard has closed and the dialog dismisses.
     */
    private void onLayoutChanged(View _v, int _left, int _top, int _right, int _bottom, int _oldLeft, int _oldTop, int _oldRight, int _oldBottom) {

        Rect visibleFrame = new Rect();
        this.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);

        Rect displayRect = new Rect();
        this.getWindow().getWindowManager().getDefaultDisplay().getRectSize(displayRect);
        int diff = displayRect.bottom - visibleFrame.bottom;
        if (diff <= 0 && mLastDiff > 0) {
            dismiss();
        } else {
            if (mOnTextSendListener != null) {
                mOnTextSendListener.keyBoardShow();
            }
        }
        // Kept so the next pass can detect the change from a positive value to zero.
        mLastDiff = diff;
    }

    private void putText(String text) {
        WwdzSPUtils.get().putString("live_input_msg_key", text);
    }

    /**
     * A listener must already be set, since onTextSend is called directly. The field and stored
     * draft are cleared before dismiss, so dismiss saves an empty draft instead of the sent text.
     */
    private void sendMsg(String msg) {
        mOnTextSendListener.onTextSend(msg);
        imm.showSoftInput(messageTextView, InputMethodManager.HIDE_NOT_ALWAYS);
        imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
        messageTextView.setText("");
        putText("");
        dismiss();

    }

    @Override
    public void dismiss() {
        // After the base dismiss, it notifies the listener and resets mLastDiff so the next
        // opening starts fresh. It then saves the trimmed text as the draft.
        super.dismiss();
        if (mOnTextSendListener != null) {
            mOnTextSendListener.keyBoardHide();
        }
        mLastDiff = 0;
        String content = messageTextView.getText().toString().trim();
        putText(content);
    }


    public void setOnTextSendListener(ILiveInputTextSendListener onTextSendListener) {
        mOnTextSendListener = onTextSendListener;
    }

    @Override
    public void show() {
        if (messageTextView != null) {
            // Focus is requested before the window is shown, so input lands in the text field.
            messageTextView.requestFocus();
        }
        super.show();
    }
}
