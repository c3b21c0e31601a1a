/*
 * A routed bottom dialog that collects a six-digit payment password from its own number keyboard
 * and passes it to a single listener. initView disables the password field, so only the keyboard
 * callback edits it: it appends digits, deletes from the end, and fires the listener when the
 * sixth digit lands. When the password is rejected, a caller uses setPasswordErrorTips, which
 * shows the message and empties the field so that a fresh six digits can fire again. The forget
 * link and the close button both dismiss the dialog, and both ignore repeated taps.
 */
package com.torbenia.wwdz.personal.pay.dialog;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.dialog.WwdzBaseBottomDialog;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.view.xnumberkeyboard.OnNumberKeyboardListener;
import com.torbenia.wwdz.common.view.xnumberkeyboard.XNumberKeyboardView;
import com.torbenia.wwdz.personal.databinding.PersonalDialogPayKeyboardBinding;
import com.torbenia.wwdz.wwdzutils.WwdzFastClickUtils;

@Route(path = "/personal/dialog/InputPayPwd")
public class PayKeyboardDialog extends WwdzBaseBottomDialog<PersonalDialogPayKeyboardBinding> {

    public interface OnPasswordInputListener {
        void onInputEnd(String pwd);
    }

    /**
     * Null until setPasswordInputListener runs; a complete entry made with no listener set is
     * dropped.
     */
    private OnPasswordInputListener inputListener;

    public static PayKeyboardDialog newInstance() {
        return new PayKeyboardDialog();
    }

    @Override
    public void initView() {
        binding.viewPasswordInput.setSplitLineWidth(0.5f);
        binding.viewPasswordInput.setContMargin(0.5f);
        // Unfocused and disabled so the system keyboard never opens; text reaches the field only
        // through the key callback below.
        binding.viewPasswordInput.clearFocus();
        binding.viewPasswordInput.setEnabled(false);

        binding.viewKeyboard.setOnNumberKeyboardListener(new OnNumberKeyboardListener() {
            @Override
            public void onNumberKey(int keyCode, String text) {
                // 删除
                if(keyCode == XNumberKeyboardView.KEYCODE_DELETE) {
                    // On an empty field the index is -1, so nothing is deleted.
                    int index = binding.viewPasswordInput.length() - 1;
                    if(index >= 0) {
                        binding.viewPasswordInput.getText().delete(index, index + 1);
                    }
                } else {
                    // Keys past six are ignored: with "123456" shown, another digit fails this
                    // check and leaves the text unchanged.
                    if(binding.viewPasswordInput.getText().length() < 6) {
                        binding.viewPasswordInput.append(text);
                        // Only the digit that completes the six characters sends the value, so
                        // extra digits do not send it again.
                        if(binding.viewPasswordInput.getText().length() == 6) {
                            if(inputListener != null) {
                                inputListener.onInputEnd(binding.viewPasswordInput.getText().toString());
                            }
                        }
                    }
                }
            }
        });
        binding.tvForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (WwdzFastClickUtils.filterRepeat()) {
                    return;
                }
                // Navigates to the pay password route first, then closes this dialog.
                RouterUtil.get().navigation("/personal/activity/settingPayCode");
                close();
            }
        });
        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (WwdzFastClickUtils.filterRepeat()) {
                    return;
                }
                close();
            }
        });
    }

    public void setPasswordErrorTips(String tips) {
        // Returns early when binding is not set, so the tips are dropped.
        if(binding == null || binding.tvPasswordError == null) {
            return;
        }
        if(!TextUtils.isEmpty(tips)) {
            binding.tvPasswordError.setText(tips);
            binding.tvPasswordError.setVisibility(View.VISIBLE);
            if(binding.viewPasswordInput != null) {
                // Emptying the input lets the next six digits reach onInputEnd again.
                binding.viewPasswordInput.getText().clear();
            }
        } else {
            binding.tvPasswordError.setText(null);
            binding.tvPasswordError.setVisibility(View.GONE);
        }
    }

    public void setPasswordInputListener(OnPasswordInputListener listener) {
        inputListener = listener;
    }
}
