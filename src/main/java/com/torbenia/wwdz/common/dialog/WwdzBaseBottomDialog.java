/*
 * Provides a base for dialogs pinned to the bottom edge at full width, with content from a
 * ViewBinding of type D. onCreateView inflates the binding, applies cancel and animation settings,
 * then calls the subclass's initView. onResume sizes and places the window every time the dialog
 * resumes. Subclasses change behaviour by overriding the hook methods, and show goes through the
 * shared filter throttle.
 */
package com.torbenia.wwdz.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.mvp.BasePresent;

/**
 * 对话框底层容器
 *
 */

public abstract class WwdzBaseBottomDialog<D extends ViewBinding> extends WwdzBaseDialog {
    /**
     * ViewBinding对象
     **/
    public D binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must be assigned before initView, because subclasses read binding fields there.
        binding = (D) BasePresent.createViewBindingObject(this, inflater, container);
        initDefault();
        initView();
        return binding.getRoot();
    }

    /**
     * Skipped entirely when getDialog() returns null; an animation is set only for a style id
     * above zero.
     */
    private void initDefault() {
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(canDismissOutSide());
            setCancelable(canCancel());

            Window window = getDialog().getWindow();
            if (window != null && getAnimationStyle() > 0) {
                window.setWindowAnimations(getAnimationStyle());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (getDialog() != null && getDialog().getWindow() != null) {
                Window window = getDialog().getWindow();
                window.setGravity(Gravity.BOTTOM);
                // Zero decor padding keeps the content from being inset inside the MATCH_PARENT
                // width.
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = getDialogHeight();
                if (!backgroundDimEnabled()) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
                // The edited attributes take effect only once they are passed back through
                // setAttributes.
                window.setAttributes(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show(Context context) {
        // filter uses one timestamp shared by all WwdzBaseDialog instances, so a second dialog
        // shown within 600 ms of another accepted show is dropped.
        if (filter()) {
            return;
        }
        super.show(context);
    }

    /**
     * 初始化配置，此弹窗默认从底部弹出。
     *
     * @return true 背景色可见 false 对话框背景透明
     */
    public boolean backgroundDimEnabled() {
        return true;
    }

    /**
     * 初始化视图
     */
    public abstract void initView();

    /**
     * 获取弹窗的高度
     * 默认：包裹内容
     */
    public int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 是否可点击外部取消，默认为true
     */
    public boolean canDismissOutSide() {
        return true;
    }

    /**
     * 是否可点击手机底层关闭对话框，默认true
     */
    public boolean canCancel() {
        return true;
    }

    /**
     * 获取弹窗动画样式，默认从底部弹出
     */
    @StyleRes
    public int getAnimationStyle() {
        return R.style.base_DialogBottomUpAnim;
    }

}
