/*
 * Shows the user's past search keywords as tappable chips inside a flow container and forwards a
 * tapped keyword to an ISearchResultInterface. The layout is inflated once, at construction, and
 * each setHistorySearchData call rebuilds the chips from scratch. The delete icon is exposed
 * through getDeleteIv, and this view attaches no handler to it.
 */
package com.torbenia.wwdz.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.search.R;
import com.torbenia.wwdz.search.databinding.SearchViewHistoryBinding;
import com.torbenia.wwdz.search.service.ISearchResultInterface;

import java.util.List;

/**
 * 搜索首页 - 历史搜索 view
 */
public class HistorySearchView extends ConstraintLayout {

    private SearchViewHistoryBinding binding;
    private ISearchResultInterface iSearchResultInterface;

    public HistorySearchView(Context context) {
        this(context, null);
    }

    public HistorySearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistorySearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 初始化 view
     */
    private void initView() {
        // Attaching to this makes the inflated layout the view's own content, so the binding
        // exists before any setter runs.
        binding = SearchViewHistoryBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * 获取删除历史 imageview
     * @return  imageview
     */
    public ImageView getDeleteIv() {
        return binding.ivHistoryDelete;
    }

    /**
     * 设置历史搜索 view
     * @param items items
     */
    public void setHistorySearchData(List<String> items) {
        // Old chips are removed first, so repeated calls replace the chips rather than append. A
        // null or empty list leaves the area empty.
        binding.viewHistorySearchFlow.removeAllViews();
        if (items != null && items.size() > 0) {
            for (int index = 0; index < items.size(); index ++) {
                String name = items.get(index);
                // Inflated without a parent, so layout attributes on the chip's root are not
                // applied; addView supplies the parameters instead.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.search_view_flow_tv_child, null);
                TextView childTv = view.findViewById(R.id.tv_search_child);
                childTv.setText(name);
                childTv.setBackgroundResource(R.drawable.search_flow_child_tv_bg);
                // The listener field is read at click time, so setSearchResultInterface may be
                // called before or after the data is set.
                childTv.setOnClickListener(v -> notifySearchResult(name, v));
                binding.viewHistorySearchFlow.addView(view);
            }
        }
    }

    /**
     * 搜索点击时间
     * @param textString    关键字
     * @param view
     */
    private void notifySearchResult(String textString, View view) {
        if (iSearchResultInterface != null) {
            iSearchResultInterface.searchResult(textString);
        }
    }

    public void setSearchResultInterface(ISearchResultInterface iSearchResultInterface) {
        this.iSearchResultInterface = iSearchResultInterface;
    }
}
