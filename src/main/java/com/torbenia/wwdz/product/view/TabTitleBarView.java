/*
 * Title bar that reads showBack, titleBarColor, titleBarHeight and titleBarText from XML
 * attributes, then inflates its layout and applies those values. initAttributes must run before
 * initView, because initView applies the fields that initAttributes fills. The bar's height is the
 * status bar height plus the configured height, a placeholder view is sized for the status bar
 * through UIUtil, and the back button finishes the hosting Activity.
 */
package com.torbenia.wwdz.product.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.common.utils.UIUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.databinding.ProductRecommendViewTabTitleBarBinding;

import com.blankj.utilcode.util.ScreenUtils;

public class TabTitleBarView extends ConstraintLayout {
    private ProductRecommendViewTabTitleBarBinding binding;
    /**
     * Defaults used when an attribute is absent: the back button is shown, and titleColor and
     * titleHeight stay 0, so the text color is fully transparent and the bar is only as tall as
     * the status bar.
     */
    public boolean backBtn = true;
    public int titleColor;
    public float titleHeight;
    public String title;


    public TabTitleBarView(Context context) {
        this(context, null);
    }

    public TabTitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabTitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initView();
    }

    /**
     * getContext() is cast to Activity, so this view must be inflated with an Activity context.
     */
    private void onBackClick(View view) {
        ((Activity) getContext()).finish();
    }

    /**
     * 初始化属性
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        // With a null AttributeSet from the one-argument constructor, every lookup falls back to
        // the defaults passed in, and title becomes null.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.WwdzTabTitleBarView, 0, 0);
        this.backBtn = attributes.getBoolean(R.styleable.WwdzTabTitleBarView_showBack, backBtn);
        this.titleColor = attributes.getColor(R.styleable.WwdzTabTitleBarView_titleBarColor, titleColor);
        this.titleHeight = attributes.getDimension(R.styleable.WwdzTabTitleBarView_titleBarHeight, titleHeight);
        this.title = attributes.getString(R.styleable.WwdzTabTitleBarView_titleBarText);
        // The TypedArray is recycled only after all four values have been copied into fields.
        attributes.recycle();
    }

    private void initView() {
        binding = ProductRecommendViewTabTitleBarBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // 初始化点击事件
        binding.ivBack.setOnClickListener(this::onBackClick);
        // 展示返回按钮
        showBackBtn(backBtn);
        // 设置标题
        setTitleText(title);
        // 设置标题颜色
        setTitleColor(titleColor);
        // 设置标题高度
        setTitleHeight(titleHeight);
        // 设置状态栏占位
        UIUtil.setStatusViewHolder(binding.vState);
    }

    /**
     * 展示返回按钮
     */
    public void showBackBtn(boolean isShow) {
        ViewUtil.showHideView(binding.ivBack, isShow);
    }

    /**
     * 获取返回按钮是否可见
     */
    public boolean getBackVisibility() {
        // Reflects ivBack's current visibility, which showBackBtn sets through ViewUtil.
        return binding.ivBack.getVisibility() == View.VISIBLE;
    }

    /**
     * 设置返回按钮图标
     */
    public void setBackBtn(int drawableId) {
        binding.ivBack.setImageResource(drawableId);
    }

    /**
     * 设置标题颜色
     */
    public void setTitleColor(int color) {
        binding.tvTitle.setTextColor(color);
    }

    /**
     * 设置标题高度
     */
    public void setTitleHeight(float height) {
        ViewGroup.LayoutParams layoutParams = binding.clLayout.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        // The height argument is in pixels, since getDimension already converted it. Worked
        // example: a 72 px status bar plus 132.6 px gives 204.6, which the int cast truncates to
        // 204 px.
        layoutParams.height = (int) (UIUtil.getStatusHeight() + height);
        binding.clLayout.setLayoutParams(layoutParams);
    }

    /**
     * 设置标题文案
     */
    public void setTitleText(String title) {
        // A null title, for example when the attribute is missing, leaves the title text empty.
        binding.tvTitle.setText(title);
    }
}
