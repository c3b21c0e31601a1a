/*
 * Defines the contract for searching users by name and for loading follow recommendations. Present
 * keeps the page index and search name, which the caller sets before getSearchFollow. The page
 * size is fixed at 20, and the index is never advanced here. Both requests deliver the response
 * data on success and null on failure, and only while a view is attached.
 */
package com.torbenia.wwdz.search.contact;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.search.model.SearchEmptyResultModel;
import com.torbenia.wwdz.search.model.SearchUserResultModel;
import com.torbenia.wwdz.search.service.ISearchService;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import java.util.HashMap;
import java.util.Map;

public class SearchUserResultContact {

    public interface IView extends IBaseView {
        void getSearchResult(BaseListData<SearchUserResultModel> resultModel);
        void getFollowRecommend(SearchEmptyResultModel searchEmptyResultModel);
    }

    public static class Present extends BasePresent<IView> {
        /**
         * Starts at page 1 with an empty name; both change only through the setters below.
         */
        private int pageIndex = 1;
        private String searchName = "";

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setSearchName(String searchName) {
            this.searchName = searchName;
        }

        /*获取搜索用户结果*/
        public void getSearchFollow(){
            // The query goes under the key searchName, unlike the auction search, which sends
            // queryString.
            Map<String, Object> params = new HashMap<>();
            params.put("pageIndex", pageIndex);
            params.put("pageSize", 20);
            params.put("searchName",searchName);

            // A failure passes null rather than skipping the callback, so the view must treat null
            // as a failed page.
            WwdzServiceManager.getInstance().create(ISearchService.class)
                    .getSearchFollow(params)
                    .subscribe(new WwdzObserver<WwdzNetResponse<BaseListData<SearchUserResultModel>>>(AppUtil.get().getApplication()) {
                        @Override
                        public void onFailure(WwdzNetErrorType type, WwdzNetResponse<BaseListData<SearchUserResultModel>> responseModel) {
                            if (getV()!=null) {
                                getV().getSearchResult(null);
                            }
                        }

                        @Override
                        public void onSuccess(WwdzNetResponse<BaseListData<SearchUserResultModel>> responseModel) {
                            if (getV()!=null) {
                                getV().getSearchResult(responseModel.getData());
                            }
                        }
                    });
        }

        /*获取关注推荐*/
        public void getFollowRecommend(){
            // Takes no parameters, so recommendations do not depend on the search name or page
            // index.
            WwdzServiceManager.getInstance().create(ISearchService.class)
                    .getFollowRecommend()
                    .subscribe(new WwdzObserver<WwdzNetResponse<SearchEmptyResultModel>>(AppUtil.get().getApplication()) {
                        @Override
                        public void onFailure(WwdzNetErrorType type, WwdzNetResponse<SearchEmptyResultModel> responseModel) {
                            if (getV()!=null) {
                                getV().getFollowRecommend(null);
                            }
                        }

                        @Override
                        public void onSuccess(WwdzNetResponse<SearchEmptyResultModel> responseModel) {
                            if (getV()!=null) {
                                getV().getFollowRecommend(responseModel.getData());
                            }
                        }
                    });
        }
    }
}
