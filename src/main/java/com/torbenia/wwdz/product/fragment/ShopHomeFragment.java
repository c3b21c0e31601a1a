/*
 * Runs a shop's home screen: a collapsing header with shop data, a tabbed pager of child pages, a
 * search box, a filter drawer and a bottom bar. initView wires the listeners, and initData gives
 * the arguments to the presenter, builds the pages and asks for the header and filter data. The
 * presenter answers through onShopHomeData and getSearchFilter. Search text and filter maps go to
 * each child page that implements TabRecommendChildContact.IView. The shared fields type and
 * queryString carry the selected page and the trimmed search text between these paths. isDarkFont
 * keeps the status bar font in step with the header's collapse state.
 */
package com.torbenia.wwdz.product.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.base.BaseFragment;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.model.OrderByType;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.SocialBusinessService;
import com.torbenia.wwdz.common.utils.AlphaUtil;
import com.torbenia.wwdz.common.utils.SearchUtil;
import com.torbenia.wwdz.common.utils.UIUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.contact.TabRecommendChildContact;
import com.torbenia.wwdz.product.contact.TabRecommendContact;
import com.torbenia.wwdz.product.databinding.ProductFragmentRecommendBinding;
import com.torbenia.wwdz.product.model.ShopHomeModel;
import com.torbenia.wwdz.product.model.filter.SearchFilterCallback;
import com.torbenia.wwdz.product.model.filter.SearchFilterModel;
import com.torbenia.wwdz.product.view.SearchFilterView;
import com.torbenia.wwdz.product.view.ShopHomeBottomView;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

import java.util.ArrayList;
import java.util.Map;

@Route(path = "/product/fragment/recommend")
public class ShopHomeFragment extends BaseFragment<TabRecommendContact.Present, ProductFragmentRecommendBinding>
        implements TabRecommendContact.IView, TextView.OnEditorActionListener, OnRefreshListener, SearchFilterView.OnSearchInterface, SearchFilterCallback {
    public static final String TAG = ShopHomeFragment.class.getSimpleName();

    /**
     * When this is null or empty, the title's back button is hidden. The value is passed unchanged
     * to the shop, filter and share requests.
     */
    @Autowired
    public String shopId;

    @Autowired
    public String excudeItemId;

    @Autowired
    public String shopName;

    @Autowired
    public SocialBusinessService socialBusinessService;

    // 沉浸式头部
    private boolean isDarkFont = false;
    /**
     * Created in initView. setUserVisibleHint checks it for null because visibility can change
     * before the view is built.
     */
    private ImmersionBar immersionBar;
    /**
     * Holds the last collapse fraction that was applied, from 0 (expanded) to 1 (fully collapsed).
     * Offsets that differ from it by less than 0.001 are ignored.
     */
    private float lastOffsetRate = 0.0f;

    /**
     * Index of the page that receives filter results. It is read from the pager in initTabPage and
     * getFilterData, and onFilter can set it.
     */
    private int type;
    /**
     * Trimmed search text. Only getQueryString writes it, and it is sent to the child pages.
     */
    private String queryString = "";

    @Override
    public void initView() {
        //沉浸式头部
        immersionBar = ImmersionBar.with(this);

        binding.ttbvTitle.showBackBtn(!TextUtils.isEmpty(shopId));
        binding.ttbvTitle.setTitleColor(Color.parseColor("#ffffff"));
        binding.ttbvTitle.setTitleHeight(UIUtil.APP_TITLE_HEIGHT);
        binding.ctlTitle.setMinimumHeight(UIUtil.APP_TITLE_BAR_HEIGHT);

        binding.wrlRefresh.setOnRefreshListener(this);

        binding.sfvFilter.setOnSearchInterface(this);

        //禁用筛选按钮侧滑菜单
        binding.cdlLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The drawer is locked closed, so only openFilter opens it. Pull-to-refresh is disabled
        // while the drawer is open and enabled again on close, whatever the header offset is.
        binding.cdlLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                binding.wrlRefresh.setEnabled(false);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                binding.wrlRefresh.setEnabled(true);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        binding.csvSearch.setOnEditorActionListener(this);

        // Each header offset change updates pull-to-refresh and the title's colours, back icon and
        // status bar font.
        binding.ablHeader.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> onAppBarOffsetChanged(appBarLayout, verticalOffset));

        // 底部栏回调
        binding.shbvBottom.setOnShopHomeBottomInterface(new ShopHomeBottomView.OnShopHomeBottomInterface() {
            @Override
            public void goHome() {
                Bundle bundle = new Bundle();
                // The main screen receives the index as the string "0", not as an int.
                bundle.putString("index", "0");
                RouterUtil.get().navigation("/app/activity/main", bundle);
            }

            @Override
            public void goShare() {
                shareShop();
            }
        });

        binding.cvpPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Each page switch asks for the filter options of the newly selected page.
            @Override
            public void onPageSelected(int position) {
                //分页，筛选条件切换
                getFilterData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //关注按钮
        binding.thbvHeadBg.setOnFollowStateInterface(() -> onFollowStateChanged());
    }

    @Override
    public void initData() {
        // The bundle is handed over first, then the pages are built, then the header and filter
        // requests run for the page selected at that moment.
        getP().setBundle(getArguments());

        initTabPage();

        getShopHeadData();

        getFilterData();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled, and only while the box is clickable. Returning false
        // for other actions leaves them to the editor's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && binding.csvSearch.isClickable()) {
            //搜索事件
            toSearchNow();
            //表示事件已经处理过了
            return true;
        }
        return false;
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // Login and logout events trigger a full refresh, but only while this fragment's
        // user-visible hint is true. The refresh is posted through the main handler instead of
        // running inline.
        if (getUserVisibleHint()) {
            int code = event.getCode();
            if (code == EventCodes.LOGIN_SUCCESS_CODE ||
                    code == EventCodes.LOGOUT_SUCCESS_CODE) {
                AppUtil.get().getMainHandler().post(() -> refreshFromEvent());
            }
        }
    }

    private void refreshFromEvent() {
        refresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refresh();
    }

    private void finishRefresh() {
        binding.wrlRefresh.finishRefresh();
    }

    @Override
    public void onFilter(Map<String, Object> map) {
        // This overwrites any orderBy already in the map with the filter ordering.
        map.put("orderBy", OrderByType.TYPE_FILTER.getOrderBy());
        // A type outside the page list leaves the current page selected, and the field takes the
        // selected page.
        if (null != map.get("type")) {
            LogUtils.d("value:" + map.get("type"));
            // With 3 pages, a type of "2" selects page 2. A type of "5" or "-1" keeps the current
            // pager item.
            int requestedType = WwdzCommonUtils.stringToInt(String.valueOf(map.get("type")));
            int position = requestedType < 0 || requestedType >= getP().getFragmentList().size()
                    ? binding.cvpPage.getCurrentItem() : requestedType;
            type = position;
            binding.wtlTab.postSelect(position);
        }
        // When the map has no type, the page chosen earlier (the last value of type) receives the
        // filter.
        Fragment fragment = getP().getFragmentList().get(type);
        if (fragment instanceof TabRecommendChildContact.IView) {
            ((TabRecommendChildContact.IView) fragment).setDataInfo(queryString, map);
        }
        closeFilter();
    }

    @Override
    public void openFilter() {
        binding.cdlLayout.openDrawer(GravityCompat.END);
    }

    @Override
    public void closeFilter() {
        binding.cdlLayout.closeDrawer(GravityCompat.END);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the status bar font that matches the header's current collapse state.
        immersionBar.statusBarDarkFont(isDarkFont);
        immersionBar.init();
    }

    private void initTabPage() {
        getP().initPage(getChildFragmentManager(), binding.wtlTab, binding.cvpPage);
        binding.wtlTab.setOnTabSelectListener(position -> onTabChanged(position));
        // type starts as the pager's current item.
        type = getType();
    }

    private void onTabChanged(int position) {
        // Switching tabs empties the search box and clears the query of every child page.
        clearSearch();
    }

    //获取店铺主页信息
    private void getShopHeadData() {
        // The result comes back asynchronously through onShopHomeData.
        getP().shopHome(getContext(), shopId);
    }

    @Override
    public void onShopHomeData(boolean isSuccess, Object result) {
        // On success result is a ShopHomeModel; on failure it is a WwdzNetResponse. A toast is shown
        // only when the failure carries a non-empty message, and the view is left unchanged.
        ShopHomeModel data = null;
        if (isSuccess) {
            data = (ShopHomeModel) result;
        } else {
            WwdzNetResponse error = (WwdzNetResponse) result;
            if (null != error && !TextUtils.isEmpty(error.getMessage())) {
                WwdzToastUtils.toastShortMessage(getContext(), error.getMessage());
            }
        }
        if (null == data) {
            return;
        }

        String name = data.getShopName();
        // A non-empty shop name becomes the title. Otherwise a fixed fallback title is shown.
        binding.ttbvTitle.setTitleText(TextUtils.isEmpty(name) ? "我关注的品" : name);

        // 设置头部数据
        binding.thbvHeadBg.setHeadData(data);

        // The WeChat count is set only when the shop belongs to someone else.
        if (data.isMyShop()) {
            // 底部分享我的店
            binding.shbvBottom.setShareText("分享我的店");
        } else {
            // 分享店铺
            binding.shbvBottom.setShareText("分享店铺");
            binding.shbvBottom.setWXChartNum(data.getWeChartNum());
        }
        // The bottom bar appears only after shop data has loaded successfully.
        ViewUtil.showHideView(binding.shbvBottom, true);
    }

    /**
     * 搜索逻辑处理
     */
    private String getQueryString() {
        // Updates queryString when the box's text is non-null. It returns the empty string in
        // every case, and clearSearch passes that on to each child.
        if (null != binding.csvSearch.getText()) {
            queryString = binding.csvSearch.getText().toString().trim();
        }
        return "";
    }

    public void clearSearch(){
        // The box is emptied first, so the getQueryString call in the loop resets queryString to
        // "".
        binding.csvSearch.setText("");
        SearchUtil.hideSoftInput(binding.csvSearch);
        ArrayList<Fragment> fragmentList = getP().getFragmentList();
        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment fragment = fragmentList.get(i);
            if (fragment instanceof TabRecommendChildContact.IView) {
                ((TabRecommendChildContact.IView) fragment).clearQueryString(getQueryString());
            }
        }
    }
    /**
     * 真正开始搜索
     */
    private void toSearchNow() {
        // queryString is refreshed first. Each child page then gets it with a null filter map.
        getQueryString();
        ArrayList<Fragment> fragmentList = getP().getFragmentList();
        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment fragment = fragmentList.get(i);
            if (fragment instanceof TabRecommendChildContact.IView) {
                ((TabRecommendChildContact.IView) fragment).setDataInfo(queryString, null);
            }
        }
    }

    private void onFollowStateChanged() {
        //更新数据
        getShopHeadData();
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Offsets are 0 when the header is fully expanded and negative as it collapses, so
        // pull-to-refresh works only at the top.
        binding.wrlRefresh.setEnabled(verticalOffset >= 0);

        //        求偏移量百分比，和最后的缓存的值进行对比
        float offsetRate = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();

        //在差不多的位置，相差的小的话，就直接不做处理
        if (Math.abs(lastOffsetRate - offsetRate) < 0.001) {
            return;
        }
        lastOffsetRate = offsetRate;

        // Only an exact 1 counts as collapsed: dark title, dark back icon and dark status bar
        // font. Any smaller fraction restores the white styling.
        if (offsetRate == 1) {
            binding.ttbvTitle.setTitleColor(Color.parseColor("#2E333B"));
            if (binding.ttbvTitle.getBackVisibility()) {
                binding.ttbvTitle.setBackBtn(R.mipmap.base_back);
            }
            // Checking isDarkFont means the status bar is reinitialised only when the font
            // actually flips, not on every offset change.
            if (!isDarkFont) {
                isDarkFont = true;
                immersionBar.statusBarDarkFont(true);
                immersionBar.init();

            }
        } else {
            binding.ttbvTitle.setTitleColor(Color.parseColor("#ffffff"));
            if (binding.ttbvTitle.getBackVisibility()) {
                binding.ttbvTitle.setBackBtn(R.mipmap.base_white_back);
            }
            if (isDarkFont) {
                isDarkFont = false;
                immersionBar.statusBarDarkFont(false);
                immersionBar.init();
            }
        }
        // The white background goes through AlphaUtil.changeAlpha with the collapse fraction, so
        // it follows the scroll position.
        binding.ttbvTitle.setBackgroundColor(AlphaUtil.changeAlpha(
                getResources().getColor(R.color.base_white), offsetRate));
    }

    private void getFilterData() {
        // type is reset to the current page before the request, so the filter options match the
        // page that is shown.
        type = getType();
        getP().getSearchFilter(getContext(), shopId, type);
    }

    private int getType() {
        return binding.cvpPage.getCurrentItem();
    }

    @Override
    public void getSearchFilter(boolean isSuccess, Object responses) {
        SearchFilterModel data = null;
        // On failure or a null response, null is passed to the filter view.
        if (isSuccess && null != responses) {
            data = (SearchFilterModel) responses;
        }
        binding.sfvFilter.getData(data);
    }

    //刷新
    private void refresh() {
        // The spinner stops at once, before the reloads. Then the header, the filter options and
        // the search with the current text all run again.
        finishRefresh();
        getShopHeadData();
        getFilterData();
        toSearchNow();
    }

    private void shareShop() {
        // The share call passes an empty string as its third argument.
        socialBusinessService.shareShopMiniProgram(getContext(), shopId, "");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reapplies the status bar font whenever the fragment becomes visible, once immersionBar
        // exists.
        if (isVisibleToUser && null != immersionBar) {
            immersionBar.statusBarDarkFont(isDarkFont);
            immersionBar.init();
        }
    }

}
