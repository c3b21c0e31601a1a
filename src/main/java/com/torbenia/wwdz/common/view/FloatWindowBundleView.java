/*
 * Product float strip that holds one ProductFloatWindowView per FloatModel and slides sideways as
 * a RecyclerView scrolls. A scroll listener asks to slide in when scrolling stops and to slide out
 * otherwise. showFloat turns that request into a message on a main-looper Handler, which runs the
 * translation animation, and pending messages are dropped when the view is detached. Visibility is
 * worked out again on each scroll-state change and each visibility change. The view is hidden
 * while FloatViewManager holds a suspension view; otherwise it shows only if the last setFloatData
 * call passed issignIn true. Only the one-argument constructor looks up a FragmentActivity and
 * registers with its lifecycle.
 */
package com.torbenia.wwdz.common.view;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.TintContextWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.common.databinding.BaseViewFloatWindowBundleBinding;
import com.torbenia.wwdz.common.model.FloatModel;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.common.view.floatview.FloatViewManager;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

/**
 * 商品悬浮窗捆绑view
 */
public class FloatWindowBundleView extends ConstraintLayout implements LifecycleObserver {

    /**
     * Handler message codes. Only their difference matters.
     */
    private static final int WHAT_ANIM_IN = 222;//显示动画
    private static final int WHAT_ANIM_OUT = 111;//隐藏动画

    public BaseViewFloatWindowBundleBinding binding;
    /**
     * Written by setFloatData and read by taskIsRuning. It stays false until the first
     * setFloatData call, so the view stays hidden until then.
     */
    private boolean issignIn = false;

    @Nullable
    private FragmentActivity activity;


    public FloatWindowBundleView(Context context) {
        this(context, null);
        // Runs after the constructor chain has already inflated the layout. activity stays null
        // for other constructors.
        getActivity();

        if (activity != null) {
            activity.getLifecycle().addObserver(this);
        }
    }

    public FloatWindowBundleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatWindowBundleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void getActivity() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && getContext() instanceof TintContextWrapper) {
            // Below API 21 a TintContextWrapper context is unwrapped to the activity. Otherwise
            // only a direct FragmentActivity context is used, else activity stays null.
            Context baseContext = ((TintContextWrapper) getContext()).getBaseContext();
            if (baseContext instanceof FragmentActivity) {
                activity = (FragmentActivity) baseContext;
            }
        } else {
            if (getContext() instanceof FragmentActivity) {
                activity = (FragmentActivity) getContext();
            }
        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        binding = BaseViewFloatWindowBundleBinding.inflate(LayoutInflater.from(getContext()), this, true);

    }


    /**
     * 做两件事情
     * 1。当有签到任务在执行时。任务是显示的
     * 2。当有会场悬浮在执行时，任务是不显示的
     */
    private void taskIsRuning() {
        // A suspension view wins over sign-in: the strip is hidden whenever one exists.
        if (FloatViewManager.get().getSuspensionView() != null) {
            ViewUtil.setVisible(this, false);
        } else {
            if (issignIn) {
                ViewUtil.setVisible(this, true);
            } else {
                ViewUtil.setVisible(this, false);
            }
        }
    }


    public void attachRecyclerView(RecyclerView recyclerView) {
        if (recyclerView != null) {
            // Removing before adding keeps repeated attaches to the same RecyclerView from
            // registering the listener twice.
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView.addOnScrollListener(scrollListener);
        }
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // A null token removes every pending animation message, so none runs after detachment.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        taskIsRuning();
    }

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // An idle list slides the strip in. Dragging or settling slides it out.
            showFloat(newState == RecyclerView.SCROLL_STATE_IDLE);
            taskIsRuning();
        }
    };

    private final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_ANIM_OUT:
                    // Moves the view right by SizeUtils.dp2px(50F) from its resting place.
                    animate().translationX(SizeUtils.dp2px(50F)).start();
                    break;

                case WHAT_ANIM_IN:
                    // Translation 0 returns the view to its resting position.
                    animate().translationX(0).start();
                    break;
            }
        }
    };

    /**
     * 商品悬浮窗数据
     *
     * @param floatModelList
     */
    public void setFloatData(List<FloatModel> floatModelList, boolean issignIn, String productNum) {
        this.issignIn = issignIn;
        // Old children are cleared first, so each call replaces the items rather than appending;
        // an empty list leaves the strip empty.
        binding.llFloat.removeAllViews();
        if (WwdzCommonUtils.isNotEmpty(floatModelList)) {
            for (FloatModel floatModel : floatModelList) {
                ProductFloatWindowView productFloatWindowView = new ProductFloatWindowView(getContext());
                // Every item gets the same productNum as its button name.
                productFloatWindowView.setButtonName(productNum);
                productFloatWindowView.setFloatData(floatModel);
                binding.llFloat.addView(productFloatWindowView);
            }
        }
    }

    /**
     * 悬浮窗显示
     *
     * @param shown
     */
    public void showFloat(boolean shown) {
        // Clearing both codes first means only the latest request runs, so quick toggles collapse
        // to the last one.
        mainHandler.removeMessages(WHAT_ANIM_IN);
        mainHandler.removeMessages(WHAT_ANIM_OUT);
        if (shown) {
            // The message is queued on the main looper, so the animation always starts on the main
            // thread, even when this is called from another thread.
            mainHandler.sendEmptyMessage(WHAT_ANIM_IN);
        } else {
            mainHandler.sendEmptyMessage(WHAT_ANIM_OUT);
        }
    }
}
