/*
 * Search results panel with one tab per title in TABS_TITLE. The fragment behind each tab is
 * fetched from the router using the path at the same index. The tab strip is tied to the
 * ViewPager, and the pager pages over those fragments through the hosting activity's fragment
 * manager. setCurPage switches pages without animation.
 */
package com.torbenia.wwdz.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torbenia.wwdz.common.base.BaseFragmentAdapter;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.view.tab.TabData;
import com.torbenia.wwdz.search.databinding.SearchViewResultBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果 view：用户、拍品两个结果页
 */
public class SearchResultView extends ConstraintLayout {

    /**
     * Index i of TABS_TITLE pairs with index i of TABS_PATH, so both arrays must keep the same
     * length and order.
     */
    private static final String[] TABS_TITLE = {"用户", "拍品"};
    private static final String[] TABS_PATH = {"/search/fragment/user", "/search/fragment/auction"};

    private SearchViewResultBinding binding;
    private final List<Fragment> fragmentList = new ArrayList<>();

    public SearchResultView(Context context) {
        this(context, null);
    }

    public SearchResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = SearchViewResultBinding.inflate(LayoutInflater.from(getContext()), this, true);
        List<TabData> tabData = new ArrayList<>();
        for (int i = 0; i < TABS_TITLE.length; i++) {
            TabData data = new TabData();
            data.setText(TABS_TITLE[i]);
            tabData.add(data);
            // The router's object is cast to Fragment; a route that yields anything else throws
            // ClassCastException here.
            fragmentList.add((Fragment) RouterUtil.get().getObject(TABS_PATH[i]));
        }
        binding.viewSearchTab.addTab(tabData);
        binding.viewSearchTab.setupWithViewPager(binding.viewPager);
        // The view's context must be a FragmentActivity, or this cast fails.
        binding.viewPager.setAdapter(new BaseFragmentAdapter(((FragmentActivity) getContext()).getSupportFragmentManager(), fragmentList));
        // The limit equals the tab count, so both result pages stay alive while the user swipes
        // between them.
        binding.viewPager.setOffscreenPageLimit(TABS_TITLE.length);
    }

    /**
     * Returns the live list the adapter pages over, not a copy.
     */
    public List<Fragment> getFragmentList() {
        return fragmentList;
    }

    public void setCurPage(int position) {
        binding.viewPager.setCurrentItem(position, false);
    }
}
