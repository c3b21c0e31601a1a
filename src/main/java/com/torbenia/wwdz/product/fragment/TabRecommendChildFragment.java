/*
 * Shows a paged product list in a RecyclerView. Each request is built from the filter map, search
 * string, type, sort order, page index, shop id and excluded item id, then handed to the
 * presenter. The presenter reports back through onRecommendListSuccess, which fills the adapter
 * and sets the empty or no-more state. Tab taps change the sort order and reload from page 1. For
 * the all-items type with an excluded item id, that item is fetched separately with position -1
 * and pinned at row 0. Bid events re-fetch a single row, and search changes made while the
 * fragment is hidden wait until it becomes visible.
 */
package com.torbenia.wwdz.product.fragment;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.torbenia.wwdz.common.base.BaseFragment;
import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.common.view.RVEmptyView;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.adapter.ItemAdapter;
import com.torbenia.wwdz.product.contact.TabRecommendChildContact;
import com.torbenia.wwdz.product.databinding.ProductFragmentChildRecommendBinding;
import com.torbenia.wwdz.product.model.EventAuctionBidModel;
import com.torbenia.wwdz.product.model.RecommendModel;
import com.torbenia.wwdz.product.model.enums.ItemType;
import com.torbenia.wwdz.product.model.enums.OrderByType;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品部分-推荐
 *
 */
@Route(path = "/product/activity/recommendChild")
public class TabRecommendChildFragment extends BaseFragment<TabRecommendChildContact.Present, ProductFragmentChildRecommendBinding>
        implements TabRecommendChildContact.IView, OnLoadMoreListener {

    /**
     * Injected by ARouter; added to the request as "shopId" only when non-empty.
     */
    @Autowired
    public String shopId;

    /**
     * Defaults to the all-items tab type. Any other type shows the separator line and skips the
     * pinned-item fetch.
     */
    @Autowired
    public int type = ItemType.TYPE_ALL.getTabType();

    /**
     * 记录当前价格排序方向，默认true
     */
    public boolean priceState = true;

    /**
     * Page 1 means a fresh list. Load-more increments this before the request, and a failed
     * load-more rolls it back.
     */
    public int pageIndex = 1;
    /**
     * Taken from the first tab in initTab, then from tab selections, and sent as "orderBy".
     */
    public int orderBy;
    public ItemAdapter itemAdapter;
    private final static String TAG = "TabRecommendChildFragment--->";

    /**
     * Merged into every request. setDataInfo replaces it with the caller's map itself, or with a
     * new empty map when null is passed.
     */
    private Map<String, Object> filterMap = new HashMap<>();
    /**
     * 当前tab的搜索参数
     */
    private String queryString;

    /**
     * Sent as "excudeItemId" when non-empty. For the all-items type it is also fetched on its own
     * and shown as the pinned row.
     */
    @Autowired
    /**
     * 要排除的商品id
     */
    public String excudeItemId;

    /**
     * Pinned item waiting to be shown. It is stored by updateItemData for position -1, then
     * inserted and set back to null by the next first-page success.
     */
    private RecommendModel topRecommendModel;

    /**
     * Whether the current list holds the pinned item at position 0.
     */
    private boolean hasTopItem;

    public TabRecommendChildFragment() {
        super();
    }

    /**
     * 是否需要刷新，用于Fragment变为可见时重新加载
     */
    private boolean needRefresh = false;

    /**
     * The adapter from initView must exist before getData cleans it, and initTab sets orderBy
     * before firstData sends it.
     */
    @Override
    public void initData() {
        initView();
        initTab();
        firstData();
    }

    private void initTab() {
        // The separator line is shown only when type is not the all-items type.
        ViewUtil.showHideView(binding.vLine.getRoot(), type != ItemType.TYPE_ALL.getTabType());
        getP().initTab(getActivity(), type, binding.tlTab, new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 选中 变色
                TextView textView = tab.getCustomView().findViewById(R.id.custom_tab_text_tv);
                // Tabs are identified by comparing their label text with the filter and price
                // strings, so any other tab is treated as a plain sort tab.
                if (getP().getTabList().get(tab.getPosition()).getText().equals(getP().getOrderTabText(R.string.product_text_filter))) {
                    openFilter();
                    getP().setFilterState(textView, R.drawable.icon_select_filter);
                } else if (getP().getTabList().get(tab.getPosition()).getText().equals(getP().getOrderTabText(R.string.product_text_price))) {
                    // Example: priceState starts true, so the first tap shows the up icon and
                    // sends price-up, then flips to false. The next tap sends price-down.
                    getP().setPriceState(textView, priceState ? R.drawable.icon_price_up : R.drawable.icon_price_down);
                    orderBy = priceState ? OrderByType.TYPE_PRICE_UP.getOrderBy() : OrderByType.TYPE_PRICE_DOWN.getOrderBy();
                    priceState = !priceState;
                    switchTab();
                } else {
                    // Plain sort tabs use the order value stored in their own tab model.
                    orderBy = getP().getTabList().get(tab.getPosition()).getOrderBy();
                    switchTab();
                }
                LogUtils.d(TAG + "onTabSelected tab:" + getP().getTabList().get(tab.getPosition()).getText());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 未选中 变色
                LogUtils.d(TAG + "onTabUnselected tab:" + getP().getTabList().get(tab.getPosition()).getText());
                TextView textView = tab.getCustomView().findViewById(R.id.custom_tab_text_tv);
                // Leaving the price or filter tab puts its default icon back.
                if (getP().getTabList().get(tab.getPosition()).getText().equals(getP().getOrderTabText(R.string.product_text_price))) {
                    // 价格 默认图标
                    getP().setPriceState(textView, R.drawable.icon_price_default);
                } else if (getP().getTabList().get(tab.getPosition()).getText().equals(getP().getOrderTabText(R.string.product_text_filter))) {
                    //筛选 默认图标
                    getP().setFilterState(textView, R.drawable.icon_filter);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // 重复选中
                LogUtils.d(TAG + "onTabReselected tab:" + getP().getTabList().get(tab.getPosition()).getText());
                LogUtils.d(TAG + "onTabReselected priceState:" + priceState);
                TextView textView = tab.getCustomView().findViewById(R.id.custom_tab_text_tv);
                // Reselecting repeats the filter and price handling, so tapping price again
                // reverses the direction. Reselecting a plain sort tab does nothing.
                if (getP().getTabList().get(tab.getPosition()).getText().equals(getP().getOrderTabText(R.string.product_text_filter))) {
                    openFilter();
                    getP().setFilterState(textView, R.drawable.icon_select_filter);
                } else if (getP().getTabList().get(tab.getPosition()).getText().equals(getP().getOrderTabText(R.string.product_text_price))) {
                    getP().setPriceState(textView, priceState ? R.drawable.icon_price_up : R.drawable.icon_price_down);
                    orderBy = priceState ? OrderByType.TYPE_PRICE_UP.getOrderBy() : OrderByType.TYPE_PRICE_DOWN.getOrderBy();
                    priceState = !priceState;
                    switchTab();
                }
            }
        });

        // With no tabs, orderBy keeps its default of 0.
        if (!WwdzCommonUtils.isEmpty(getP().getTabList())) {
            orderBy = getP().getTabList().get(0).getOrderBy();
        }
    }

    private void firstData() {
        // The pinned-item request goes out before the list request. The pinned row is only
        // inserted by a first-page result that arrives after it has been stored.
        if (type == ItemType.TYPE_ALL.getTabType() && !TextUtils.isEmpty(excudeItemId)) {
            queryFollMyItemByItemId(excudeItemId, -1);
        }
        getData(true);
    }

    /**
     * 打开筛选框
     */
    private void openFilter() {
        // The presenter opens the filter from the parent fragment.
        getP().openFilter(getParentFragment());
    }

    /**
     * 切换tab
     */
    private void switchTab() {
        // 切换tab时清空筛选项
        if (!WwdzCommonUtils.isEmpty(filterMap)) {
            // Changing tabs drops the current filters and search text, then reloads from page 1.
            filterMap.clear();
        }
        queryString = "";
        getData(true);
    }

    /**
     * 外部传入搜索用参数
     *
     * @param queryString 关键字
     * @param filterMap   筛选项
     */
    @Override
    public void setDataInfo(String queryString, Map<String, Object> filterMap) {
        // The reload is skipped only when the stored query is non-empty and equal to the new one,
        // and both filter maps have the same toString. An empty query or a null filter map always
        // reloads.
        if (!TextUtils.isEmpty(this.queryString) && this.queryString.equals(queryString)
                && filterMap != null && this.filterMap.toString().equals(filterMap.toString())) {
            return;
        }
        this.queryString = queryString;
        if (filterMap == null) {
            this.filterMap = new HashMap<>();
        } else {
            this.filterMap = filterMap;
        }
        // If the fragment is hidden, the reload is deferred through needRefresh and run later by
        // setUserVisibleHint.
        if (getUserVisibleHint()) {
            getData(true);
        } else {
            needRefresh = true;
        }
    }

    /**
     * 筛选后清空搜索框
     *
     * @param queryString 搜索框的值
     */
    @Override
    public void clearQueryString(String queryString) {
        // Only stores the value; nothing is reloaded here.
        this.queryString = queryString;
    }

    public void getData(boolean isRefresh) {
        // Any load covers a pending deferred refresh, so the flag is cleared first.
        needRefresh = false;

        // The filter entries go in first, so the fixed keys put afterwards overwrite any filter
        // entry with the same name.
        Map<String, Object> params = new HashMap<>();
        // 筛选框
        params.putAll(filterMap);
        // 搜索框内容
        params.put("queryString", queryString);
        params.put("type", type);
        // 切换tab
        params.put("orderBy", orderBy);
        // A refresh clears the adapter before the request is sent, so old rows disappear right
        // away.
        if (isRefresh) {
            // 下拉刷新
            pageIndex = 1;
            if (itemAdapter != null) {
                itemAdapter.cleanData();
            }
        } else {
            // 上拉加载
            pageIndex++;
        }
        // On load-more, pageIndex already holds the next page, e.g. 2 after the first page.
        params.put("pageIndex", pageIndex);
        if (!TextUtils.isEmpty(shopId)) {
            params.put("shopId", shopId);
        }
        if (!TextUtils.isEmpty(excudeItemId)) {
            params.put("excudeItemId", excudeItemId);
        }

        // 显示加载框
        if (isRefresh) {
            // The loading page state is shown only for refreshes, not for load-more.
            showPageState(PageState.loading());
        }

        getP().getRecommendListData(getContext(), params);
    }

    @Override
    public void initView() {
        itemAdapter = new ItemAdapter(getContext());
        binding.rvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvItem.setAdapter(itemAdapter);

        // Only load-more is wired to the refresh layout. Reloads come from tabs, search and
        // visibility changes.
        binding.wrlRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        onLoadMore();
    }

    /**
     * 上拉加载
     */
    public void onLoadMore() {
        getData(false);
    }

    @Override
    public void onRecommendListSuccess(boolean isSuccess, Object data) {
        toggleViewLoading(binding.rvItem, false, R.color.base_f7f7f7);
        // After a first-page response the no-more flag is reset, so load-more works again after a
        // refresh.
        if (pageIndex == 1) {
            binding.wrlRefresh.resetNoMoreData();
        } else {
            binding.wrlRefresh.finishLoadMore();
        }
        if (isSuccess) {
            // 刷新成功
            if (data != null) {
                BaseListData itemModel = (BaseListData) data;
                if (WwdzCommonUtils.isEmpty(itemModel.getDataList())) {
                    // 数据为空
                    if (pageIndex == 1) {
                        loadEmpty();
                    } else {
                        // 上拉加载没有更多
                        finishLoadMoreWithNoMoreData();
                    }
                } else {
                    if (pageIndex == 1) {
                        // 刷新
                        //   先把置顶的数据插入集合第一位
                        hasTopItem = topRecommendModel != null;
                        if (topRecommendModel != null) {
                            itemAdapter.addItemData(0, topRecommendModel);
                            topRecommendModel = null;
                        }
                    }
                    itemAdapter.addData(itemModel.getDataList());
                    // 全部数据加载完成
                    if (itemModel.getTotal() <= itemAdapter.getItemCount() - (hasTopItem ? 1 : 0)) {
                        finishLoadMoreWithNoMoreData();
                    }
                }
            } else {
                // A successful response with null data is treated like an empty list.
                if (pageIndex == 1) {
                    loadEmpty();
                } else {
                    // 上拉加载没有更多
                    finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            // 加载出现异常
            if (data != null && pageIndex == 1) {
                // 一页都没有加载出来时，显示异常
                WwdzNetResponse item = (WwdzNetResponse) data;
                // The server message is toasted only when the first page fails and the message is
                // non-empty.
                if (!TextUtils.isEmpty(item.getMessage())) {
                    WwdzToastUtils.toastShortMessage(getActivity(), item.getMessage());
                }
            }
            // Rolling back means a failed page 3 leaves pageIndex at 2, so the next load-more asks
            // for page 3 again.
            if (pageIndex > 1) {
                pageIndex--;
            }
        }
    }


    /**
     * 加载空状态
     */
    private void loadEmpty() {
        // Existing rows are cleared before the empty view is set, including a pinned row.
        if (itemAdapter != null) {
            itemAdapter.cleanData();
            RVEmptyView view = new RVEmptyView(getActivity());
            view.setContentGravity(1);
            view.setContentTopPadding(SizeUtils.dp2px(90.0F));
            itemAdapter.setEmptyView(view);
        }
    }

    /**
     * 没有更多了
     */
    private void finishLoadMoreWithNoMoreData() {
        binding.wrlRefresh.finishLoadMoreWithNoMoreData();
    }


    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        // Events are handled only while the fragment is both user-visible and resumed. isFront is
        // set in onResume and cleared in onStop.
        if (getUserVisibleHint() && isFront) {
            if (message.getCode() == 3000) {

                LogUtils.d(TAG + "event:" + message);
                // Code 3000 messages carry an EventAuctionBidModel, whose item id and row position
                // are used to re-fetch that row.
                EventAuctionBidModel model = (EventAuctionBidModel) message.getData();
                queryFollMyItemByItemId(model.getItemId(), model.getPosition());
            }
        }
    }

    private void queryFollMyItemByItemId(String itemId, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        // The position is passed through the presenter and comes back unchanged in updateItemData.
        getP().updateItemData(getContext(), position, params);
    }

    private boolean isFront;

    @Override
    public void onResume() {
        super.onResume();
        isFront = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isFront = false;
    }

    @Override
    public void updateItemData(boolean isSuccess, int position, Object data) {
        // Failed or empty single-item responses leave the list unchanged.
        if (!isSuccess || data == null) {
            return;
        }
        RecommendModel recommendModel = (RecommendModel) data;
        if (itemAdapter != null) {
            // Position -1 for the all-items type with an excluded id marks the pinned-item fetch.
            // It is stored for insertion rather than written into a row.
            if (type == ItemType.TYPE_ALL.getTabType() && !TextUtils.isEmpty(excudeItemId) && position == -1) {
                topRecommendModel = recommendModel;
            } else {
                ((RecommendModel) itemAdapter.getDataList().get(position)).toSetNewData(recommendModel);
                itemAdapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * 立即刷新
     *
     * @param isVisibleToUser 是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The binding check covers calls made before the view exists. Only a refresh deferred by
        // setDataInfo triggers a reload here.
        if (isVisibleToUser && needRefresh && binding != null) {
            getData(true);
        }
    }
}
