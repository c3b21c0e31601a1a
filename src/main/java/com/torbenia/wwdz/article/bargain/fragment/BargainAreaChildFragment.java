/*
 * Shows one two-column staggered grid of content, either for a tab (page type 0) or for one user's
 * page (type 1). The injected argument fields are copied into the presenter in initView, and
 * initData starts the first request. Refresh, offered only for type 0, resets the cursor and the
 * page number. Load-more raises the page number. Each reply returns through setBargainAreaData,
 * which decides whether it is a first page, appends its items, detects the last page and shows the
 * empty view when a first page comes back empty.
 */
package com.torbenia.wwdz.article.bargain.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.bargain.activity.BargainAreaActivity;
import com.torbenia.wwdz.article.bargain.adapter.BargainAreaAdapter;
import com.torbenia.wwdz.article.bargain.contact.BargainAreaChildContact;
import com.torbenia.wwdz.article.bargain.view.TopFloatView;
import com.torbenia.wwdz.article.databinding.ArticleFragmentBargainAreaChildBinding;
import com.torbenia.wwdz.article.model.ForumVideoVO;
import com.torbenia.wwdz.common.base.BaseFragment;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.constant.H5UrlPaths;
import com.torbenia.wwdz.common.helper.PublishEntranceHelper;
import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.common.view.RVEmptyView;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.common.view.recyclerview.ItemOffsetsGridUtil;

import java.util.List;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@Route(path = "/article/fragment/bargainAreaChild")
public class BargainAreaChildFragment extends BaseFragment<BargainAreaChildContact.BargainAreaPresent, ArticleFragmentBargainAreaChildBinding> implements BargainAreaChildContact.BargainAreaView, OnRefreshListener, OnLoadMoreListener {

    private BargainAreaAdapter bargainAreaAdapter;

    @Autowired
    public String tabType;

    @Autowired
    public String userId;

    @Autowired
    public boolean mySelf;

    @Autowired
    public int position = 0;

    @Autowired
    public int pageType = 0;

    @Autowired
    public String detailId;

    private TopFloatView floatView;

    /**
     * 做空数据页展示
     */
    private void loadEmpty() {
        // The adapter exists only after initView, and the empty view needs an activity to be
        // built.
        if (bargainAreaAdapter != null && getActivity() != null) {
            bargainAreaAdapter.cleanData();
            RVEmptyView rvEmptyView = new RVEmptyView(getActivity());
            // On a user's page the message depends on mySelf, and the publish button is shown only
            // on one's own page. Other lists get a bare centered view placed lower.
            if (pageType == 1) {
                rvEmptyView.setVisibility(View.VISIBLE);
                rvEmptyView.setText(mySelf ? "暂无内容" : "TA今天歇业了～");
                rvEmptyView.setContentGravity(Gravity.CENTER_HORIZONTAL);
                rvEmptyView.setContentTopPadding(SizeUtils.dp2px(50.0F));
                rvEmptyView.showBtnClick(mySelf);
                rvEmptyView.setBgColor(Color.parseColor("#F8F8F7"));
                rvEmptyView.setBtnStyle(R.drawable.base_release_auction_btn_bg, "发布一口价", Color.parseColor("#8D5734"), v -> {
                    PublishEntranceHelper.beforeTakePicture(H5UrlPaths.H5_ONE_PRICE_PUBLISH_WORK);
                });
            } else {
                rvEmptyView.setContentGravity(Gravity.CENTER_HORIZONTAL);
                rvEmptyView.setContentTopPadding(SizeUtils.dp2px(90.0F));
            }
            bargainAreaAdapter.setEmptyView(rvEmptyView);
        }
    }

    @Override
    public void initView() {
        // Nothing is set up when isFragmentEnable reports false, and initData returns early in the
        // same case.
        if (!isFragmentEnable()) {
            return;
        }
        getP().setPageType(pageType);
        getP().setDetailId(detailId);
        getP().setTabType(tabType);
        getP().setUserId(userId);
        // Pull-to-refresh is registered only for page type 0, while load-more is registered for
        // every type.
        if (pageType == 0) {
            binding.viewRefresh.setOnRefreshListener(this);
        }
        binding.viewRefresh.setOnLoadMoreListener(this);
        bargainAreaAdapter = new BargainAreaAdapter(getActivity());
        bargainAreaAdapter.setPageType(pageType);
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.viewList.setLayoutManager(gridLayoutManager);
        if (pageType == 0) {
            // With GAP_HANDLING_NONE, items are not moved between columns to close gaps.
            gridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        }
        getLifecycle().addObserver(bargainAreaAdapter);
        binding.viewList.setAdapter(bargainAreaAdapter);
        binding.viewList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Header, footer and empty rows get no spacing. The header count is passed so the
                // grid offsets are worked out from the first content item.
                int itemViewType = bargainAreaAdapter.getItemViewType(parent.getChildAdapterPosition(view));
                // 特殊条目类型不加网格间距
                if (itemViewType != WwdzRAdapter.TYPE_HEADER && itemViewType != WwdzRAdapter.TYPE_FOOTER && itemViewType != WwdzRAdapter.TYPE_EMPTY) {
                    ItemOffsetsGridUtil.setStaggeredGridLayoutOffsets(outRect, view, parent, state, bargainAreaAdapter.getHeaderViewList().size());
                }
            }
        });
    }

    @Override
    public void initData() {
        if (!isFragmentEnable()) {
            return;
        }
        getResource();
        getP().getBargainAreaData();
        // The loading state is shown after the request is sent. The reply later switches the page
        // back to content.
        showPageState(PageState.loading());
    }

    private void getResource() {
    }

    @Override
    public void announce(boolean isSuccess, Object o) {
    }

    @Override
    public void notMore() {
        binding.viewRefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The cursor from the last reply is kept, so a load-more request carries both the next
        // page number and the cursor.
        getP().setPageIndex(getP().getPageIndex() + 1);
        getP().getBargainAreaData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh indicator is stopped at once, without waiting for data. Clearing the cursor
        // and resetting the index makes the reply count as a first page. The host's marquee is
        // refreshed only when the host is BargainAreaActivity.
        refreshLayout.finishRefresh();
        getP().setNext("");
        getP().setPageIndex(1);
        getP().getBargainAreaData();
        FragmentActivity activity = getActivity();
        if (activity instanceof BargainAreaActivity) {
            ((BargainAreaActivity) activity).getMarqueeData();
        }
    }

    @Override
    public void setBargainAreaData(BaseListData<ForumVideoVO> data) {
        // For type 0 the cursor decides, and it is still the old value here because it is updated
        // only at the end of this method. For example, after a refresh the cursor is empty, so the
        // reply clears the list; the reply's cursor is then stored, so the next reply appends.
        if (pageType == 0 ? TextUtils.isEmpty(getP().getNext()) : (getP().getPageIndex() == 1)) {   // 第一页
            bargainAreaAdapter.cleanData();
            binding.viewRefresh.resetNoMoreData();
        } else {
            binding.viewRefresh.finishLoadMore();
        }
        if (data != null && data.getDataList() != null && data.getDataList().size() > 0) {
            List<ForumVideoVO> dataList = data.getDataList();
            bargainAreaAdapter.addData(dataList);
            // For other types, the last page is reached when the item count catches up with the
            // total. For example, with a total of 45, the pages add 20, 20 and then 5 items; 45 <=
            // 45, so load-more stops.
            boolean isLastPage = pageType == 0 ? data.isEnd() : data.getTotal() <= bargainAreaAdapter.getItemCount();
            if (isLastPage) {
                notMore();
            }
        } else {
            // An empty reply to a first page shows the empty page. On a later page, it only stops
            // load-more.
            if (pageType == 0 ? TextUtils.isEmpty(getP().getNext()) : (getP().getPageIndex() == 1)) {
                loadEmpty();
            } else {
                notMore();
            }
        }
        // A null reply leaves the stored cursor unchanged.
        if (data != null) {
            getP().setNext(data.getNext());
        }

    }
}
