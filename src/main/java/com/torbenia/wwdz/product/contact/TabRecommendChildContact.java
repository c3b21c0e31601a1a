/*
 * Serves a recommended-items list: it builds the sort tabs above the list for the auction and
 * fixed-price item types, fetches list pages, and refreshes single items through the
 * recommendation service. Results go to the view together with a success flag. Countdown timers
 * are synced for each loaded page before the view receives it. Tab labels come from string
 * resources via the application context, and initTab picks the filter and price tab styles by
 * comparing each label with those resource strings.
 */
package com.torbenia.wwdz.product.contact;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.common.model.OrderByType;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.common.service.ICallBack;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.common.utils.timer.CountDownTimeUtils;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.model.OrderByTab;
import com.torbenia.wwdz.product.model.RecommendModel;
import com.torbenia.wwdz.product.model.enums.ItemType;
import com.torbenia.wwdz.product.model.filter.SearchFilterCallback;
import com.torbenia.wwdz.product.service.ITabRecommendService;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TabRecommendChildContact {
    private static final String TAG = "TabRecommendChildContact";

    public interface IView extends IBaseView {
        void onRecommendListSuccess(boolean isSuccess, Object data);

        void setDataInfo(String key, Map<String, Object> value);

        void updateItemData(boolean isSuccess, int position, Object data);

        void clearQueryString(String queryText);
    }

    public static class Present extends BasePresent<IView> {
        /**
         * Rebuilt on each initTab call. getTabList hands out this same list, not a copy.
         */
        private final List<OrderByTab> tabList = new ArrayList<>();

        /**
         * Uses the application context, so it works without an attached view and returns the label
         * for the current locale.
         */
        public String getOrderTabText(int id) {
            return AppUtil.get().getApplication().getString(id);
        }

        public void getRecommendListData(Context context, Map<String, Object> map) {
            // The caller's map is changed in place. When type is the string "0" or the integer 0,
            // orderBy is overwritten with the filter ordering, and pageSize is always set to 20.
            if (map.get("type") != null) {
                LogUtils.d("value:" + map.get("type"));
                Object valueObj = map.get("type");
                if(valueObj != null && (valueObj.equals("0") || valueObj.equals(0))) {
                    map.put("orderBy", OrderByType.TYPE_FILTER.getOrderBy());
                }
            }
            map.put("pageSize", 20);
            WwdzServiceManager.getInstance().create(ITabRecommendService.class).searchFollMyItem(map).subscribe(new WwdzObserver<WwdzNetResponse<BaseListData<RecommendModel>>>(context){
                @Override
                public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<BaseListData<RecommendModel>> response) {
                    // On failure the view gets the raw response with the flag false; on success it
                    // gets the list data with true. The view must use the flag to tell the two
                    // payloads apart.
                    if (getV() != null) {
                        getV().showPageState(PageState.content());
                        getV().onRecommendListSuccess(false, response);
                    }
                }

                @Override
                public void onSuccess(WwdzNetResponse<BaseListData<RecommendModel>> dataWwdzNetResponse) {
                    if (getV() != null) {
                        getV().showPageState(PageState.content());
                        // 处理所有倒计时
                        CountDownTimeUtils.get().syncListCountDownTime(dataWwdzNetResponse.getData().getDataList());

                        getV().onRecommendListSuccess(true, dataWwdzNetResponse.getData());
                    }
                }
            });
        }

        public List<OrderByTab> getTabList() {
            return tabList;
        }

        /**
         * Type "all" returns right after clearing tabList, leaving the TabLayout untouched: it is
         * not emptied, hidden, or given the listener. Auction and fixed-price types each get four
         * tabs. Any other type leaves the layout shown but empty.
         */
        public void initTab(Context context, int type, TabLayout tabLayout, @NonNull TabLayout.OnTabSelectedListener onTabSelectedListener) {
            tabList.clear();
            if (type == ItemType.TYPE_ALL.getTabType()) {
                return;
            } else if (type == ItemType.TYPE_AUCTION.getTabType()) {
                tabList.add(new OrderByTab(getOrderTabText(R.string.product_text_comprehensive_ranking), OrderByType.TYPE_COMPREHENSIVE_RANKING.getOrderBy()));
                tabList.add(new OrderByTab(getOrderTabText(R.string.product_text_latest_auction), OrderByType.TYPE_LATEST_AUCTION.getOrderBy()));
                tabList.add(new OrderByTab(getOrderTabText(R.string.product_text_will_be_cut_off), OrderByType.TYPE_WILL_BE_CUT_OFF.getOrderBy()));
                tabList.add(new OrderByTab(getOrderTabText(R.string.product_text_filter), OrderByType.TYPE_FILTER.getOrderBy()));

            } else if (type == ItemType.TYPE_BUY.getTabType()) {
                tabList.add(new OrderByTab(getOrderTabText(R.string.product_text_comprehensive_ranking), OrderByType.TYPE_BUY_COMPREHENSIVE_RANKING.getOrderBy()));
                tabList.add(new OrderByTab(getOrderTabText(R.string.product_text_new_arrival), OrderByType.TYPE_NEW_ARRIVAL.getOrderBy()));
                tabList.add(new OrderByTab(getOrderTabText(R.string.product_text_price), OrderByType.TYPE_PRICE_UP.getOrderBy()));
                tabList.add(new OrderByTab(getOrderTabText(R.string.product_text_filter), OrderByType.TYPE_FILTER.getOrderBy()));
            }
            ViewUtil.showHideView(tabLayout, type != ItemType.TYPE_ALL.getTabType());
            tabLayout.removeAllTabs();
            // Passing resource id 0 removes the selection indicator drawable.
            tabLayout.setSelectedTabIndicator(0);
            for (int i = 0; i < tabList.size(); i++) {
                OrderByTab orderByTab = tabList.get(i);
                TabLayout.Tab tab = tabLayout.newTab();
                View tabView = LayoutInflater.from(context).inflate(R.layout.product_recommend_view_custom_tab, null);
                TextView tvText = tabView.findViewById(R.id.custom_tab_text_tv);
                // Tabs are matched by label text, so the filter and price tabs are found only
                // while their labels equal those resource strings. Every other tab is left with no
                // icon and no icon padding.
                if (orderByTab.getText().equals(getOrderTabText(R.string.product_text_filter))) {
                    setFilterState(tvText, R.drawable.base_icon_filter);
                } else if (orderByTab.getText().equals(getOrderTabText(R.string.product_text_price))) {
                    setPriceState(tvText, R.drawable.product_icon_price_default);
                } else {
                    tvText.setCompoundDrawables(null, null, null, null);
                    tvText.setCompoundDrawablePadding(0);
                }
                tvText.setText(orderByTab.getText());
                tab.setCustomView(tabView);
                tabLayout.addTab(tab);
            }
            tabLayout.addOnTabSelectedListener(onTabSelectedListener);
            // Fixed mode shares the layout's width among all the tabs.
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }

        /**
         * Fragments that don't implement the filter callback are silently ignored.
         */
        public void openFilter(Fragment fragment) {
            if (fragment instanceof SearchFilterCallback) {
                ((SearchFilterCallback) fragment).openFilter();
            }
        }

        /**
         * setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
         * to its minimum size first. The icon sits on the left with a 4dp gap, 17dp side padding
         * and 8dp top and bottom padding. Calling it again with another id swaps the icon.
         */
        public void setFilterState(TextView tvText, int id) {
            Drawable drawable = AppUtil.get().getApplication().getDrawable(id);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvText.setCompoundDrawables(drawable, null, null, null);
            tvText.setCompoundDrawablePadding(SizeUtils.dp2px(4.0F));
            tvText.setPadding(SizeUtils.dp2px(17.0F), SizeUtils.dp2px(8.0F), SizeUtils.dp2px(17.0F), SizeUtils.dp2px(8.0F));
        }

        /**
         * Same as setFilterState but with the icon on the right, a 2dp gap and 18dp side padding.
         */
        public void setPriceState(TextView tvText, int id) {
            Drawable drawable = AppUtil.get().getApplication().getDrawable(id);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvText.setCompoundDrawables(null, null, drawable, null);
            tvText.setCompoundDrawablePadding(SizeUtils.dp2px(2.0F));
            tvText.setPadding(SizeUtils.dp2px(18.0F), SizeUtils.dp2px(8.0F), SizeUtils.dp2px(18.0F), SizeUtils.dp2px(8.0F));
        }

        /**
         * Reloads the single item at position so the view can replace that row. The callback's
         * onSuccess runs on both outcomes: it gets the item model on success and null on failure.
         * On failure the view is told only if a response object exists.
         */
        public void updateItemData(Context context, int position, Map<String, Object> map, ICallBack iCallBack) {
            WwdzServiceManager.getInstance().create(ITabRecommendService.class).queryFollMyItemByItemId(map).subscribe(new WwdzObserver<WwdzNetResponse<RecommendModel>>(context){
                @Override
                public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<RecommendModel> response) {
                    if(getV() != null) {
                        if (response != null) {
                            getV().updateItemData(false, position, response);
                        }
                    }
                    if (iCallBack != null) {
                        iCallBack.onSuccess(null);
                    }
                }

                @Override
                public void onSuccess(WwdzNetResponse<RecommendModel> dataWwdzNetResponse) {
                    if (getV() != null) {
                        getV().updateItemData(true, position, dataWwdzNetResponse.getData());
                    }
                    if (iCallBack != null) {
                        iCallBack.onSuccess(dataWwdzNetResponse.getData());
                    }
                }
            });
        }
    }

}
