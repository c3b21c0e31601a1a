/*
 * Circle entry chip inside a post card; it inflates its own layout and shows the title passed to
 * setCircleContent.
 */
package com.torbenia.wwdz.article.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.article.databinding.ArticleViewNewCircleBinding;

/**
 * 组件
 *
 */
public class NewCircleIView extends ConstraintLayout {

    private ArticleViewNewCircleBinding binding;

    public NewCircleIView(Context context) {
        this(context, null);
    }

    public NewCircleIView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewCircleIView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = ArticleViewNewCircleBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Only the text is set here; ForumContentView installs the click listener and decides
     * visibility.
     */
    public void setCircleContent(String content) {
        binding.tvNewCircleContent.setText(content);
    }
}
