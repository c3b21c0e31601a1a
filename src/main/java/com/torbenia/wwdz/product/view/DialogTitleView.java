/*
 * Dialog header with a title text and a close icon. The constructor reads the dialogTitle XML
 * attribute before inflating, so initView can show it at once. Public setters replace the title,
 * the icon image and the close action later.
 */
package com.torbenia.wwdz.product.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.databinding.ProductRecommendViewDialogTitleBinding;

public class DialogTitleView extends RelativeLayout {

    private ProductRecommendViewDialogTitleBinding binding;
    public String title = "";

    public DialogTitleView(Context context) {
        this(context, null);
    }

    public DialogTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DialogTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The order matters: title must be read before initView calls setTvDialogTitle.
        initAttributes(context, attrs);
        initView();
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.WwdzDialogTitleView, 0, 0);
        // Yields null when the attribute is absent, overriding the empty default; the title view
        // then shows nothing.
        title = attributes.getString(R.styleable.WwdzDialogTitleView_dialogTitle);
        // The TypedArray is recycled once the value is read, as its contract requires.
        attributes.recycle();
    }

    private void initView() {
        binding = ProductRecommendViewDialogTitleBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setTvDialogTitle(title);
    }

    public void setTvDialogTitle(CharSequence title){
        binding.tvTitle.setText(title);
    }

    public void setTvDialogCloseIcon(int res){
        binding.ivClose.setImageResource(res);
    }

    public void setCloseOnClickListener(@Nullable View.OnClickListener l){
        binding.ivClose.setOnClickListener(l);
    }
}
