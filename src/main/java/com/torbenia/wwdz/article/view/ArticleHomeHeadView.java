/*
 * Header strip of a home screen that lays out a grid of resource entries through a RecyclerView
 * adapter. The adapter is created and attached once, at inflation. Each setTopResourceList call
 * then picks the column count, swaps the adapter contents and reveals the divider line.
 */
package com.torbenia.wwdz.article.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.torbenia.wwdz.article.adapter.ArticleHomeHeadAdapter;
import com.torbenia.wwdz.article.databinding.ArticleViewHomeHeadBinding;
import com.torbenia.wwdz.article.model.ForumHomeResourceModel;

import java.util.List;

public class ArticleHomeHeadView extends ConstraintLayout {

    private ArticleViewHomeHeadBinding binding;
    private ArticleHomeHeadAdapter articleHomeHeadAdapter;

    public ArticleHomeHeadView(Context context) {
        this(context, null);
    }

    public ArticleHomeHeadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleHomeHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = ArticleViewHomeHeadBinding.inflate(LayoutInflater.from(getContext()), this, true);
        articleHomeHeadAdapter = new ArticleHomeHeadAdapter(getContext());
        binding.viewHeadKingKong.setAdapter(articleHomeHeadAdapter);
    }

    public void setTopResourceList(List<ForumHomeResourceModel.DiamondPositionsModel> list) {
        // The column count is capped at five. A list of 3 gives 3 columns, and a list of 8 gives 5
        // columns over two rows. An empty list keeps 5, because GridLayoutManager rejects a span
        // below one.
        int size = 5;
        if (list.size() < size && !list.isEmpty()) {
            size = list.size();
        }
        // A fresh GridLayoutManager is set on every call, so the span always matches the latest
        // list. The adapter's old items are cleared before the new list is added.
        binding.viewHeadKingKong.setLayoutManager(new GridLayoutManager(getContext(), size));
        articleHomeHeadAdapter.cleanData();
        articleHomeHeadAdapter.addData(list);
        binding.viewHeadLine.setVisibility(View.VISIBLE);
    }
}
