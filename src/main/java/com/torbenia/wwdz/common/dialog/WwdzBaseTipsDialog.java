/*
 * Provides a base for tip dialogs whose content comes from a ViewBinding of type D. Creation
 * follows the same flow as the bottom dialog: it inflates the binding, applies cancel settings and
 * calls initView. Unlike the bottom dialog, the window keeps its own gravity and padding and takes
 * its width from getDialogWidth. show is throttled by the shared filter.
 */
package com.torbenia.wwdz.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.mvp.BasePresent;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * 有提示可以关闭弹窗底层容器
 *
 */

public abstract class WwdzBaseTipsDialog<D extends ViewBinding> extends WwdzBaseDialog {
    /**
     * ViewBinding对象
     **/
    public D binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding is set before initView so the subclass can use its views there.
        binding = (D) BasePresent.createViewBindingObject(this, inflater, container);
        initDefault();
        initView();
        return binding.getRoot();
    }

    /**
     * Does nothing when getDialog() returns null.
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
                // Width and height are reapplied on every resume through the overridable getters;
                // no gravity is set here, unlike in the bottom dialog.
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = getDialogWidth();
                layoutParams.height = getDialogHeight();
                if (!backgroundDimEnabled()) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
                // The changed attributes apply only after setAttributes.
                window.setAttributes(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show(Context context) {
        // A show within 600 ms of any accepted WwdzBaseDialog show is dropped, since filter's
        // timestamp is static.
        if (filter()) {
            return;
        }
        super.show(context);
    }

    public abstract void initView();


    /**
     * 获取弹窗的宽度
     * 默认：占屏幕75%
     */
    public int getDialogWidth() {
        // Three quarters of ScreenUtils.getScreenWidth(), truncated. For example, 1080 gives 810.
        return (int) (ScreenUtils.getScreenWidth() * 0.75);
    }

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
     * 初始化配置
     *
     * @return true 背景色可见 false 对话框背景透明
     */
    public boolean backgroundDimEnabled() {
        return true;
    }

    /**
     * 设置ANDROID默认动画
     */
    public int getAnimationStyle() {
        // This is not above zero, so initDefault sets no window animation and the window keeps its
        // style's animations.
        return -1;
    }

}
