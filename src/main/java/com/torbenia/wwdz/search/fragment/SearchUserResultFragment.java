/*
 * Lists user search results in a vertical list with pull-to-refresh and load-more, and each
 * request goes through the presenter's getSearchFollow. On page 1, getSearchResult clears the
 * list, resets the no-more flag and puts a total row before the users; isEnd stops paging. An
 * empty first page asks the presenter for follow recommendations. getFollowRecommend shows them as
 * a title row followed by the recommended users, or shows a not-found empty view when there are
 * none. An empty later page only stops load-more.
 */
package com.torbenia.wwdz.search.fragment;

import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.base.BaseFragment;
import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.common.view.RVEmptyView;
import com.torbenia.wwdz.search.R;
import com.torbenia.wwdz.search.adapter.SearchUserResultAdapter;
import com.torbenia.wwdz.search.contact.SearchUserResultContact;
import com.torbenia.wwdz.search.databinding.SearchFragmentResultUserBinding;
import com.torbenia.wwdz.search.model.SearchEmptyResultModel;
import com.torbenia.wwdz.search.model.SearchUserResultModel;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/search/fragment/user")
public class SearchUserResultFragment extends BaseFragment<SearchUserResultContact.Present, SearchFragmentResultUserBinding> implements SearchUserResultContact.IView, OnRefreshListener, OnLoadMoreListener {

    private SearchUserResultAdapter searchUserResultAdapter;

    @Override
    public void initData() {


    }

    /**
     * An empty first page falls back to recommendations, while an empty later page only ends
     * paging.
     */
    private void empty(){
        if(getP().getPageIndex() == 1){
            getP().getFollowRecommend();
        }else{
            noMore();
        }
    }

    /**
     * The list is cleared even when the fragment is detached; the empty view is added only when an
     * activity is available.
     */
    private void emptyAll() {
        if (searchUserResultAdapter != null) {
            searchUserResultAdapter.cleanData();
            if(getActivity() != null){
                RVEmptyView rvEmptyView = new RVEmptyView(getActivity());
                rvEmptyView.setContentGravity(Gravity.CENTER_HORIZONTAL);
                rvEmptyView.setContentTopPadding(SizeUtils.dp2px(90));
                rvEmptyView.setText(getString(R.string.search_not_msg));
                searchUserResultAdapter.setEmptyView(rvEmptyView);
            }
        }
    }


    private void noMore() {
        binding.viewUserRefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void getFollowRecommend(SearchEmptyResultModel emptyResultModel) {
        // A missing model and a model with no users both end in the not-found empty view.
        if(WwdzCommonUtils.isNotEmpty(emptyResultModel)){
            // Ends any pending load-more before the recommendations replace the list.
            binding.viewUserRefresh.finishLoadMore();
            if(emptyResultModel.getUsers() != null && emptyResultModel.getUsers().size() > 0){
                if(searchUserResultAdapter != null) {
                    searchUserResultAdapter.cleanData();
                }
                List<SearchUserResultModel> dataList = new ArrayList<>();
                SearchUserResultModel searchUserResultModel = new SearchUserResultModel();
                searchUserResultModel.setEmptyTitle(emptyResultModel.getTitle());
                searchUserResultModel.setEmptySubTitle(emptyResultModel.getSubTitle());
                // The USER_EMPTY row carries the title and subtitle and is placed above the
                // recommended users.
                searchUserResultModel.setViewType(SearchUserResultModel.USER_EMPTY);
                dataList.add(searchUserResultModel);
                dataList.addAll(emptyResultModel.getUsers());


                if(searchUserResultAdapter != null) {
                    searchUserResultAdapter.addData(dataList);
                }
            }else{
                emptyAll();
            }
        }else{
            emptyAll();
        }
    }

    @Override
    public void getSearchResult(BaseListData<SearchUserResultModel> searchAuctionData) {
        if (getP().getPageIndex() == 1) {
            // Resetting the no-more flag lets a new query page again after an earlier query
            // reached its end.
            binding.viewUserRefresh.resetNoMoreData();
            searchUserResultAdapter.cleanData();
        } else {
            binding.viewUserRefresh.finishLoadMore();
        }
        if(searchAuctionData != null){
            List<SearchUserResultModel> dataList = new ArrayList<>();
            // The total row is added only on page 1 when the total is above 0; a total of 37 gives
            // a row showing "37".
            if(getP().getPageIndex() == 1 && searchAuctionData.getTotal() > 0){
                SearchUserResultModel searchUserResultModel = new SearchUserResultModel();
                searchUserResultModel.setTotal(String.valueOf(searchAuctionData.getTotal()));
                searchUserResultModel.setViewType(SearchUserResultModel.USER_TOTAL);
                dataList.add(searchUserResultModel);
            }

            if(searchAuctionData.getDataList() != null && searchAuctionData.getDataList().size() > 0){
                dataList.addAll(searchAuctionData.getDataList());
                // The total row is added only together with users, so a first page with a positive
                // total but no users shows recommendations instead.
                searchUserResultAdapter.addData(dataList);
                // isEnd from the response is the only thing that switches off load-more while
                // results are arriving.
                if (searchAuctionData.isEnd()) {
                    noMore();
                }
            }else{
                empty();
            }
        }else{
            empty();
        }
    }

    @Override
    public void initView() {
        searchUserResultAdapter = new SearchUserResultAdapter(getContext());
        binding.viewUserDate.setAdapter(searchUserResultAdapter);
        binding.viewUserDate.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.viewUserRefresh.setOnRefreshListener(this);
        binding.viewUserRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh indicator is stopped at once, and page 1 is then requested again.
        refreshLayout.finishRefresh();
        getP().setPageIndex(1);
        getP().getSearchFollow();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page index is raised first, so the response takes the append branch of
        // getSearchResult.
        getP().setPageIndex(getP().getPageIndex() + 1);
        getP().getSearchFollow();
    }

    /**
     * A new search name always restarts at page 1, which clears the previous results when they
     * arrive.
     */
    public void setSearchName(String searchName) {
        getP().setPageIndex(1);
        getP().setSearchName(searchName);
        getP().getSearchFollow();
    }

    @Override
    public String getPageTitle() {
        return "b2b搜索结果页-用户";
    }

}
