/*
 * Shows one tab of the forum feed as a paged list. The presenter loads each page by the cursor
 * next and hands the result back through getData(boolean, Object), which clears the list, appends
 * to it, ends paging or shows the empty or error view. pageIndex only tells the first page from
 * later ones, and isLoadingMore stops load-more from the refresh layout and from the adapter's
 * preload from overlapping. Visible video is checked half a second after the tab becomes visible
 * or a first page arrives. Logged-in users may also get a recommended-users dialog, and login or
 * logout reloads the feed from the top.
 */
package com.torbenia.wwdz.article.fragment;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager;
import com.torbenia.wwdz.article.adapter.ForumAdapter;
import com.torbenia.wwdz.article.contact.ForumChildContact;
import com.torbenia.wwdz.article.databinding.ArticleFragmentForumChildBinding;
import com.torbenia.wwdz.article.dialog.ArticleForYouRecommendDialog;
import com.torbenia.wwdz.article.util.VideoPlayRecyclerUtils;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.base.BaseFragment;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.dialog.WwdzBaseDialog;
import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.model.FloatModel;
import com.torbenia.wwdz.common.model.ForYouRecommendModel;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.utils.NetErrorUtil;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.common.view.RVEmptyView;
import com.torbenia.wwdz.common.view.foryorrecommend.ForYouCommendHelper;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/article/fragment/communicationChild")
public class ForumChildFragment extends BaseFragment<ForumChildContact.Present, ArticleFragmentForumChildBinding> implements ForumChildContact.IView, OnLoadMoreListener {

    private static final String TAG = "ForumFollowFragment";
    /**
     * 1 means the next result replaces the list; any higher value means it is appended.
     */
    public int pageIndex = 1;
    /**
     * Paging cursor from the last response; reset to "" whenever a first page is requested.
     */
    public String next;
    @Autowired
    public String tabType = "";
    @Autowired
    public String detailId = "";
    @Autowired
    public boolean showInterestDialog = false;
    @Autowired
    public AccountService accountService;

    private ForumAdapter mForumAdapter;
    private VideoPlayRecyclerUtils videoPlayRecyclerUtils;
    /**
     * Whether a first page starts video checking; login and logout events clear it, and
     * onChildRefresh sets it from the caller.
     */
    private boolean isLoadVideo = true;
    /**
     * Set by loadMore and cleared by every result, so only one load-more request is in flight.
     */
    private boolean isLoadingMore = false;

    @Override
    public void initData() {
        // The feed is requested first; the recommendation dialog is only asked for when the
        // arguments request it.
        getData();
        if (showInterestDialog) {
            startForYouRecommend();
        }
        LogUtils.e(TAG + "showInterestDialog:" + showInterestDialog);
    }

    @Override
    public void initView() {
        // Views are wired only while the fragment is enabled, but the loading state is shown in
        // either case.
        if (isFragmentEnable()) {
            getP().setDetailId(detailId);
            getP().setTabType(tabType);
            binding.viewChildRefresh.setOnLoadMoreListener(this);
            videoPlayRecyclerUtils = new VideoPlayRecyclerUtils(getLifecycle(), binding.rvFollow);
            mForumAdapter = new ForumAdapter(this);
            mForumAdapter.setVideoPlayRecyclerUtils(videoPlayRecyclerUtils);
            binding.rvFollow.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
            binding.rvFollow.setAdapter(mForumAdapter);
            getLifecycle().addObserver(mForumAdapter);
            // The adapter's preload hook shares loadMore and its in-flight guard with the refresh
            // layout.
            mForumAdapter.setOnPreload(() -> {
                preloadMore();
            });

            binding.rvFollow.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Scroll state changes are forwarded so the adapter can react to scrolling.
                    mForumAdapter.onScrollStateChanged(newState);
                }
            });
            binding.viewTop.attachRecyclerView(binding.rvFollow);
            // The list's to-top control also scrolls the parent fragment to top.
            binding.viewTop.setOnListTopInterface(this::scrollParentToTop);
        }
        showPageState(PageState.loading());
    }

    public void startForYouRecommend() {
        // Only logged-in users get recommendations; a null dialog and empty code ask for the first
        // batch.
        if (isLogin()) {
            getForYouRecommend(null, "");
        }
    }

    /**
     * Asks for a batch of recommended users after code. The first batch opens the dialog when
     * users come back; "换一批" in the dialog asks for the next one and shows it there.
     */
    private void getForYouRecommend(ArticleForYouRecommendDialog dialog, String code) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(code)) {
            map.put("code", code);
        }
        // Each batch asks for six users from the main-page entrance; the code is omitted for the
        // first batch.
        map.put("pageSize", 6);
        map.put("entranceType", ForYouCommendHelper.EForYouType.PAGE_MAIN.getPageType());
        ForYouCommendHelper.getForYouCommendData(map, new ForYouCommendHelper.IForYouCallback() {
            @Override
            public void onSuccess(ForYouRecommendModel forYouRecommendModel) {
                // A later batch reuses the open dialog and only replaces its code and model.
                ArticleForYouRecommendDialog forYouDialog = dialog != null ? dialog : new ArticleForYouRecommendDialog();
                forYouDialog.setCode(forYouRecommendModel.getCode());
                forYouDialog.setRecommendModel(forYouRecommendModel);
                if (dialog == null && isFragmentEnable() && WwdzCommonUtils.isNotEmpty(forYouRecommendModel.getUsers())) {
                    // The dialog passes back the code to use for the next batch.
                    forYouDialog.setOnForYouDialog(next -> getForYouRecommend(forYouDialog, next));
                    // The community tab asks the same user to pick channels at the same time, and a
                    // dialog shown within WwdzBaseDialog.INTERVAL of another one is dropped.
                    AppUtil.get().getMainHandler().postDelayed(() -> forYouDialog.show(getActivity()), WwdzBaseDialog.INTERVAL);
                }
            }

            @Override
            public void onError(String message) {
                // A failed request only shows the message; no dialog is opened.
                ToastUtil.showToast(message);
            }
        });
    }

    @Override
    public void onChildRefresh(String tabType, String detailId, boolean isLoadVideo) {
        this.isLoadVideo = isLoadVideo;
        pageIndex = 1;
        getP().setTabType(tabType);
        getP().setDetailId(detailId);
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the load-more listener after the base class teardown.
        binding.viewChildRefresh.setOnLoadMoreListener(null);
    }

    @Override
    public void onFloatData(boolean success, List<FloatModel> floatList) {
        if (success && WwdzCommonUtils.isNotEmpty(floatList)) {
            binding.viewFloat.setFloatData(floatList, accountService.isLogin(), "");
            binding.viewFloat.attachRecyclerView(binding.rvFollow);
            if (accountService.isLogin()) {
                binding.viewFloat.setVisibility(View.VISIBLE);
            } else {
                binding.viewFloat.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadMore();
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        int code = event.getCode();
        if (code == EventCodes.LOGIN_SUCCESS_CODE || code == EventCodes.LOGOUT_SUCCESS_CODE) {
            isLoadVideo = false;
            onEventRefreshData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        setCusUserVisible(isVisibleToUser);
        LogUtils.e("ForumAdapter --- > setUserVisibleHint:" + isVisibleToUser);
        checkVideo(isVisibleToUser, false);
    }

    /**
     * Waits 500 ms before checking visible videos; does nothing before initView has created the
     * video helper.
     */
    private void checkVideo(boolean isVisible, boolean isFirstPlay) {
        if (isVisible && videoPlayRecyclerUtils != null) {
            AppUtil.get().getMainHandler().postDelayed(() -> refreshVisibleVideo(isFirstPlay), 500);
        }
    }

    /**
     * Only updates the adapter's visibility; unlike setUserVisibleHint, no video check is
     * scheduled.
     */
    public void setChildUserVisibleHint(boolean isVisibleToUser) {
        setCusUserVisible(isVisibleToUser);
        LogUtils.d(TAG + ";onHiddenChanged():" + isVisibleToUser);
    }

    private void preloadMore() {
        LogUtils.e(TAG + " ---- > 预加载咯");
        loadMore();
    }

    private void onEventRefreshData() {
        pageIndex = 1;
        binding.rvFollow.scrollToPosition(0);
        getData();
    }

    private void refreshVisibleVideo(boolean isFirstPlay) {
        videoPlayRecyclerUtils.checkVisibleVideo(binding.rvFollow, isFirstPlay);
    }

    private void scrollParentToTop() {
        // The parent must be a ForumHomeFragment, since it is cast without a check.
        if (getParentFragment() != null) {
            ((ForumHomeFragment) getParentFragment()).toTop();
        }
    }

    private void setCusUserVisible(boolean isVisible) {
        if (mForumAdapter != null) {
            mForumAdapter.setVisibleToUser(isVisible);
        }
    }

    /**
     * 加载空数据页
     */
    private void loadEmpty() {
        // Does nothing before initView creates the adapter; otherwise it empties the list and
        // shows an empty view 90 dp from the top.
        if (mForumAdapter != null) {
            mForumAdapter.cleanData();
            RVEmptyView emptyView = new RVEmptyView(getActivity());
            emptyView.setContentGravity(Gravity.CENTER_HORIZONTAL);
            emptyView.setContentTopPadding(SizeUtils.dp2px(90.0F));
            mForumAdapter.setEmptyView(emptyView);
        }
    }

    private void getData() {
        // A first page resets the cursor and also requests the float window data.
        if (pageIndex == 1) {
            next = "";
            getP().getFloatWindowData();
        }
        getP().getData(next);
    }

    private void loadMore() {
        // A second call while a request is pending is dropped; otherwise pageIndex goes from 1 to
        // 2, for example, so the result is appended.
        if (isLoadingMore) {
            return;
        }
        isLoadingMore = true;
        pageIndex++;
        getData();
    }

    @Override
    public void getData(boolean success, Object data) {
        // Any result, success or failure, frees the load-more guard.
        isLoadingMore = false;
        // A first page clears the list and re-enables load-more; a later page only ends the
        // load-more spinner.
        if (pageIndex == 1) {
            mForumAdapter.cleanData();
            binding.viewChildRefresh.resetNoMoreData();
        } else {
            binding.viewChildRefresh.finishLoadMore();
        }
        if (success) {
            if (data != null) {
                BaseListData listData = (BaseListData) data;
                // The cursor is taken before the list is checked, so an empty page still updates
                // it.
                next = listData.getNext();
                if (!WwdzCommonUtils.isEmpty(listData.getDataList())) {
                    mForumAdapter.addData(listData.getDataList());
                    if (pageIndex == 1) {
                        if (isLoadVideo) {
                            checkVideo(true, true);
                        }
                    }

                    // An end flag stops further load-more after this page is shown.
                    if (listData.isEnd()) {
                        finishLoadMoreWithNoMoreData();
                    }
                } else {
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
        } else if (data != null && pageIndex == 1) {
            showPageState(PageState.customEmptyViewData(setExceptionView(NetErrorUtil.getErrorMessage((WwdzNetResponse) data), view -> {
                onRetryClicked(view);
            })));
        }
    }

    private void finishLoadMoreWithNoMoreData() {
        binding.viewChildRefresh.finishLoadMoreWithNoMoreData();
    }

    /**
     * Retry repeats the request with the current pageIndex and cursor.
     */
    private void onRetryClicked(View view) {
        getData();
    }

    private boolean isLogin() {
        // False when no account service was injected.
        return accountService != null && accountService.isLogin();
    }
}
