/*
 * Button with two stacked lines of text over a drawable background. Field defaults are overridden
 * by XML attributes, and initView applies every field through the public setters after inflation.
 * The second line is visible only while it holds non-empty text.
 */
package com.torbenia.wwdz.product.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.databinding.ProductRecommendViewRedBtnBinding;

/**
 * 红色按钮View（有2行字段）
 */
public class RedBtnView extends LinearLayout {

    /**
     * These defaults are passed as fallbacks to the typed-array reads, so any attribute the layout
     * leaves out keeps them.
     */
    public int btnBg = R.drawable.common_red_round2;
    public int textColor = Color.parseColor("#ffffff");
    public int subTextColor = Color.parseColor("#ffffff");
    public String text;
    public String subText;
    public int textSize = 14;
    public int subTextSize = 10;
    private ProductRecommendViewRedBtnBinding binding;

    public RedBtnView(Context context) {
        this(context, null);
    }

    public RedBtnView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedBtnView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initView();
    }

    private void initAttributes(Context context, AttributeSet attr) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attr, R.styleable.WwdzRedBtnView, 0, 0);
        btnBg = typedArray.getResourceId(R.styleable.WwdzRedBtnView_btnBg, btnBg);
        // getString returns null when the attribute is absent. The first line is then empty and
        // the second line is hidden.
        text = typedArray.getString(R.styleable.WwdzRedBtnView_redText);
        subText = typedArray.getString(R.styleable.WwdzRedBtnView_redSubText);
        textColor = typedArray.getColor(R.styleable.WwdzRedBtnView_redTextColor, textColor);
        subTextColor = typedArray.getColor(R.styleable.WwdzRedBtnView_redSubTextColor, subTextColor);
        // Sizes are read as integers and applied as sp by the size setters.
        textSize = typedArray.getInteger(R.styleable.WwdzRedBtnView_redTextSize, textSize);
        subTextSize = typedArray.getInteger(R.styleable.WwdzRedBtnView_redSubTextSize, subTextSize);
        typedArray.recycle();
    }

    private void initView() {
        binding = ProductRecommendViewRedBtnBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Uses the same setters callers use, so attribute values and later calls follow the same
        // rules, including the hiding of the second line.
        setLlBtnBg(btnBg);
        setTvRedBtnText(text);
        setTvRedBtnSubText(subText);

        setTextColor(textColor);
        setSubTextColor(subTextColor);

        setTextSize(textSize);
        setSubTextSize(subTextSize);
    }

    /**
     * 设置背景
     *
     * @param bg
     */
    public void setLlBtnBg(@DrawableRes int bg) {
        binding.llLayout.setBackgroundResource(bg);
    }

    /**
     * 设置第2行颜色
     *
     * @param color
     */
    public void setSubTextColor(int color) {
        binding.tvSubText.setTextColor(color);
    }

    /**
     * 设置第2行字段大小
     *
     * @param sp
     */
    public void setSubTextSize(int sp) {
        binding.tvSubText.setTextSize(sp);
    }

    /**
     * 设置第1行颜色
     *
     * @param color
     */
    public void setTextColor(int color) {
        binding.tvText.setTextColor(color);
    }

    /**
     * 设置第1行字段大小
     *
     * @param sp
     */
    public void setTextSize(int sp) {
        binding.tvText.setTextSize(sp);
    }

    /**
     * 设置第2行内容
     *
     * @param text
     */
    public void setTvRedBtnSubText(CharSequence text) {
        binding.tvSubText.setText(text);
        // Visibility follows the text: null or "" hides the second line, and any other text shows
        // it.
        ViewUtil.showHideView(binding.tvSubText, !TextUtils.isEmpty(text));
    }

    /**
     * 设置第1行内容
     *
     * @param text
     */
    public void setTvRedBtnText(CharSequence text) {
        binding.tvText.setText(text);
    }
}
