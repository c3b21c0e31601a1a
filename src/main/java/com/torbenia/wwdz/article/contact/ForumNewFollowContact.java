/*
 * MVP contract for the follow feed: IView receives the feed list and the recently browsed head,
 * and Present issues the requests through IForumService. Present never advances pageIndex itself;
 * callers move between pages with setPageIndex, and setFollowTabType picks the feed type sent as
 * "type". Every response handler checks getV(), so results are dropped while it returns null.
 */
package com.torbenia.wwdz.article.contact;

import androidx.annotation.NonNull;

import com.torbenia.wwdz.article.model.FollowTabType;
import com.torbenia.wwdz.article.model.NewFollowModel;
import com.torbenia.wwdz.article.model.RecentlyBrowseModel;
import com.torbenia.wwdz.article.service.IForumService;
import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import java.util.HashMap;
import java.util.Map;

public class ForumNewFollowContact {

    /**
     * Present itself calls only showPageState, setDataList and setHeadData.
     */
    public interface IView extends IBaseView {

        void addFootView(boolean isReset);

        void onChildRefresh();

        void setDataList(BaseListData<NewFollowModel> data);

        void setHeadData(RecentlyBrowseModel head);
    }

    /**
     * Pages the follow feed by pageIndex (from 1, 20 a page) for the chosen tab type. The first
     * page also reloads the recently browsed head and clears the follow unread count.
     */
    public static class Present extends BasePresent<IView> {

        /**
         * Starts at 1, so the first getAllData without setPageIndex loads the head and the first
         * page.
         */
        private int pageIndex = 1;
        private FollowTabType followTabType = FollowTabType.TYPE_ALL;

        public void getAllData() {
            // The head and unread-clear requests run alongside the list request and independently
            // of it, so the head may arrive before or after the list.
            if (pageIndex == 1) {
                getHeadData();
                removeUnreadNum();
            }
            Map<String, Object> params = new HashMap<>();
            params.put("pageIndex", pageIndex);
            params.put("pageSize", 20);
            params.put("type", followTabType.getType());
            WwdzServiceManager.getInstance().create(IForumService.class)
                    .pageAll(params)
                    .subscribe(new WwdzObserver<WwdzNetResponse<BaseListData<NewFollowModel>>>(null) {
                        @Override
                        public void onFailure(WwdzNetErrorType type, WwdzNetResponse<BaseListData<NewFollowModel>> errorBean) {
                            // A failure shows as an empty page, so the view leaves its loading state.
                            if (getV() != null) {
                                getV().showPageState(PageState.content());
                                // setDataList receives null here, so implementations need to
                                // handle a null list.
                                getV().setDataList(null);
                            }
                        }

                        @Override
                        public void onSuccess(@NonNull WwdzNetResponse<BaseListData<NewFollowModel>> response) {
                            if (getV() != null) {
                                getV().showPageState(PageState.content());
                                // getData() is passed on unchecked, including when it is null.
                                getV().setDataList(response.getData());
                            }
                        }
                    });
        }

        public void getHeadData() {
            WwdzServiceManager.getInstance().create(IForumService.class)
                    .recentlyBrowse(new HashMap<>())
                    .subscribe(new WwdzObserver<WwdzNetResponse<RecentlyBrowseModel>>(null) {
                        // A failed head request is ignored and setHeadData is not called.
                        @Override
                        public void onFailure(WwdzNetErrorType type, WwdzNetResponse<RecentlyBrowseModel> errorBean) {
                        }

                        @Override
                        public void onSuccess(@NonNull WwdzNetResponse<RecentlyBrowseModel> response) {
                            if (getV() != null) {
                                // The head data is forwarded even when it is null.
                                getV().setHeadData(response.getData());
                            }
                        }
                    });
        }

        private void removeUnreadNum() {
            // Both outcomes are ignored, so the list loads whether or not the unread count was
            // cleared.
            WwdzServiceManager.getInstance().create(IForumService.class)
                    .removeUserUnreadContentNum()
                    .subscribe(new WwdzObserver<WwdzNetResponse<Boolean>>(null) {
                        @Override
                        public void onFailure(WwdzNetErrorType type, WwdzNetResponse<Boolean> errorBean) {
                        }

                        @Override
                        public void onSuccess(@NonNull WwdzNetResponse<Boolean> response) {
                        }
                    });
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            // No bounds check is made; getAllData treats only 1 as the first page.
            this.pageIndex = pageIndex;
        }

        public FollowTabType getFollowTabType() {
            return followTabType;
        }

        public void setFollowTabType(FollowTabType followTabType) {
            // The new type applies from the next getAllData call; pageIndex is not reset here.
            this.followTabType = followTabType;
        }
    }
}
