/*
 * A message dialog with an optional title, content and up to two buttons, configured through
 * chained setters. The setters only store fields. onCreateView inflates the binding, and
 * initDialogData then maps each field onto the views: an empty text hides its area, and each
 * button runs its listener and then close(). For this reason, setters called after the view is
 * created change nothing until the view is built again. onResume sizes the window to 75% of the
 * screen width with wrapped height.
 */
package com.torbenia.wwdz.common.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbenia.wwdz.common.databinding.BaseDialogCommonBinding;
import com.torbenia.wwdz.common.utils.UIUtil;

/**
 * 通用提示弹窗：标题、内容，一个或两个操作按钮
 */
public class WwdzCommonDialog extends WwdzBaseDialog {

    /**
     * Read by initDialogData() when the view is created, so set them before show().
     */
    private String title;
    private CharSequence content;
    private String leftAction;
    private String commonAction;
    /**
     * -1 is itself a valid color, opaque white (0xFFFFFFFF), so the separate flag below records
     * whether a color was actually set.
     */
    private int commonActionColor = -1;
    private boolean commonActionColorSet = false;
    private boolean canDismissOutSide = true;
    private boolean canCancel = true;
    private ActionListener leftActionListener;
    private ActionListener commonActionListener;

    /**
     * Null until onCreateView; initDialogData dereferences it, so it must run after the inflate.
     */
    private BaseDialogCommonBinding binding;

    public static WwdzCommonDialog newInstance() {
        return new WwdzCommonDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BaseDialogCommonBinding.inflate(inflater, container, false);
        initDialogData();
        return binding.getRoot();
    }

    private void initDialogData() {
        binding.ivClose.setVisibility(View.GONE);
        binding.cbNoTips.setVisibility(View.GONE);
        // TextUtils.isEmpty is true for both null and "", so either one hides the title area.
        if (TextUtils.isEmpty(title)) {
            binding.titleContainer.setVisibility(View.GONE);
        } else {
            binding.titleContainer.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(title);
        }
        binding.tvContent.setText(content);
        // A null or empty content hides the whole content container rather than showing a blank
        // text.
        binding.contentContainer.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);

        if (TextUtils.isEmpty(leftAction)) {
            binding.tvActionLeft.setVisibility(View.GONE);
            // The divider between the buttons is shown only together with the left button.
            binding.viewActionLine.setVisibility(View.GONE);
        } else {
            binding.tvActionLeft.setVisibility(View.VISIBLE);
            binding.viewActionLine.setVisibility(View.VISIBLE);
            binding.tvActionLeft.setText(leftAction);
            // The listener runs first, then the dialog closes.
            binding.tvActionLeft.setOnClickListener(v -> {
                if (leftActionListener != null) {
                    leftActionListener.onClick(WwdzCommonDialog.this);
                }
                close();
            });
        }
        if (TextUtils.isEmpty(commonAction)) {
            binding.tvActionCommon.setVisibility(View.GONE);
        } else {
            binding.tvActionCommon.setVisibility(View.VISIBLE);
            binding.tvActionCommon.setText(commonAction);
            // Only an explicitly set color replaces the layout's text color.
            if (commonActionColorSet) {
                binding.tvActionCommon.setTextColor(commonActionColor);
            }
            binding.tvActionCommon.setOnClickListener(v -> {
                if (commonActionListener != null) {
                    commonActionListener.onClick(WwdzCommonDialog.this);
                }
                close();
            });
        }
        // The action bar is hidden only when both button texts are empty; one button alone keeps
        // it visible.
        binding.actionContainer.setVisibility(TextUtils.isEmpty(commonAction) && TextUtils.isEmpty(leftAction) ? View.GONE : View.VISIBLE);
        // Without a dialog, the outside-touch and cancel settings are not applied at all.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(canDismissOutSide);
            setCancelable(canCancel);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (getDialog() != null && getDialog().getWindow() != null) {
                Window dialogWindow = getDialog().getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // Width is 75% of the screen, reapplied on every resume.
                lp.width = (int) (UIUtil.getScreenWidth() * 0.75);
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialogWindow.setAttributes(lp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public WwdzCommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public WwdzCommonDialog setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public WwdzCommonDialog setLeftAction(String leftAction) {
        this.leftAction = leftAction;
        return this;
    }

    public WwdzCommonDialog setCommonAction(String commonAction) {
        this.commonAction = commonAction;
        return this;
    }

    public WwdzCommonDialog setCommonActionColor(int commonActionColor) {
        this.commonActionColor = commonActionColor;
        this.commonActionColorSet = true;
        return this;
    }

    public WwdzCommonDialog setLeftActionListener(ActionListener leftActionListener) {
        this.leftActionListener = leftActionListener;
        return this;
    }

    public WwdzCommonDialog setCommonActionListener(ActionListener commonActionListener) {
        this.commonActionListener = commonActionListener;
        return this;
    }

    public WwdzCommonDialog setCanDismissOutSide(boolean canDismissOutSide) {
        this.canDismissOutSide = canDismissOutSide;
        return this;
    }

    public WwdzCommonDialog setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
        return this;
    }

    public interface ActionListener {
        void onClick(WwdzCommonDialog dialog);
    }
}
