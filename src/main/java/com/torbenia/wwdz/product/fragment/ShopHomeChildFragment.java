/*
 * Lists a shop's items in a single-column list, with sort tabs, filters, a query and load-more
 * paging. initData builds the adapter, then the tabs, then loads the first page. That first load
 * may fetch a pinned item first, which is placed at row 0. Every request is built in getData from
 * shared state: filterMap, queryString, type, orderBy and pageIndex. The presenter answers through
 * onRecommendListSuccess and updateItemData. A bid-success event refreshes one row in place, but
 * only while the fragment is visible and resumed. A filter or query change that arrives while
 * hidden is deferred through needRefresh.
 */
package com.torbenia.wwdz.product.fragment;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.torbenia.wwdz.common.base.BaseFragment;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.model.OrderByType;
import com.torbenia.wwdz.common.service.ICallBack;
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
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

import com.blankj.utilcode.util.SizeUtils;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/product/activity/recommendChild")
public class ShopHomeChildFragment extends BaseFragment<TabRecommendChildContact.Present, ProductFragmentChildRecommendBinding>
        implements TabRecommendChildContact.IView, OnLoadMoreListener {
    private static final String TAG = "TabRecommendChildFragment--->";
    /**
     * Created in initView, and null until then, which is why callers check it.
     */
    public ItemAdapter itemAdapter;
    //页码
    public int pageIndex = 1;
    /**
     * The injector sets this from the arguments, so TYPE_ALL applies only if the argument holds
     * that value. It decides whether the divider line shows and whether a pinned item is fetched.
     */
    @Autowired
    public int type = ItemType.TYPE_ALL.getTabType();
    //查询关键词
    private String queryString;
    //筛选条件
    private Map<String, Object> filterMap = new HashMap<>();
    //TAb选项
    public int orderBy;
    //价格查询状态，开始是升序
    public boolean priceState = true;
    /**
     * Set when new filter data arrives while the fragment is hidden. The next time the fragment
     * becomes visible it triggers a reload, and any getData call clears it.
     */
    private boolean needRefresh = false;
    /**
     * True only between onResume and onStop. Bid events are handled only while it is true.
     */
    private boolean isFront = false;

    @Autowired
    public String shopId;

    /**
     * Sent with every request. For the TYPE_ALL tab it also names the item fetched and pinned at
     * the top.
     */
    @Autowired
    public String excudeItemId;

    /**
     * A pinned item waiting to be placed at row 0 of the next first page. updateItemData sets it
     * for position -1, and it is cleared once inserted.
     */
    private RecommendModel topRecommendModel;

    /**
     * Whether the current list holds the pinned item at position 0.
     */
    private boolean hasTopItem;

    private void finishLoadMoreWithNoMoreData() {
        binding.wrlRefresh.finishLoadMoreWithNoMoreData();
    }

    /**
     * The pinned item is fetched before the list so the first page can insert it. Both callbacks
     * load the list, so a failed pin lookup still shows the items.
     */
    private void firstData() {
        if (type == ItemType.TYPE_ALL.getTabType() && !TextUtils.isEmpty(excudeItemId)) {
            queryFollMyItemByItemId(excudeItemId, -1, new ICallBack() {
                @Override
                public void onError(String errorCode, int errorType, String errorMsg) {
                    getData(true);
                }

                @Override
                public void onSuccess(Object result) {
                    getData(true);
                }
            });
        } else {
            getData(true);
        }
    }

    private void initTab() {
        // The divider line appears for every tab type other than TYPE_ALL.
        ViewUtil.showHideView(binding.vLine.getRoot(), type != ItemType.TYPE_ALL.getTabType());
        getP().initTab(getActivity(), type, binding.tlTab, new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.custom_tab_text_tv);
                // Tabs are told apart by comparing their text with the filter and price strings.
                // The filter tab opens the filter and changes neither orderBy nor the list.
                if (getP().getTabList().get(tab.getPosition()).getText().equals(getP().getOrderTabText(R.string.product_text_filter))) {
                    //筛选
                    openFilter();
                    getP().setFilterState(textView, R.drawable.base_icon_select_filter);
                } else if (getP().getTabList().get(tab.getPosition()).getText().equals(getP().getOrderTabText(R.string.product_text_price))) {
                    //价格
                    getP().setPriceState(textView, priceState ? R.drawable.product_icon_price_up : R.drawable.product_icon_price_down);
                    // Example: with priceState true the icon shows up, orderBy becomes
                    // TYPE_PRICE_UP, and priceState turns false, so the next tap sorts descending.
                    orderBy = priceState ? OrderByType.TYPE_PRICE_UP.getOrderBy() : OrderByType.TYPE_PRICE_DOWN.getOrderBy();
                    priceState = !priceState;
                    switchTab();
                } else {
                    //其他
                    orderBy = getP().getTabList().get(tab.getPosition()).getOrderBy();
                    switchTab();
                }
                LogUtils.d(TAG + "onTabSelected tab:" + (getP().getTabList().get(tab.getPosition()).getText()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LogUtils.d(TAG + "onTabUnselected tab:" + (getP().getTabList().get(tab.getPosition()).getText()));
                TextView textView = tab.getCustomView().findViewById(R.id.custom_tab_text_tv);
                // Leaving the price or filter tab puts its icon back to the default.
                if (getP().getTabList().get(tab.getPosition()).getText().equals(getP().getOrderTabText(R.string.product_text_price))) {
                    //价格
                    getP().setPriceState(textView, R.drawable.product_icon_price_default);
                } else if (getP().getTabList().get(tab.getPosition()).getText().equals(getP().getOrderTabText(R.string.product_text_filter))) {
                    //筛选
                    getP().setFilterState(textView, R.drawable.base_icon_filter);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                LogUtils.d(TAG + "onTabReselected tab:" + (getP().getTabList().get(tab.getPosition()).getText()));
                LogUtils.d(TAG + "onTabReselected priceState:" + priceState);
                TextView textView = tab.getCustomView().findViewById(R.id.custom_tab_text_tv);
                // Reselecting the price tab flips the direction again and reloads. Reselecting a
                // plain sort tab does nothing.
                if (getP().getTabList().get(tab.getPosition()).getText().equals(getP().getOrderTabText(R.string.product_text_filter))) {
                    //筛选
                    openFilter();
                    getP().setFilterState(textView, R.drawable.base_icon_select_filter);
                } else if (getP().getTabList().get(tab.getPosition()).getText().equals(getP().getOrderTabText(R.string.product_text_price))) {
                    //价格
                    getP().setPriceState(textView, priceState ? R.drawable.product_icon_price_up : R.drawable.product_icon_price_down);
                    orderBy = priceState ? OrderByType.TYPE_PRICE_UP.getOrderBy() : OrderByType.TYPE_PRICE_DOWN.getOrderBy();
                    priceState = !priceState;
                    switchTab();
                }
            }
        });
        // Until a tab is tapped, requests use the first tab's sort key.
        if (!WwdzCommonUtils.isEmpty(getP().getTabList())) {
            orderBy = getP().getTabList().get(0).getOrderBy();
        }

    }

    /**
     * An empty first page that still has a pinned item shows just that item instead of the empty
     * view. Otherwise the rows are cleared and an empty view with 90dp top padding is set.
     */
    private void loadEmpty() {
        if (null != itemAdapter) {
            if (pageIndex == 1 && null != topRecommendModel) {
                //全部商品置TOP的
                itemAdapter.addItemData(0, topRecommendModel);
                topRecommendModel = null;
                return;
            }
            itemAdapter.cleanData();
            RVEmptyView rvEmptyView = new RVEmptyView(getActivity());
            rvEmptyView.setContentGravity(Gravity.CENTER_HORIZONTAL);
            rvEmptyView.setContentTopPadding(SizeUtils.dp2px(90.0F));
            itemAdapter.setEmptyView(rvEmptyView);
        }
    }

    /**
     * The filter belongs to the parent fragment, so the presenter opens it there.
     */
    private void openFilter() {
        getP().openFilter(getParentFragment());
    }

    /**
     * Asks the presenter for fresh data on one item. Position -1 means the pinned item, and any
     * other value is a list row; updateItemData handles both cases.
     */
    private void queryFollMyItemByItemId(String excudeItemId, int position, ICallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("itemId", excudeItemId);
        getP().updateItemData(getContext(), position, map, iCallBack);
    }

    private void switchTab() {
        //切换队列，清理筛选条件，清理页码
        if (!WwdzCommonUtils.isEmpty(filterMap)) filterMap.clear();
        queryString = "";
        getData(true);
    }

    @Override
    public void clearQueryString(String queryString) {
        // Stores the given string as the query for the next request; it does not reload.
        this.queryString = queryString;
    }

    /**
     * @param isRefresh true刷新
     */
    public void getData(boolean isRefresh) {
        // Any load satisfies a pending deferred refresh.
        needRefresh = false;
        Map<String, Object> parameterMap = new HashMap<>();
        // Filter entries go in first, so the fixed keys put after them replace any filter key with
        // the same name.
        parameterMap.putAll(filterMap);
        parameterMap.put("queryString", queryString);
        parameterMap.put("type", type);
        parameterMap.put("orderBy", orderBy);

        //刷新页码置1，加载更多+1
        if (isRefresh) {
            pageIndex = 1;
            if (null != itemAdapter) {
                itemAdapter.cleanData();
            }
        } else {
            pageIndex++;
        }

        parameterMap.put("pageIndex", pageIndex);

        // shopId and excudeItemId are sent only when they are non-empty.
        if (!TextUtils.isEmpty(shopId)) parameterMap.put("shopId", shopId);
        if (!TextUtils.isEmpty(excudeItemId))
            parameterMap.put("excudeItemId", excudeItemId);
        // The full-page loading state is shown only for refreshes. Load-more relies on the refresh
        // layout's footer.
        if (isRefresh) showPageState(PageState.loading());
        getP().getRecommendListData(getContext(), parameterMap);
    }

    @Override
    public void initData() {
        // The adapter must exist, and orderBy must be set by initTab, before firstData sends its
        // request.
        initView();
        initTab();
        firstData();
    }

    @Override
    public void initView() {
        itemAdapter = new ItemAdapter(getContext());
        binding.rvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvItem.setAdapter(itemAdapter);
        binding.wrlRefresh.setOnLoadMoreListener(this);
    }

    public void onLoadMore() {
        //加载更多
        getData(false);
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        // Only the visible, resumed tab reacts, so hidden tabs do not refetch. It refreshes the
        // row at the position carried by the event.
        if (getUserVisibleHint() && isFront && eventMessage.getCode() == EventCodes.AUCTION_BID_SUCCESS) {
            LogUtils.d(TAG + "event:" + eventMessage);
            EventAuctionBidModel eventAuctionBidModel = (EventAuctionBidModel) eventMessage.getData();
            queryFollMyItemByItemId(eventAuctionBidModel.getItemId(), eventAuctionBidModel.getPosition(), null);
        }
    }

    @Override
    public void onRecommendListSuccess(boolean isSuccess, Object recommendData) {
        toggleViewLoading(binding.rvItem, false, R.color.base_f7f7f7);
        // On page 1, a no-more state left over from an earlier list is reset so the new list can
        // page again. Later pages just end the footer's loading.
        if (pageIndex == 1) {
            binding.wrlRefresh.resetNoMoreData();
        } else {
            binding.wrlRefresh.finishLoadMore();
        }
        if (isSuccess) {
            if (null != recommendData) {
                BaseListData baseListData = (BaseListData) recommendData;
                if (!WwdzCommonUtils.isEmpty(baseListData.getDataList())) {
                    //刷新全部队列排在最上方的商品
                    if (pageIndex == 1) {
                        // Worked out on each first page and kept for later pages, so the total
                        // check below can leave out the pinned row.
                        hasTopItem = null != topRecommendModel;
                    }
                    if (pageIndex == 1 && null != topRecommendModel) {
                        //全部商品置TOP的
                        itemAdapter.addItemData(0, topRecommendModel);
                        topRecommendModel = null;
                    }
                    itemAdapter.addData(baseListData.getDataList());
                    // Stop paging once shown items, the pinned one not counted, reach total. For
                    // example, with total 35 and 35 items shown, no more pages load.
                    if (baseListData.getTotal() <= itemAdapter.getItemCount() - (hasTopItem ? 1 : 0)) {
                        finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // An empty page counts as the end of the data on later pages, but as an empty
                    // list on page 1.
                    if (pageIndex == 1) {
                        loadEmpty();
                    } else {
                        finishLoadMoreWithNoMoreData();
                    }
                }
            } else {
                if (pageIndex == 1) {
                    loadEmpty();
                } else {
                    finishLoadMoreWithNoMoreData();
                }
            }
        } else {// isSuccess==false
            // The server message is shown only for a failed first page.
            if (null != recommendData && pageIndex == 1) {
                WwdzNetResponse recommend = (WwdzNetResponse) recommendData;
                if (!TextUtils.isEmpty(recommend.getMessage())) {
                    WwdzToastUtils.toastShortMessage(getActivity(), recommend.getMessage());
                }
            }
            // Example: if loading page 3 fails, pageIndex goes back to 2, so the next load-more
            // asks for page 3 again.
            if (pageIndex > 1) {
                pageIndex--;
            }
        }
    }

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
    public void setDataInfo(String queryString, Map<String, Object> filterMap) {
        // Skips the reload when the query is non-empty and unchanged and the filters print the
        // same. An empty query always reloads.
        if (!TextUtils.isEmpty(this.queryString) && this.queryString.equals(queryString)
                && null != filterMap && this.filterMap.toString().equals(filterMap.toString())) {
            return;
        }
        this.queryString = queryString;
        // A null filter becomes an empty map so later putAll and toString calls have a map to work
        // on.
        if (null == filterMap) {
            this.filterMap = new HashMap<>();
        } else {
            // The caller's map object is stored, so the clear in switchTab empties that same
            // object.
            this.filterMap = filterMap;
        }

        // While hidden, the reload waits until the fragment becomes visible.
        if (getUserVisibleHint()) {
            getData(true);
        } else {
            needRefresh = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The binding check keeps the reload from running before the view exists.
        if (isVisibleToUser && needRefresh && null != binding) {
            getData(true);
        }
    }

    /**
     * @param position  列表有数据才有位置
     */
    @Override
    public void updateItemData(boolean isSuccess, int position, Object recommendData) {
        // For the TYPE_ALL tab with excudeItemId set, position -1 stores the result as the pinned
        // item. Otherwise the result replaces the row at that position and only that row is
        // redrawn.
        if (isSuccess && null != recommendData) {
            RecommendModel recommendModel = (RecommendModel) recommendData;
            if (null != itemAdapter) {
                if (type == ItemType.TYPE_ALL.getTabType()
                        && !TextUtils.isEmpty(excudeItemId) && position == -1) {
                    //全部商品置TOP
                    topRecommendModel = recommendModel;
                } else {
                    // The position must be a valid index into the adapter's current data.
                    itemAdapter.getDataList().get(position).toSetNewData(recommendModel);
                    itemAdapter.notifyItemChanged(position);
                }
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        onLoadMore();
    }
}
