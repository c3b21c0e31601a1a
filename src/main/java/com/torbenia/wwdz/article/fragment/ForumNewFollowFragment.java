/*
 * Shows a paged feed of followed content in a RecyclerView inside a refresh layout, with a head
 * view, a tab view and a "for you" recommendation view used as a list footer. Every reload goes
 * through refreshData, which sets the page index on the Present object from getP() and then calls
 * getAllData. Results come back through setDataList, which clears the list on page 1 and appends
 * on later pages. setDataList then uses addFootView to choose between the recommendation footer,
 * an empty view or neither. Pull-to-refresh, login and logout events, tab changes and the
 * recommendation view's callback restart at page 1; load-more and the adapter's preload callback
 * advance one page.
 */
package com.torbenia.wwdz.article.fragment;

import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.article.adapter.NewFollowAdapter;
import com.torbenia.wwdz.article.contact.ForumNewFollowContact;
import com.torbenia.wwdz.article.databinding.ArticleFragmentNewFollowBinding;
import com.torbenia.wwdz.article.model.FollowTabType;
import com.torbenia.wwdz.article.model.NewFollowModel;
import com.torbenia.wwdz.article.model.RecentlyBrowseModel;
import com.torbenia.wwdz.article.util.VideoPlayRecyclerUtils;
import com.torbenia.wwdz.article.view.NewFollowTabView;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.base.BaseFragment;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.common.view.ListGoTopView;
import com.torbenia.wwdz.common.view.RVEmptyView;
import com.torbenia.wwdz.common.view.foryorrecommend.ForYouCommendHelper;
import com.torbenia.wwdz.common.view.foryorrecommend.ForYouRecommendView;
import com.torbenia.wwdz.common.view.page.PageState;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@Route(path = "/article/fragment/follow")
public class ForumNewFollowFragment extends BaseFragment<ForumNewFollowContact.Present, ArticleFragmentNewFollowBinding>
        implements ForumNewFollowContact.IView, OnRefreshListener, OnLoadMoreListener, ForYouRecommendView.OnAuctionForYouInterface, NewFollowTabView.OnFollowTabResult, ListGoTopView.OnListTopInterface {
    private NewFollowAdapter newFollowAdapter;
    private VideoPlayRecyclerUtils videoPlayRecyclerUtils;
    private ForYouRecommendView forYouRecommendView;
    @Autowired
    public AccountService accountService;
    /**
     * Becomes true the first time setHeadData runs; from then on, each time the fragment becomes
     * visible the head data is requested again.
     */
    private boolean isFirstHead = false;

    /**
     * Returns false when injection left accountService null, so the footer logic treats that case
     * as logged out.
     */
    private boolean isLogin() {
        return accountService != null && accountService.isLogin();
    }

    private void fetchAllData() {
        getP().getAllData();
    }

    private void loadNextPage() {
        refreshData(true);
    }

    private void noMore() {
        binding.wrlNewFollowLoad.finishLoadMoreWithNoMoreData();
    }

    private void scrollToTopAndExpand() {
        binding.viewTop.toTop();
        binding.ablNewFollowHeader.setExpanded(true);
    }

    /**
     * The page index is set before the fetch because setDataList and addFootView read it back to
     * decide between clearing and appending. For example, page 2 becomes 3 for a next-page load,
     * while a reload first takes down the recommendation footer and then resets the index to 1.
     */
    private void refreshData(boolean isLoadNextPage) {
        if (isLoadNextPage) {
            getP().setPageIndex(getP().getPageIndex() + 1);
        } else {
            refreshBottomForYouData();
            getP().setPageIndex(1);
        }
        fetchAllData();
    }

    /**
     * Removes the recommendation footer and, when logged in, asks the view to reload with
     * goSwitch(true). The footer is only added back by addFootView(true) once the list reaches its
     * end.
     */
    public void refreshBottomForYouData() {
        addFootView(false);
        if (isLogin() && forYouRecommendView != null) {
            forYouRecommendView.goSwitch(true);
        }
    }

    private void scrollTop() {
        // Posted to the list's queue, so the scroll and header expansion run after the current
        // call returns, not while setDataList is still changing the adapter.
        binding.cvpNewFollowPage.post(this::scrollToTopAndExpand);
    }

    private void showTabView(boolean isShowTabView) {
        ViewUtil.showHideView(binding.viewNewFollowTab, isShowTabView);
    }

    /**
     * Passes the visibility flag to the adapter; it is skipped while the adapter does not exist
     * yet.
     */
    private void visibleToVideo(boolean isVisible) {
        if (newFollowAdapter != null) {
            newFollowAdapter.setVisibleToUser(isVisible);
        }
    }

    /**
     * With isReset true the list has reached its end. On pages after the first, the footer is
     * removed before it may be added again, so it is not added twice. Example: on page 3, logged
     * in, with recommendation data, the footer is removed and re-added with showHintImage(false).
     * On page 1 while logged out, only an RVEmptyView with 90 dp top padding is set. On page 2
     * while logged out, nothing changes. With isReset false the footer is just removed.
     */
    @Override
    public void addFootView(boolean isReset) {
        if (newFollowAdapter == null) {
            return;
        }

        if (isReset) {
            if (getP().getPageIndex() > 1) {
                newFollowAdapter.removeFooterView(forYouRecommendView);
            }
            if (isLogin() && forYouRecommendView.isShowData()) {
                forYouRecommendView.showHintImage(getP().getPageIndex() == 1);
                newFollowAdapter.addFooterView(forYouRecommendView);
            } else if (getP().getPageIndex() == 1) {
                RVEmptyView rvEmptyView = new RVEmptyView(getActivity());
                rvEmptyView.setContentGravity(Gravity.CENTER_HORIZONTAL);
                rvEmptyView.setContentTopPadding(SizeUtils.dp2px(90.0F));
                newFollowAdapter.setEmptyView(rvEmptyView);
            }
        } else {
            if (forYouRecommendView != null) {
                newFollowAdapter.removeFooterView(forYouRecommendView);
            }
        }
    }

    /**
     * Called from the go-to-top view: it expands the header and marks videos as not visible to the
     * user.
     */
    @Override
    public void goTop() {
        binding.ablNewFollowHeader.setExpanded(true);
        visibleToVideo(false);
    }

    /**
     * The first fetch runs 1000 ms later on the main handler. It calls fetchAllData directly, so
     * the page index is not changed and whatever the Present object starts with is used.
     */
    @Override
    public void initData() {
        AppUtil.get().getMainHandler().postDelayed(this::fetchAllData, 1000L);
    }

    @Override
    public void initView() {
        // The video helper is bound to this fragment's lifecycle and to the list, then handed to
        // the adapter.
        videoPlayRecyclerUtils = new VideoPlayRecyclerUtils(getLifecycle(),binding.cvpNewFollowPage);
        newFollowAdapter = new NewFollowAdapter(this);
        newFollowAdapter.setVideoPlayRecyclerUtils(videoPlayRecyclerUtils);

        binding.cvpNewFollowPage.setHasFixedSize(true);
        binding.cvpNewFollowPage.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.wrlNewFollowLoad.setOnLoadMoreListener(this);
        binding.viewNewFollowTab.setOnFollowTabResult(this);
        // Forwards each scroll state change to the adapter.
        binding.cvpNewFollowPage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                newFollowAdapter.onScrollStateChanged(newState);
            }
        });
        // Registers the adapter as a lifecycle observer so it receives this fragment's lifecycle
        // events.
        getLifecycle().addObserver(newFollowAdapter);
        binding.cvpNewFollowPage.setAdapter(newFollowAdapter);
        // The adapter's preload callback advances one page, the same as a load-more gesture.
        newFollowAdapter.setOnPreload(this::loadNextPage);

        binding.viewTop.attachRecyclerView(binding.cvpNewFollowPage);
        binding.viewTop.setOnListTopInterface(this);
        // The recommendation view needs an Activity. If there is none, the field stays null and
        // the footer branches that check for null skip it.
        if (getActivity() != null) {
            forYouRecommendView = new ForYouRecommendView(getActivity());
            forYouRecommendView.setOnAuctionForYouInterface(this);
            forYouRecommendView.setForYouType(ForYouCommendHelper.EForYouType.PAGE_FOLLOW);
            refreshBottomForYouData();
        }
        // 状态默认是loading
        showPageState(PageState.loading());
    }

    @Override
    public void onChildRefresh() {
        refreshData(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshData(true);
    }

    /**
     * The refresh spinner is closed at once, without waiting for the response, and then page 1 is
     * requested.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        refreshData(false);
    }

    /**
     * Both login and logout reload from page 1, because isLogin decides whether the recommendation
     * footer is switched and shown.
     */
    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        int code = message.getCode();
        if (code == EventCodes.LOGIN_SUCCESS_CODE) {
            refreshData(false);
        } else if (code == EventCodes.LOGOUT_SUCCESS_CODE) {
            refreshData(false);
        }
    }

    /**
     * Finishes the load-more state on later pages, while page 1 resets the no-more flag, clears
     * the adapter, marks videos invisible and scrolls to the top.
     */
    @Override
    public void setDataList(BaseListData<NewFollowModel> data) {
        if (getP().getPageIndex() > 1) {
            binding.wrlNewFollowLoad.finishLoadMore();
        } else {
            binding.wrlNewFollowLoad.resetNoMoreData();
        }
        if (getP().getPageIndex() == 1) {
            if (newFollowAdapter != null) {
                newFollowAdapter.cleanData();
            }
            visibleToVideo(false);
            scrollTop();
        }
        // An empty page ends paging; on page 1 of the TYPE_ALL tab the tab view is also hidden.
        if (data == null || data.getDataList() == null || data.getDataList().size() <= 0) {
            if (getP().getPageIndex() == 1 && getP().getFollowTabType() == FollowTabType.TYPE_ALL) {
                showTabView(false);
            }
            noMore();
            addFootView(true);
        } else {
            if (newFollowAdapter != null) {
                newFollowAdapter.addData(data.getDataList());
                // Paging stops once the adapter's item count reaches the reported total. Example:
                // with a total of 25, after the third page of 10 the count is at least 25, so
                // no-more is set and the end footer is added. With fewer items than the total, the
                // footer is removed.
                if (data.getTotal() <= newFollowAdapter.getItemCount()) {
                    noMore();
                    addFootView(true);
                } else {
                    addFootView(false);
                }
            }
            showTabView(true);
        }
    }

    /**
     * Marks that head data has arrived, which enables the reload in setUserVisibleHint.
     */
    @Override
    public void setHeadData(RecentlyBrowseModel head) {
        isFirstHead = true;
        binding.viewNewFollowHead.setData(head);
    }

    /**
     * Passes the visibility flag to the adapter's videos. When the fragment becomes visible, it
     * re-requests head data if some has arrived before and asks videoPlayRecyclerUtils to re-check
     * the videos in the list.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.visibleToVideo(isVisibleToUser);
        if (isVisibleToUser && isFirstHead) {
            getP().getHeadData();
        }
        if (isVisibleToUser && videoPlayRecyclerUtils != null) {
            videoPlayRecyclerUtils.checkVisibleVideo(binding.cvpNewFollowPage, false);
        }
    }

    @Override
    public void onRefreshAuctionHome() {
        refreshData(false);
    }

    /**
     * The new tab type is stored before the reload, so both the fetch and the TYPE_ALL check in
     * setDataList use it.
     */
    @Override
    public void tabResult(FollowTabType followTabType) {
        getP().setFollowTabType(followTabType);
        refreshData(false);
    }

    @Override
    public String getPageTitle() {
        return "首页关注";
    }
}
