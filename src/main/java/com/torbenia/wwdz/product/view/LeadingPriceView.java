/*
 * Compound label that shows a field name beside a price. The constructor reads the XML attributes
 * first and then inflates the layout and applies them, and the public setters change the size,
 * label and price afterwards.
 */
package com.torbenia.wwdz.product.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.databinding.ProductRecommendViewLeadingPriceBinding;

/**
 * 出价领先View （出价人、领先价格）
 */
public class LeadingPriceView extends RelativeLayout {

    /**
     * Attribute values are read before inflation. initView applies textSize, and text and
     * textColor when the layout sets them.
     */
    public int textColor;
    public String text;
    public int textSize;
    /**
     * Null until initView runs, so the setters work only once construction has finished.
     */
    private ProductRecommendViewLeadingPriceBinding binding;

    public LeadingPriceView(Context context) {
        this(context, null);
    }

    public LeadingPriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeadingPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initView();
    }

    private void initAttributes(Context context, AttributeSet attr) {
        // With the one-argument constructor attrs is null, and the typed array then returns the
        // fallbacks. It is recycled once the three values are read.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attr, R.styleable.WwdzLeadingPriceView, 0, 0);
        // The fallback is the field's current value, which is 0 here. An unset colour therefore
        // stays 0, and initView then leaves the layout's own colour in place.
        textColor = typedArray.getColor(R.styleable.WwdzLeadingPriceView_leadingColor, textColor);
        text = typedArray.getString(R.styleable.WwdzLeadingPriceView_leadingText);
        textSize = typedArray.getInteger(R.styleable.WwdzLeadingPriceView_leadingTextSize, textSize);
        typedArray.recycle();
    }

    private void initView() {
        binding = ProductRecommendViewLeadingPriceBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setLeadingTextSize(textSize);
        if (text != null) {
            setText(text);
        }
        if (textColor != 0) {
            binding.tvChildText.setTextColor(textColor);
        }
    }

    /**
     * 设置领先价格字段大小
     */
    public void setLeadingTextSize(int textSize) {
        // TextView.setTextSize(float) reads the value as scaled pixels (sp).
        binding.tvChildText.setTextSize(textSize);
    }

    /**
     * 设置领先价格
     *
     * @param price
     */
    public void setPrice(String price) {
        // The price string is shown exactly as given, with no formatting.
        binding.tvChildPrice.setText(price);
    }

    /**
     * 领先价格的字段名
     *
     * @param content
     */
    public void setText(String content) {
        binding.tvChildText.setText(content);
    }
}
