/*
 * Bottom bar of a list item with a left time text and two right-side text slots, each paired with
 * an icon. The icon drawables come from XML attributes read before inflation, so initAttributes
 * must run before initView applies them to the binding. The setters then toggle visibility. The
 * left text goes INVISIBLE when empty and keeps its space, while the second right slot and its
 * icon go GONE together.
 */
package com.torbenia.wwdz.article.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.databinding.ArticleViewItemBottomBinding;

public class ArticleItemBottomView extends ConstraintLayout {

    private ArticleViewItemBottomBinding binding;

    private int rightIcon1, rightIcon2;

    public ArticleItemBottomView(Context context) {
        this(context, null);
    }

    public ArticleItemBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleItemBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initView();
    }

    /**
     * Reads right_icon1 and right_icon2 from the style attributes and recycles the TypedArray
     * right after. A missing attribute yields 0, which initView treats as no icon, so that
     * ImageView stays as the layout defines it.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        Resources.Theme theme = context.getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.Article_item_bottom_style, 0, 0);
        rightIcon1 = typedArray.getResourceId(R.styleable.Article_item_bottom_style_right_icon1, 0);
        rightIcon2 = typedArray.getResourceId(R.styleable.Article_item_bottom_style_right_icon2, 0);
        typedArray.recycle();
    }

    private void initView() {
        binding = ArticleViewItemBottomBinding.inflate(LayoutInflater.from(getContext()), this, true);
        if (rightIcon1 > 0) {
            binding.ivBottomIcon1.setImageResource(rightIcon1);
        }
        if (rightIcon2 > 0) {
            binding.ivBottomIcon2.setImageResource(rightIcon2);
        }
    }

    /**
     * Empty or null text hides the left label with INVISIBLE rather than GONE, so neighbouring
     * views keep their positions. The old text stays set but is not seen.
     */
    public void setLeftText(String content) {
        if (!TextUtils.isEmpty(content)) {
            binding.tvBottomTime.setText(content);
            if (binding.tvBottomTime.getVisibility() == View.INVISIBLE) {
                binding.tvBottomTime.setVisibility(View.VISIBLE);
            }
        } else if (binding.tvBottomTime.getVisibility() == View.VISIBLE) {
            binding.tvBottomTime.setVisibility(View.INVISIBLE);
        }
    }

    public void setRightText1(String content) {
        binding.tvBottomText1.setText(content);
    }

    /**
     * The second slot's text and icon are shown or hidden as a pair. A null or empty value
     * collapses both with GONE so the bar closes the gap. Visibility changes only from GONE to
     * VISIBLE or the reverse, and an INVISIBLE state is left alone in both branches.
     */
    public void setRightText2(String content) {
        if (!TextUtils.isEmpty(content)) {
            binding.tvBottomText2.setText(content);
            if (binding.tvBottomText2.getVisibility() == View.GONE) {
                binding.tvBottomText2.setVisibility(View.VISIBLE);
            }
            if (binding.ivBottomIcon2.getVisibility() == View.GONE) {
                binding.ivBottomIcon2.setVisibility(View.VISIBLE);
            }
        } else {
            if (binding.tvBottomText2.getVisibility() == View.VISIBLE) {
                binding.tvBottomText2.setVisibility(View.GONE);
            }
            if (binding.ivBottomIcon2.getVisibility() == View.VISIBLE) {
                binding.ivBottomIcon2.setVisibility(View.GONE);
            }
        }
    }
}
