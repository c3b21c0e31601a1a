/*
 * Loads one user's posts page by page. Present builds the request from a cursor and a user id and
 * calls the forum service. A non-empty page goes to the view, an empty one to onEmpty, and a
 * failure straight to the refresh layout in the binding. setBinding must be called before a
 * failure or the end of data can close the refresh or load-more indicator; until then those
 * outcomes are dropped. Each callback captures the next it was called with, and that value alone
 * decides whether the call was a refresh or a load-more.
 */
package com.torbenia.wwdz.article.contact;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torbenia.wwdz.article.databinding.ArticleFragmentPersonalPostBinding;
import com.torbenia.wwdz.article.model.ForumModel;
import com.torbenia.wwdz.article.service.IForumService;
import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import java.util.HashMap;
import java.util.Map;

public class PersonalPostContact {

    /**
     * Callbacks the fragment implements. Both are skipped when getV() returns null.
     */
    public interface IView extends IBaseView {

        void onPersonaPostListData(BaseListData<ForumModel> data);

        void onPersonaPostListEmpty();
    }

    /**
     * Pages one user's posts by the server's next cursor, 20 a page.
     */
    public static class Present extends BasePresent<IView> {

        /**
         * Lets the presenter end refresh and load-more itself; it stays null until setBinding is
         * called.
         */
        private ArticleFragmentPersonalPostBinding binding;

        public void setBinding(ArticleFragmentPersonalPostBinding binding) {
            this.binding = binding;
        }

        /**
         * An empty next asks for the first page. A first page with no posts shows the empty view;
         * an empty later page only stops load-more.
         */
        public void getPersonalityData(String next, String userId) {
            Map<String, Object> params = new HashMap<>();
            params.put("userId", userId);
            params.put("pageSize", 20);
            if (!TextUtils.isEmpty(next)) {
                params.put("next", next);
            }
            WwdzServiceManager.getInstance().create(IForumService.class)
                    .getPersonalList(params)
                    .subscribe(new WwdzObserver<WwdzNetResponse<BaseListData<ForumModel>>>(null) {
                        @Override
                        public void onFailure(WwdzNetErrorType type, WwdzNetResponse<BaseListData<ForumModel>> errorBean) {
                            // With no binding there is no layout to update, so the failure is
                            // ignored.
                            if (binding == null) {
                                return;
                            }
                            // A failed load-more leaves the list as it was; a failed first page
                            // ends the pull-to-refresh as failed.
                            if (!TextUtils.isEmpty(next)) {
                                binding.viewItyRefresh.finishLoadMore(false);
                            } else {
                                binding.viewItyRefresh.finishRefresh(false);
                            }
                        }

                        @Override
                        public void onSuccess(@NonNull WwdzNetResponse<BaseListData<ForumModel>> response) {
                            BaseListData<ForumModel> data = response.getData();
                            if (data != null && !WwdzCommonUtils.isEmpty(data.getDataList())) {
                                if (getV() != null) {
                                    getV().onPersonaPostListData(data);
                                }
                            } else {
                                onEmpty(next);
                            }
                        }
                    });
        }

        private void onEmpty(String next) {
            if (!TextUtils.isEmpty(next)) {
                finishLoadMoreWithNoMoreData();
            } else if (getV() != null) {
                getV().onPersonaPostListEmpty();
            }
        }

        public void finishLoadMoreWithNoMoreData() {
            if (binding != null) {
                binding.viewItyRefresh.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
