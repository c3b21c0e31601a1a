/*
 * A configurable input dialog fragment: chained setters store title, text field, counter and
 * action-button options in fields, then onCreateView inflates the layout, binds the views and
 * calls initDialogData to apply those options. Display options are read only in initDialogData, so
 * they must be set before the view is created, while the listener fields are read at edit or click
 * time. On each text change, textWatcher either refreshes the count label or hands the change to
 * an InputListener. Action clicks pass the current text to an ActionListener and close the dialog
 * when autoClose is set, and close hides the soft keyboard before the base close runs.
 */
package com.torbenia.wwdz.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.wwdzutils.WwdzKeyBordUtils;
import com.torbenia.wwdz.common.utils.UIUtil;

/**
 * 输入框弹窗
 */
public class WwdzCommonInputDialog extends WwdzBaseDialog {

    private CharSequence title;
    /**
     * Color.WHITE is the int -1, so this default, or any explicit white, fails the != -1 checks in
     * initDialogData and leaves the layout's own color in place; the same holds for the other
     * color fields below.
     */
    private int titleColor = Color.WHITE;
    private int titleSize;
    private boolean titleBold = true;
    private int closeResId;
    private boolean showClose;

    /**
     * Caps input length through an InputFilter.LengthFilter; a value of 0 or less installs no
     * filter, but the counter still shows it, e.g. "5/0".
     */
    private int maxNum = 100;
    private String content;
    /**
     * Sizes are in dip; 0, the default, keeps the layout's size.
     */
    private int contentSize;
    private String hint;
    private int hintColor = Color.WHITE;
    private int contentColor = Color.WHITE;
    private boolean showCount;
    private int editHeight = 100;

    private String leftAction;
    private boolean leftActionBold;
    private int leftActionColor = Color.WHITE;
    private int leftActionSize;
    private String commonAction;
    private boolean commonActionBold;
    private int commonActionColor = Color.WHITE;
    private int commonActionSize;

    /**
     * Both flags are applied only when getDialog() is non-null during initDialogData.
     */
    private boolean canDismissOutSide = false;
    private boolean canCancel = true;
    /**
     * 操作后是否自动关闭
     */
    private boolean autoClose = true;
    /**
     * When set, replaces the built-in "length/max" counter update both at setup and on every text
     * change.
     */
    private InputListener inputListener;
    private ActionListener leftActionListener;
    private ActionListener commonActionListener;


    private ViewGroup titleContainer;
    private TextView tvTitle;
    private ImageView ivClose;
    private EditText etInput;
    private TextView tvTextNum;
    private ViewGroup actionContainer;
    private TextView tvActionLeft;
    private View viewActionLine;
    private TextView tvActionCommon;

    private void onCloseClick(View v) {
        close();
    }

    /**
     * Pushes every stored option onto the bound views; empty strings and non-positive sizes mean
     * "keep the layout default". It needs the views from onCreateView to be bound first.
     */
    private void initDialogData() {
        // An empty title hides the whole title container, close icon included, so showClose only
        // takes effect when a title is set.
        if (TextUtils.isEmpty(title)) {
            titleContainer.setVisibility(View.GONE);
        } else {
            titleContainer.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
            if (titleSize > 0) {
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize);
            }
            if (titleColor != -1) {
                tvTitle.setTextColor(titleColor);
            }
            // Only switches to normal weight; when titleBold is true, the layout's typeface is
            // kept as is.
            if (!titleBold) {
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            if (!showClose) {
                ivClose.setVisibility(View.GONE);
            } else {
                ivClose.setVisibility(View.VISIBLE);
                if (closeResId > 0) {
                    ivClose.setImageResource(closeResId);
                }
                ivClose.setOnClickListener(this::onCloseClick);
            }
        }

        if (!TextUtils.isEmpty(content)) {
            etInput.setText(content);
            // Puts the cursor after the prefilled text, e.g. position 3 for "abc".
            etInput.setSelection(content.length());
        }
        if (contentSize > 0) {
            etInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, contentSize);
        }
        if (contentColor != -1) {
            etInput.setTextColor(contentColor);
        }
        if (!TextUtils.isEmpty(hint)) {
            etInput.setHint(hint);
        }
        if (hintColor != -1) {
            etInput.setHintTextColor(hintColor);
        }
        if (maxNum > 0) {
            // setFilters replaces any filters the layout declared with this single length limit.
            etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxNum){}});
        }
        ViewUtil.showHideView(tvTextNum, showCount);
        // Sets the initial counter by hand, because the watcher is only attached below; with
        // content "abc" and maxNum 100 the label reads "3/100".
        if (inputListener != null) {
            inputListener.onEditing(textWatcher,etInput,etInput.getText().toString(), maxNum);
        } else {
            tvTextNum.setText(etInput.getText().toString().length() + "/" + maxNum);
        }
        ViewGroup.LayoutParams layoutParams = etInput.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // editHeight is in dp; the default 100 becomes UIUtil.dp2px(100) pixels.
        layoutParams.height = UIUtil.dp2px(editHeight);
        etInput.setLayoutParams(layoutParams);
        // Attached after the prefill, so setting content above does not fire the watcher.
        etInput.addTextChangedListener(textWatcher);
        try {
            // Waits 100 ms on the base class's mainHandler before raising the keyboard;
            // showKeyboard checks whether the fragment is still usable when it runs.
            mainHandler.postDelayed(this::showKeyboard, 100);
        } catch (Exception e) {

        }

        // The divider line is shown and hidden together with the left action.
        if (TextUtils.isEmpty(leftAction)) {
            tvActionLeft.setVisibility(View.GONE);
            viewActionLine.setVisibility(View.GONE);
        } else {
            tvActionLeft.setVisibility(View.VISIBLE);
            viewActionLine.setVisibility(View.VISIBLE);
            tvActionLeft.setText(leftAction);
            if (leftActionSize > 0) {
                tvActionLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, leftActionSize);
            }
            if (leftActionColor != -1) {
                tvActionLeft.setTextColor(leftActionColor);
            }
            if (leftActionBold) {
                tvActionLeft.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            // The listener runs before close, so it still reads the text from a live view; with
            // autoClose false the dialog stays open and closing is left to the listener.
            tvActionLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (leftActionListener != null) {
                        leftActionListener.onClick(WwdzCommonInputDialog.this, etInput.getText().toString());
                    }
                    if (autoClose) {
                        close();
                    }
                }
            });
        }

        if (TextUtils.isEmpty(commonAction)) {
            tvActionCommon.setVisibility(View.GONE);
        } else {
            tvActionCommon.setVisibility(View.VISIBLE);
            tvActionCommon.setText(commonAction);
            if (commonActionSize > 0) {
                tvActionCommon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, commonActionSize);
            }
            if (commonActionColor != -1) {
                tvActionCommon.setTextColor(commonActionColor);
            }
            if (commonActionBold) {
                tvActionCommon.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            tvActionCommon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commonActionListener != null) {
                        commonActionListener.onClick(WwdzCommonInputDialog.this, etInput.getText().toString());
                    }
                    if (autoClose) {
                        close();
                    }
                }
            });
        }

        // The container follows commonAction only, so a left action set without a common action
        // sits inside a hidden container and does not appear.
        if (TextUtils.isEmpty(commonAction)) {
            actionContainer.setVisibility(View.GONE);
        } else {
            actionContainer.setVisibility(View.VISIBLE);
        }
        // If no Dialog exists yet, the outside-touch and cancel settings are not applied.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(canDismissOutSide);
            setCancelable(canCancel);
        }
    }

    /**
     * Runs from the delayed post; it returns early once the fragment is no longer usable or the
     * field was never bound.
     */
    private void showKeyboard() {
        if (!isFragmentEnable()) {
            return;
        }
        if (etInput != null) {
            WwdzKeyBordUtils.showSoftKeyboard(etInput);
        }
    }

    public static WwdzCommonInputDialog newInstance() {
        return new WwdzCommonInputDialog();
    }

    /**
     * Keyboard errors are swallowed so super.close() always runs.
     */
    @Override
    public void close() {
        try {
            if (etInput != null) {
                WwdzKeyBordUtils.hideSoftKeyboard(etInput);
            }
        } catch (Exception e) {

        }
        super.close();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before initDialogData, which dereferences them without null checks.
        View view = inflater.inflate(com.torbenia.wwdz.common.R.layout.base_dialog_common_input, container, false);
        titleContainer = view.findViewById(R.id.title_container);
        tvTitle = view.findViewById(R.id.tv_title);
        ivClose = view.findViewById(R.id.iv_close);
        etInput = view.findViewById(R.id.et_input);
        tvTextNum = view.findViewById(R.id.tv_text_num);
        actionContainer = view.findViewById(R.id.action_container);
        tvActionLeft = view.findViewById(R.id.tv_action_left);
        viewActionLine = view.findViewById(R.id.view_action_line);
        tvActionCommon = view.findViewById(R.id.tv_action_common);
        initDialogData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (getDialog() != null && getDialog().getWindow() != null) {
                Window dialogWindow = getDialog().getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // The window takes 75% of the screen width, e.g. 1080 px becomes 810 px, and its
                // height wraps the content.
                lp.width = (int) (UIUtil.getScreenWidth() * 0.75);
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialogWindow.setAttributes(lp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public WwdzCommonInputDialog setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
        return this;
    }

    public WwdzCommonInputDialog setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
        return this;
    }

    public WwdzCommonInputDialog setCanDismissOutSide(boolean canDismissOutSide) {
        this.canDismissOutSide = canDismissOutSide;
        return this;
    }

    public WwdzCommonInputDialog setCloseResId(int closeResId) {
        this.closeResId = closeResId;
        return this;
    }

    public WwdzCommonInputDialog setCommonAction(String commonAction) {
        this.commonAction = commonAction;
        return this;
    }

    public WwdzCommonInputDialog setCommonActionBold(boolean commonActionBold) {
        this.commonActionBold = commonActionBold;
        return this;
    }

    public WwdzCommonInputDialog setCommonActionColor(int commonActionColor) {
        this.commonActionColor = commonActionColor;
        return this;
    }

    public WwdzCommonInputDialog setCommonActionListener(ActionListener commonActionListener) {
        this.commonActionListener = commonActionListener;
        return this;
    }

    public WwdzCommonInputDialog setCommonActionSize(int commonActionSize) {
        this.commonActionSize = commonActionSize;
        return this;
    }

    public WwdzCommonInputDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public WwdzCommonInputDialog setContentColor(int contentColor) {
        this.contentColor = contentColor;
        return this;
    }

    public WwdzCommonInputDialog setContentSize(int contentSize) {
        this.contentSize = contentSize;
        return this;
    }

    public WwdzCommonInputDialog setEditHeight(int editHeight) {
        this.editHeight = editHeight;
        return this;
    }

    public WwdzCommonInputDialog setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public WwdzCommonInputDialog setHintColor(int hintColor) {
        this.hintColor = hintColor;
        return this;
    }

    public WwdzCommonInputDialog setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
        return this;
    }

    public WwdzCommonInputDialog setLeftAction(String leftAction) {
        this.leftAction = leftAction;
        return this;
    }

    public WwdzCommonInputDialog setLeftActionBold(boolean leftActionBold) {
        this.leftActionBold = leftActionBold;
        return this;
    }

    public WwdzCommonInputDialog setLeftActionColor(int leftActionColor) {
        this.leftActionColor = leftActionColor;
        return this;
    }

    public WwdzCommonInputDialog setLeftActionListener(ActionListener leftActionListener) {
        this.leftActionListener = leftActionListener;
        return this;
    }

    public WwdzCommonInputDialog setLeftActionSize(int leftActionSize) {
        this.leftActionSize = leftActionSize;
        return this;
    }

    public WwdzCommonInputDialog setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        return this;
    }

    public WwdzCommonInputDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public WwdzCommonInputDialog setShowCount(boolean showCount) {
        this.showCount = showCount;
        return this;
    }

    public WwdzCommonInputDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public WwdzCommonInputDialog setTitleBold(boolean titleBold) {
        this.titleBold = titleBold;
        return this;
    }

    public WwdzCommonInputDialog setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public WwdzCommonInputDialog setTitleSize(int titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    /**
     * When the base class's filter() returns true, the call returns without showing anything.
     */
    @Override
    public void show(Context context) {
        if (filter()){
            return;
        }
        super.show(context);
    }

    /**
     * Only afterTextChanged acts. The listener receives this watcher and the EditText, and
     * changing the text from the listener while the watcher is still attached re-enters
     * afterTextChanged.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (inputListener != null) {
                inputListener.onEditing(textWatcher,etInput, etInput.getText().toString(), maxNum);
            } else {
                // Counts String length in chars, the same unit LengthFilter limits, so the label
                // never exceeds maxNum when a filter is installed.
                tvTextNum.setText(etInput.getText().toString().length() + "/" + maxNum);
            }
        }
    };

    /**
     * Receives the dialog and the text at the moment of the click, before any automatic close.
     */
    public interface ActionListener {
        void onClick(WwdzCommonInputDialog dialog, String text);
    }

    /**
     * Called once at setup and after every text change, in place of the default counter update.
     */
    public interface InputListener {
        void onEditing(TextWatcher textWatcher, EditText et, String input, int maxNum);
    }
}
