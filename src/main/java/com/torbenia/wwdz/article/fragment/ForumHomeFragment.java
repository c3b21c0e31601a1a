/*
 * Builds the community home screen from two requests: the head resource grid and the user's
 * channel list. onTabData filters the channel answer. initTab then rebuilds the channels, a
 * parallel list of pages that the pager adapter fills lazily, and the tab header wired back to the
 * pager. channels and fragments share indexes and must be rebuilt together, because isFollow,
 * setFollowNum and onRefresh all look pages up by position. The follow channel's unread count is
 * fetched after each channel load and on refresh, and cleared when its page opens. A drag in the
 * tab header reorders the channels, saves the order and rebuilds the pages.
 */
package com.torbenia.wwdz.article.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.databinding.ArticleFragmentForumHomeBinding;
import com.torbenia.wwdz.article.dialog.TabListDialog;
import com.torbenia.wwdz.article.model.ForumHomeResourceModel;
import com.torbenia.wwdz.article.service.IForumService;
import com.torbenia.wwdz.common.base.BaseFragment;
import com.torbenia.wwdz.common.base.CommonFragmentStatePagerAdapter;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.constant.RoutePaths;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.model.UserTabModel;
import com.torbenia.wwdz.common.mvp.BaseContact;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.service.ServiceUtil;
import com.torbenia.wwdz.common.view.tab.TabData;
import com.torbenia.wwdz.common.view.tab.TabHeaderView;
import com.torbenia.wwdz.common.view.tab.TabLineIndicator;
import com.torbenia.wwdz.common.view.tab.TabView;
import com.torbenia.wwdz.common.view.tab.WTablayout;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 社区首页 (main tab 0): the head resource grid, the search entry and one page per channel. A
 * channel of tabType "follow" is the follow feed; every other channel is a recommend feed of its
 * detailId and tabType. Pull-to-refresh reloads the head and the visible channel.
 */
@Route(path = "/article/fragment/index")
public class ForumHomeFragment extends BaseFragment<BaseContact.Present, ArticleFragmentForumHomeBinding>
        implements BaseContact.IView, OnRefreshListener {
    /**
     * Fetched in initView and read by isLogin; a null service counts as logged out.
     */
    private AccountService accountService;
    /**
     * Channels in page order, as shown. The user's chosen channels, defaults always included.
     */
    private final List<UserTabModel.UserTabList> channels = new ArrayList<>();
    /**
     * Same size and order as channels. An entry stays null until the adapter has created that
     * page, so onRefresh only reaches pages already built.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Replaced on every initTab; the old adapter is destroyed first.
     */
    private CommonFragmentStatePagerAdapter viewPagerAdapter;
    /**
     * The last channel answer. It feeds the choose dialog, the interest-dialog flag of the first
     * page and the drag switch.
     */
    private UserTabModel userTabModel;

    @Override
    public void initView() {
        accountService = ServiceUtil.getAccountService();
        binding.wrlRefresh.setOnRefreshListener(this);
        binding.viewGuide.getRoot().setVisibility(View.GONE);
        binding.viewHeadSearch.llHomeSearch.setOnClickListener(v -> RouterUtil.get().navigation(RoutePaths.SEARCH_ACTIVITY_PAGE));
        binding.viewPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Opening the follow feed reads its unread posts, so its count goes away.
                if (isFollow(position)) {
                    setFollowNum(0);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The two requests update separate parts of the screen, so their answers may arrive in
        // either order.
        getHomeResource();
        getTabData();
    }

    private boolean isLogin() {
        return accountService != null && accountService.isLogin();
    }

    private boolean isFollow(int position) {
        // The bounds check makes a position outside the current channels read as not follow
        // instead of throwing.
        return position >= 0 && position < channels.size() && "follow".equals(channels.get(position).getTabType());
    }

    private void getHomeResource() {
        WwdzServiceManager.getInstance().create(IForumService.class)
                .getHomeResource()
                .subscribe(new WwdzObserver<WwdzNetResponse<ForumHomeResourceModel>>(null) {
                    @Override
                    public void onFailure(WwdzNetErrorType type, WwdzNetResponse<ForumHomeResourceModel> errorBean) {
                    }

                    @Override
                    public void onSuccess(@NonNull WwdzNetResponse<ForumHomeResourceModel> response) {
                        ForumHomeResourceModel model = response.getData();
                        // binding is checked because the answer can arrive after the view is gone.
                        // An empty grid list leaves the previous grid shown.
                        if (binding != null && model != null && WwdzCommonUtils.isNotEmpty(model.getDiamondPositions())) {
                            binding.viewHead.setTopResourceList(model.getDiamondPositions());
                        }
                    }
                });
    }

    private void getTabData() {
        // Sends an empty parameter map. A failed call keeps the current channels and pages.
        WwdzServiceManager.getInstance().create(IForumService.class)
                .userTabList(new HashMap<>())
                .subscribe(new WwdzObserver<WwdzNetResponse<UserTabModel>>(null) {
                    @Override
                    public void onFailure(WwdzNetErrorType type, WwdzNetResponse<UserTabModel> errorBean) {
                    }

                    @Override
                    public void onSuccess(@NonNull WwdzNetResponse<UserTabModel> response) {
                        if (binding != null && response.getData() != null) {
                            onTabData(response.getData());
                        }
                    }
                });
    }

    /**
     * Until the user has chosen channels every channel is shown, and a logged-in user is asked to
     * choose them once.
     */
    private void onTabData(UserTabModel model) {
        userTabModel = model;
        List<UserTabModel.UserTabList> list = new ArrayList<>();
        if (model.getHomePageTabs() != null) {
            for (UserTabModel.UserTabList tab : model.getHomePageTabs()) {
                // Example: with hasSelected true and tabs A (default), B (selected) and C
                // (neither), the list is A, B. With hasSelected false all three are kept in server
                // order.
                if (tab.isDefault() || tab.isSelect() || !model.isHasSelected()) {
                    list.add(tab);
                }
            }
        }
        initTab(list);
        // Asked after initTab because setFollowNum writes into the tab views that initTab builds.
        getUnreadNum();
        if (!model.isHasSelected() && model.isCanEdit() && isLogin()) {
            showTabListDialog();
        }
    }

    private void showTabListDialog() {
        TabListDialog dialog = (TabListDialog) RouterUtil.get().getObject(RoutePaths.ARTICLE_DIALOG_TAB_LIST);
        // The dialog gets the whole answer, including channels that are not selected, not the
        // filtered list.
        dialog.setData(userTabModel);
        dialog.setOnSelectDoneInterface(new TabListDialog.OnSelectDoneInterface() {
            @Override
            public void done(boolean isSkip) {
                // A saved choice changes the channels.
                if (!isSkip) {
                    // The channels are fetched again from the server rather than taken from the
                    // dialog.
                    getTabData();
                }
            }

            @Override
            public void close() {
            }
        });
        dialog.show(getContext());
    }

    private void initTab(List<UserTabModel.UserTabList> list) {
        channels.clear();
        channels.addAll(list);
        fragments.clear();
        // One null per channel, so provider can set its page by index without growing the list.
        for (int i = 0; i < channels.size(); i++) {
            fragments.add(null);
        }
        if (viewPagerAdapter != null) {
            viewPagerAdapter.onDestroy();
        }
        // The adapter calls provider lazily for each page, and provider records the page in
        // fragments so onRefresh can reach it.
        viewPagerAdapter = new CommonFragmentStatePagerAdapter(getChildFragmentManager(), new CommonFragmentStatePagerAdapter.FragmentProvider() {
            @Override
            public Fragment provider(int index) {
                UserTabModel.UserTabList tab = channels.get(index);
                Fragment fragment;
                if ("follow".equals(tab.getTabType())) {
                    fragment = (Fragment) RouterUtil.get().getObject(RoutePaths.ARTICLE_FRAGMENT_FOLLOW);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("tabType", tab.getTabType());
                    bundle.putString("detailId", tab.getDetailId());
                    // Only the first page of a user who has not chosen channels gets
                    // showInterestDialog true.
                    bundle.putBoolean("showInterestDialog", index == 0 && userTabModel != null && !userTabModel.isHasSelected());
                    fragment = (Fragment) RouterUtil.get().getObject(RoutePaths.ARTICLE_FRAGMENT_COMMUNICATION_CHILD, bundle);
                }
                fragments.set(index, fragment);
                return fragment;
            }

            @Override
            public int providerCount() {
                return channels.size();
            }

            @Override
            public String providerTitle(int index) {
                return channels.get(index).getDesc();
            }

            @Override
            public boolean needDestroyPage() {
                return true;
            }
        });
        binding.viewPage.setAdapter(viewPagerAdapter);

        List<TabData> tabList = new ArrayList<>();
        for (int i = 0; i < channels.size(); i++) {
            UserTabModel.UserTabList tab = channels.get(i);
            TabData tabData = new TabData();
            // The tab id is the channel's detailId as an int. onChannelSort matches tabs back to
            // channels by this id, and channels mapping to the same id are matched in list order.
            tabData.setId(WwdzCommonUtils.stringToInt(tab.getDetailId()));
            tabData.setText(tab.getDesc());
            // Default channels keep their place; the others can be dragged.
            tabData.setDrag(!tab.isDefault());
            tabData.setSelected(i == 0);
            tabList.add(tabData);
        }
        // Colors and text sizes are applied only when the tab layout exists; the tab list is set
        // either way.
        if (binding.viewTab.getTabLayout() != null) {
            WTablayout.Config config = binding.viewTab.getTabLayout().getConfig();
            config.mSelectTextColor = Color.parseColor("#2E333B");
            config.mUnSelectTextColor = Color.parseColor("#63666C");
            config.mSelectTextSize = 16f;
            config.mTabTextSize = 16f;
            binding.viewTab.setConfig(config);
        }
        binding.viewTab.setTabList(tabList);
        binding.viewTab.setOptAutoDown(true);
        binding.viewTab.toggleOptAnim(false);
        binding.viewTab.setupWithViewPager(binding.viewPage);
        binding.viewTab.setWKIndicator(new TabLineIndicator(getContext(), R.mipmap.base_bottom_new_indicator));
        binding.viewTab.setTabDismissAfterOpen(false);
        binding.viewTab.setDismissAfterSelected(true);
        binding.viewTab.setOptView(R.drawable.article_icon_expand);
        // Dragging is allowed only for a logged-in user whose channels are editable, the same rule
        // that opens the choose dialog.
        binding.viewTab.setDrag(userTabModel != null && userTabModel.isCanEdit() && isLogin());
        binding.viewTab.setTabButtonName("社区频道切换");
        binding.viewTab.setOnTabHeaderViewCallback(new TabHeaderView.OnTabHeaderViewCallback() {
            @Override
            public void onClickOpt(boolean openFlag, ImageView tabImage) {
                // The option icon shows close while the panel is open and expand otherwise; a drag
                // result resets it to expand.
                tabImage.setImageResource(openFlag ? R.drawable.article_icon_close_old : R.drawable.article_icon_expand);
            }

            @Override
            public void onClickTab(int index) {
                binding.viewPage.setCurrentItem(index, true);
            }

            @Override
            public void onDragResult(List<TabData> dataList, ImageView tabImage) {
                tabImage.setImageResource(R.drawable.article_icon_expand);
                onChannelSort(dataList);
            }
        });
    }

    /**
     * Puts the channels in the dragged order, saves the order of the chosen ones and rebuilds the
     * pages.
     */
    private void onChannelSort(List<TabData> dataList) {
        // Each dragged tab takes the first unplaced channel with its id. Example: channels A(1,
        // default), B(2) and C(3) dragged to 1, 3, 2 give sorted A, C, B and labelIds ["3", "2"].
        // Default channels are never sent.
        List<UserTabModel.UserTabList> sorted = new ArrayList<>();
        List<Object> labelIds = new ArrayList<>();
        for (TabData data : dataList) {
            for (UserTabModel.UserTabList tab : channels) {
                if (WwdzCommonUtils.stringToInt(tab.getDetailId()) == data.getId() && !sorted.contains(tab)) {
                    sorted.add(tab);
                    if (!tab.isDefault()) {
                        labelIds.add(tab.getDetailId());
                    }
                    break;
                }
            }
        }
        // If any dragged tab found no channel, nothing is saved or rebuilt.
        if (sorted.size() != channels.size()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("labelIds", labelIds);
        // The pages are rebuilt at once without waiting for the save, and a failed save is neither
        // reported nor undone.
        WwdzServiceManager.getInstance().create(IForumService.class)
                .updateSort(params)
                .subscribe(new WwdzObserver<WwdzNetResponse<Boolean>>(null) {
                    @Override
                    public void onFailure(WwdzNetErrorType type, WwdzNetResponse<Boolean> errorBean) {
                    }

                    @Override
                    public void onSuccess(@NonNull WwdzNetResponse<Boolean> response) {
                    }
                });
        initTab(sorted);
    }

    private void getUnreadNum() {
        // A logged-out user gets no request, and the follow badge keeps what it showed.
        if (!isLogin()) {
            return;
        }
        WwdzServiceManager.getInstance().create(IForumService.class)
                .getUserSocialUnreadInfoV2()
                .subscribe(new WwdzObserver<WwdzNetResponse<Integer>>(null) {
                    @Override
                    public void onFailure(WwdzNetErrorType type, WwdzNetResponse<Integer> errorBean) {
                    }

                    @Override
                    public void onSuccess(@NonNull WwdzNetResponse<Integer> response) {
                        // The count is not shown while the follow page is open, since opening that
                        // page clears it.
                        if (binding != null && response.getData() != null && !isFollow(binding.viewPage.getCurrentItem())) {
                            setFollowNum(response.getData());
                        }
                    }
                });
    }

    private void setFollowNum(int num) {
        // Every follow channel gets the number; a tab whose view does not exist is skipped.
        for (int i = 0; i < channels.size(); i++) {
            TabView tabView = binding.viewTab.getTabView(i);
            if (isFollow(i) && tabView != null) {
                tabView.setNum(num);
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The indicator closes at once; the head and the visible channel reload on their own.
        refreshLayout.finishRefresh();
        getHomeResource();
        getUnreadNum();
        // Only the visible page is asked to reload. A page not yet created (a null entry) or of
        // another type is left alone.
        int position = binding.viewPage.getCurrentItem();
        Fragment fragment = position < fragments.size() ? fragments.get(position) : null;
        if (fragment instanceof ForumChildFragment) {
            UserTabModel.UserTabList tab = channels.get(position);
            ((ForumChildFragment) fragment).onChildRefresh(tab.getTabType(), tab.getDetailId(), true);
        } else if (fragment instanceof ForumNewFollowFragment) {
            ((ForumNewFollowFragment) fragment).onChildRefresh();
        }
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        // Login (2001) and logout (2002) change the user's channels.
        if (eventMessage.getCode() == EventCodes.LOGIN_SUCCESS_CODE || eventMessage.getCode() == EventCodes.LOGOUT_SUCCESS_CODE) {
            getTabData();
        }
    }

    /**
     * 展开头部, called when a channel list scrolls back to its top.
     */
    public void toTop() {
        binding.ablHeader.setExpanded(true);
    }

    public void setSelectPosition(int position) {
        // A position past the page count is ignored, and so is any call before the first channel
        // load has created the adapter.
        if (viewPagerAdapter != null && position < viewPagerAdapter.getCount()) {
            binding.viewPage.setCurrentItem(position);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pager adapter is destroyed with the fragment, as initTab does before replacing it.
        if (viewPagerAdapter != null) {
            viewPagerAdapter.onDestroy();
        }
    }

    @Override
    public String getPageTitle() {
        return "社区首页";
    }
}
