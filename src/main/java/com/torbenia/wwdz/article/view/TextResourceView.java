/*
 * Shows one text resource row with an icon and a title, and opens the row's jump URL when the
 * inflated layout is tapped. setData fills the row and stores the URL that the click handler reads
 * later.
 */
package com.torbenia.wwdz.article.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.torbenia.wwdz.article.databinding.ArticleViewTextResourceBinding;
import com.torbenia.wwdz.article.model.TextResourceList;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.image.ImageLoader;

public class TextResourceView extends ConstraintLayout {
    /**
     * Null until setData runs; read on every click.
     */
    private String jumpUrl;
    private ArticleViewTextResourceBinding binding;

    public TextResourceView(@NonNull Context context) {
        this(context, null);
    }

    public TextResourceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextResourceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void jumpToResource(View view) {
        JumpUrlSpliceUtil.toJumpUrl(jumpUrl);
    }

    private void initView() {
        binding = ArticleViewTextResourceBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.getRoot().setOnClickListener(this::jumpToResource);
    }

    public void setData(TextResourceList list) {
        jumpUrl = list.getJumpUrl();
        // The context is cast to FragmentActivity, so this view must be hosted by one or setData
        // throws ClassCastException.
        ImageLoader.show(
                ImageLoader.Builder.withString((FragmentActivity) getContext(), list.getIcon())
                        .centerCrop(true)
                        .build(),
                binding.ivTextResourceIcon
        );
        binding.ivTextResourceTitle.setText(list.getTitle());
    }
}
