/*
 * A bottom dialog that shows a real-name hint with cancel and confirm buttons. Its title comes
 * from the "title" argument under the route path. Cancel only closes the dialog. Confirm calls the
 * registered OnPublicInterface and then closes.
 */
package com.torbenia.wwdz.personal.account.dialog;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.dialog.WwdzBaseBottomDialog;
import com.torbenia.wwdz.personal.databinding.PersonalDialogRealNameHintBinding;

@Route(path = "/personal/dialog/RealNameHint")
public class RealNameIdentifyHintDialog extends WwdzBaseBottomDialog<PersonalDialogRealNameHintBinding> {

    @Autowired
    public String title;

    private OnPublicInterface onPublicInterface;

    public void setOnPublicInterface(OnPublicInterface onPublicInterface) {
        this.onPublicInterface = onPublicInterface;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onDetermineClick(View view) {
        // With no listener registered, confirm does nothing and the dialog stays open.
        if (onPublicInterface != null) {
            onPublicInterface.determine();
            dismiss();
        }
    }

    @Override
    public void initView() {
        // The title is read again from the arguments, and a missing or empty title shows a blank
        // line instead of null.
        String title = getArguments().getString("title");
        binding.tvRealNameHint.setText(TextUtils.isEmpty(title) ? "" : title);

        binding.tvRealNameCancel.setOnClickListener(view -> onCancelClick(view));
        binding.tvRealNameDetermine.setOnClickListener(view -> onDetermineClick(view));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing in onPause means the dialog never stays over a screen that has been left.
        dismiss();
    }

    public interface OnPublicInterface {
        void determine();
    }
}
