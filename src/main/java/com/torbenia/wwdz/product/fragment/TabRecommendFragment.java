/*
 * Drives a shop page with a collapsing header, a tab strip over child fragments in a pager, a
 * search box and a side filter drawer. initData has the presenter build the pages, load the shop
 * header and the filter options for the current page, and schedule a user-info refresh. Results
 * come back through onShopHomeData and getSearchFilter. Search text and filter maps are pushed
 * into the child fragments that implement TabRecommendChildContact.IView, taken from the
 * presenter's fragment list by page position. Header scrolling drives the title colors, the title
 * background and whether pull-to-refresh is allowed.
 */
package com.torbenia.wwdz.product.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.base.BaseFragment;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.service.SocialBusinessService;
import com.torbenia.wwdz.common.utils.SearchUtil;
import com.torbenia.wwdz.common.utils.UIUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.contact.TabRecommendChildContact;
import com.torbenia.wwdz.product.contact.TabRecommendContact;
import com.torbenia.wwdz.product.databinding.ProductFragmentRecommendBinding;
import com.torbenia.wwdz.product.model.ShopHomeModel;
import com.torbenia.wwdz.product.model.enums.OrderByType;
import com.torbenia.wwdz.product.model.filter.SearchFilterCallback;
import com.torbenia.wwdz.product.model.filter.SearchFilterModel;
import com.torbenia.wwdz.product.util.AlphaUtil;
import com.torbenia.wwdz.product.view.SearchFilterView;
import com.torbenia.wwdz.product.view.ShopHomeBottomView;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzThreadUtils;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

/**
 * 商家主页-我关注的品
 */
@Route(path = "/product/fragment/recommend")
public class TabRecommendFragment extends BaseFragment<TabRecommendContact.Present, ProductFragmentRecommendBinding>
        implements TabRecommendContact.IView,
        TextView.OnEditorActionListener, OnRefreshListener, SearchFilterView.OnSearchInterface,
        SearchFilterCallback {

    public static final String TAG = TabRecommendFragment.class.getSimpleName();

    @Autowired
    public SocialBusinessService socialBusinessService;
    @Autowired
    public AccountService accountService;

    /**
     * Injected route arguments: an empty shopId hides the back button, and an empty source hides
     * the bottom bar and sets the title to the fixed label in onShopHomeData.
     */
    @Autowired
    public String shopId;
    @Autowired
    public String shopName;
    @Autowired
    public String source;
    @Autowired
    public String excudeItemId;

    /**
     * Last dark-font flag passed to immersionBar, so updateTitleStyle only calls it when the flag
     * changes, and onResume and setUserVisibleHint can reapply the same value.
     */
    private boolean isDarkFont = false;
    /**
     * Last collapse ratio applied, from 0 with the header fully expanded to 1 with it fully
     * collapsed; used to skip tiny offset changes.
     */
    private float lastOffsetRate = 0;

    private c.h.a.g_2 immersionBar;
    /**
     * Page index that filter requests and filter results target; it is taken from the pager's
     * current item and can be overwritten by onFilter.
     */
    private int type;
    /**
     * Trimmed search text, filled by getQueryString and sent to the child pages.
     */
    private String queryString = "";

    @Override
    public void initData() {
        // The presenter receives the arguments before initTabPage asks it to build the pages.
        getP().setBundle(getArguments());
        initTabPage();
        getShopHeadData();
        getFilterData();
        refreshUserInfo();
    }

    @Override
    public void initView() {
        immersionBar = c.h.a.g_2.g0(this);
        binding.ttbvTitle.showBackBtn(!TextUtils.isEmpty(shopId));
        binding.ttbvTitle.setTitleColor(Color.parseColor("#ffffff"));
        binding.ttbvTitle.setTitleHeight(UIUtil.APP_TITLE_HEIGHT);
        binding.ctlTitle.setMinimumHeight(UIUtil.APP_TITLE_BAR_HEIGHT);
        binding.wrlRefresh.setOnRefreshListener(this);
        binding.sfvFilter.setOnSearchInterface(this);
        // The drawer starts locked closed so a swipe cannot open it; it unlocks once openFilter
        // has opened it, so it can be swiped shut, and it relocks when closed.
        binding.cdlLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        binding.cdlLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                super.onDrawerOpened(drawerView);
                binding.cdlLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                super.onDrawerClosed(drawerView);
                binding.cdlLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        });
        binding.csvSearch.setOnEditorActionListener(this);
        binding.ablHeader.addOnOffsetChangedListener(this::updateTitleStyle);
        binding.shbvBottom.setOnShopHomeBottomInterface(new ShopHomeBottomView.OnShopHomeBottomInterface() {
            @Override
            public void onChart() {
                // Chat and follow taps go to the presenter, chat with this shop's id and follow
                // with the ids and state that the bottom view supplies.
                getP().timGoIM(getContext(), shopId);
            }

            @Override
            public void onFocus(String userId, String customerId, boolean isFocus) {
                getP().goFocusUser(userId, customerId, isFocus);
            }
        });
        binding.rbvShare.setOnClickListener(v -> shareShop());
        // The bottom bar shows only when a source was passed; onShopHomeData checks this
        // visibility before choosing between the share button and the bottom view.
        ViewUtil.showHideView(binding.flBottom, !TextUtils.isEmpty(source));
        binding.cvpPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes between pages.
                binding.wtlTab.postSelect(position);
            }
        });
    }

    /**
     * 初始化tab
     */
    private void initTabPage() {
        getP().initPage(getChildFragmentManager(), binding.wtlTab, binding.cvpPage);
        // Selecting a tab runs clearSearch, which empties the search box and notifies every child
        // page.
        binding.wtlTab.setOnTabSelectListener(position -> clearSearch());
        type = getType();
    }

    /**
     * 获取头部信息
     */
    private void getShopHeadData(){
        getP().shopHome(getContext(), shopId);
    }

    /**
     * 刷新列表
     */
    private void refresh() {
        // The refresh spinner is stopped before the reloads start, not when they finish.
        finishRefresh();
        getShopHeadData();
        getFilterData();
        toSearchNow();
    }

    /**
     * 获取筛选信息
     */
    final void getFilterData() {
        // Reads the current page so the filter options are requested for the visible tab; on page
        // 1 the request is sent with type 1.
        type = getType();
        getP().getSearchFilter(getContext(), shopId, type);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a query, and only while the search view is
        // clickable; returning false leaves other actions to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && binding.csvSearch.isClickable()) {
            toSearchNow();
            return true;
        }
        return false;
    }

    @Override
    public void openFilter() {
        binding.cdlLayout.openDrawer(Gravity.END);
    }

    @Override
    public void onFilter(Map<String, Object> map) {
        // Each filter submission is tagged with the filter sort order before it reaches a child
        // page.
        map.put("orderBy", OrderByType.TYPE_FILTER.getOrderBy());
        if (Objects.nonNull(map.get("type"))) {
            LogUtils.d("value:" + map.get("type"));
            int type = WwdzCommonUtils.stringToInt(String.valueOf(map.get("type")));
            // An out-of-range value falls back to the current page: if cvpPage has 3 children, a
            // value of 5 or -1 both become getCurrentItem().
            if (type < 0 || type >= binding.cvpPage.getChildCount()) {
                type = binding.cvpPage.getCurrentItem();
            }
            this.type = type;
            binding.wtlTab.postSelect(type);
        }
        // Outside the block above, type is the field, not the local. So the fragment is picked by
        // the "type" value (the current page when it names none), or by the page index from the
        // last getFilterData when the map has no "type".
        Fragment fragment = getP().getFragmentList().get(type);
        if (fragment instanceof TabRecommendChildContact.IView) {
            ((TabRecommendChildContact.IView) fragment).setDataInfo(queryString, map);
        }
        closeFilter();
    }

    @Override
    public void closeFilter() {
        binding.cdlLayout.closeDrawer(Gravity.END);
    }

    @Override
    public void getSearchFilter(boolean isOk, Object result) {
        // A failed or empty response still passes null to the filter view, so the view is updated
        // on errors too.
        SearchFilterModel filterModel = null;
        if (isOk && Objects.nonNull(result)) {
            filterModel = (SearchFilterModel) result;
        }
        binding.sfvFilter.getData(filterModel);
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // 仅在可见时处理
        if (getUserVisibleHint()) {
            // Codes 2001 and 2002 trigger a full refresh, posted to the main handler; other codes
            // are left to the base class.
            int code = event.getCode();
            if (code == 2001 || code == 2002) {
                AppUtil.get().getMainHandler().post(() -> {
                    refresh();
                });
            }
        }
    }

    /**
     * 刷新用户信息
     */
    private void refreshUserInfo() {
        // 延迟两秒再刷新
        WwdzThreadUtils.runOnUiThreadDelayed(() -> accountService.refreshUserInfo(), 2000);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check covers calls that arrive before initView has set immersionBar; when the
        // page becomes visible, the current dark-font flag is reapplied.
        if (isVisibleToUser && Objects.nonNull(immersionBar)) {
            immersionBar.Z(isDarkFont);
            immersionBar.C();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // There is no null check here, so immersionBar must have been set by initView before the
        // fragment resumes.
        immersionBar.Z(isDarkFont);
        immersionBar.C();
    }

    private void updateTitleStyle(AppBarLayout appBarLayout, int offset) {
        // 头部未完全展开时禁止下拉刷新
        binding.wrlRefresh.setEnabled(offset >= 0);
        // An offset of -150 with a total scroll range of 300 gives a ratio of 0.5.
        float offsetRate = Math.abs(offset * 1.0f) / appBarLayout.getTotalScrollRange();
        // 只有透明度变化大于0.001，才会刷新Title透明度和状态栏样式
        if (Math.abs(lastOffsetRate - offsetRate) < 0.001) {
            return;
        }
        lastOffsetRate = offsetRate;

        // Only a fully collapsed header, with a ratio of exactly 1, gets the dark title and black
        // back icon; any partial collapse keeps the white style.
        if (offsetRate == 1) {
            // 完全不透明时改为黑色title
            binding.ttbvTitle.setTitleColor(Color.parseColor("#2E333B"));
            if (binding.ttbvTitle.getBackVisibility()) {
                binding.ttbvTitle.setBackBtn(R.drawable.icon_back_black);
            }
            if (!isDarkFont) {
                immersionBar.Z(true);
                immersionBar.C();
                isDarkFont = true;
            }
        } else {
            // 未完全不透明时改为白色title
            binding.ttbvTitle.setTitleColor(Color.parseColor("#ffffff"));
            if (binding.ttbvTitle.getBackVisibility()) {
                binding.ttbvTitle.setBackBtn(R.drawable.icon_back_white);
            }
            if (isDarkFont) {
                immersionBar.Z(false);
                immersionBar.C();
                isDarkFont = false;
            }
        }
        // The base white color and the ratio go to AlphaUtil.changeAlpha, so the title background
        // follows the collapse.
        binding.ttbvTitle.setBackgroundColor(
                AlphaUtil.changeAlpha(getResources().getColor(R.color.base_white), offsetRate));
    }

    private void finishRefresh() {
        binding.wrlRefresh.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refresh();
    }

    /**
     * 获取类型，即当前页面下标
     *
     * @return int
     */
    private int getType() {
        return binding.cvpPage.getCurrentItem();
    }

    public void clearSearch() {
        // The text is cleared and the keyboard hidden before each child page is told.
        binding.csvSearch.setText("");
        SearchUtil.hideSoftInput(binding.csvSearch);
        ArrayList<Fragment> fragmentList = getP().getFragmentList();
        for (int index = 0; index < fragmentList.size(); index++) {
            Fragment fragment = fragmentList.get(index);
            if (fragment instanceof TabRecommendChildContact.IView) {
                ((TabRecommendChildContact.IView) fragment).clearQueryString(getQueryString());
            }
        }
    }

    /**
     * Stores the trimmed search text in queryString; if the text is null, the previous value
     * stays.
     */
    private String getQueryString() {
        if (Objects.nonNull(binding.csvSearch.getText())) {
            queryString = binding.csvSearch.getText().toString().trim();
        }
        return "";
    }

    /**
     * 触发查询
     */
    private void toSearchNow() {
        // Called to update queryString; each child page then receives the same text with a null
        // filter map.
        getQueryString();
        ArrayList<Fragment> fragmentList = getP().getFragmentList();
        for (int index = 0; index < fragmentList.size(); index++) {
            Fragment fragment = fragmentList.get(index);
            if (fragment instanceof TabRecommendChildContact.IView) {
                ((TabRecommendChildContact.IView) fragment).setDataInfo(queryString, null);
            }
        }
    }

    /**
     * 分享
     */
    final void shareShop() {
        // Shares this shop's id through the social service, with both optional arguments null.
        socialBusinessService.shareShopMiniProgram(getContext(), shopId, null, null);
    }

    @Override
    public void onShopHomeData(boolean isOk, Object result) {
        // On success the result is cast to ShopHomeModel; on failure it is read as a
        // WwdzNetResponse, its message is toasted if present, and the null model stops the method.
        ShopHomeModel model = null;
        if (isOk) {
            model = (ShopHomeModel) result;
        } else {
            WwdzNetResponse response = (WwdzNetResponse) result;
            if (Objects.nonNull(response) && !TextUtils.isEmpty(response.getMessage())) {
                WwdzToastUtils.toastShortMessage(getContext(), response.getMessage());
            }
        }
        if (model == null) {
            return;
        }

        String shopName = model.getShopName();
        binding.ttbvTitle.setTitleText(
                TextUtils.isEmpty(source) ? "我关注的品" : shopName);
        binding.thbvHeadBg.setHeadData(source, model);
        // The choice below is made only when initView showed the bottom bar: the owner of the shop
        // sees the share button, and others see the bottom view with the count from getWeChartNum.
        if (View.VISIBLE == binding.flBottom.getVisibility()) {
            if (model.isMyShop()) {
                binding.rbvShare.setVisibility(View.VISIBLE);
                binding.shbvBottom.setVisibility(View.GONE);
            } else {
                binding.rbvShare.setVisibility(View.GONE);
                binding.shbvBottom.setVisibility(View.VISIBLE);
                binding.shbvBottom.setWXChartNum(model.getWeChartNum());
            }
        }
    }
}
