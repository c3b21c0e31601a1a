/*
 * Loads one paged list of content items for a list screen and hands each result to its view. The
 * caller sets the page type, the ids and the paging values on the presenter first; each call to
 * getBargainAreaData then builds a request from those fields and sends it to one of two endpoints.
 * A non-empty reply goes straight to the view. A failure or an empty reply goes through notData,
 * which uses the stored cursor to choose between an empty first page and ending load-more.
 * getAnnounce separately fetches resource banners and reports success or failure to the same view.
 */
package com.torbenia.wwdz.article.bargain.contact;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torbenia.wwdz.article.bargain.service.IBargainAreaService;
import com.torbenia.wwdz.article.model.ForumVideoVO;
import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.common.resource.EResourceId;
import com.torbenia.wwdz.common.resource.ResourceData;
import com.torbenia.wwdz.common.resource.ResourceHelper;
import com.torbenia.wwdz.common.view.banner.BannerModel;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BargainAreaChildContact {
    public interface BargainAreaView extends IBaseView {

        void setBargainAreaData(BaseListData<ForumVideoVO> data);

        void announce(boolean isSuccess, Object o);

        void notMore();
    }

    public static class BargainAreaPresent extends BasePresent<BargainAreaView> {

        private String detailId;
        /**
         * Page number sent with every request. It starts at 1 and changes only through
         * setPageIndex, which the list screen calls on load-more and on refresh.
         */
        private int pageIndex = 1;
        private int pageType;
        private String userId;
        private String tabType;
        /**
         * Paging cursor taken from the previous reply. It is sent only when non-empty, and notData
         * reads it to tell a first request (empty) from a later one.
         */
        private String next;

        /**
         * With no cursor, this runs for the first request, so passing null lets the view decide to
         * show its empty page. With a cursor, the list already has items, and only load-more is
         * stopped.
         */
        private void notData() {
            if (TextUtils.isEmpty(next)) {
                if (getV() != null) {
                    getV().showPageState(PageState.content());
                    getV().setBargainAreaData(null);
                }
            } else {   // 没有更多了
                if (getV() != null) {
                    getV().showPageState(PageState.content());
                    getV().notMore();
                }
            }
        }

        public void getAnnounce(EResourceId eResourceId) {
            ResourceHelper.getResourceData(new ResourceHelper.OnResourceCallBack() {

                @Override
                public void onSuccess(List<ResourceData<BannerModel>> data) {
                    // The view can be detached before the resource callback runs, so each callback
                    // checks getV before using it.
                    if (getV() != null) {
                        getV().announce(true, data);
                    }
                }

                @Override
                public void onError(Object o) {
                    if (getV() != null) {
                        getV().announce(false, o);
                    }
                }
            }, eResourceId);
        }

        public void getBargainAreaData() {
            Map<String, Object> objectMap = new HashMap<>();
            // On the first request the cursor is empty and is left out of the map entirely, not
            // sent as an empty value.
            if (!TextUtils.isEmpty(next)) {
                objectMap.put("next", next);
            }
            objectMap.put("pageIndex", pageIndex);
            // Page size is fixed at 20 for both endpoints.
            objectMap.put("pageSize", 20);
            Observable<WwdzNetResponse<BaseListData<ForumVideoVO>>> observable;
            // Page type 1 asks for one user's list, with purchase fixed to 1. Any other value,
            // including the default 0, asks for the list of one detailId and tabType.
            if (pageType == 1) {    // 个人内容列表
                objectMap.put("userId", userId);
                objectMap.put("purchase", 1);
                observable = WwdzServiceManager.getInstance().create(IBargainAreaService.class)
                        .queryPersonalContentList(objectMap);
            } else {
                objectMap.put("detailId", detailId);
                objectMap.put("tabType", tabType);
                observable = WwdzServiceManager.getInstance().create(IBargainAreaService.class)
                        .queryContentList(objectMap);
            }
            // A failure and an empty reply both end in notData, so the view gets the same outcome
            // for either.
            observable.subscribe(new WwdzObserver<WwdzNetResponse<BaseListData<ForumVideoVO>>>(null) {

                @Override
                public void onFailure(WwdzNetErrorType netErrorType, WwdzNetResponse<BaseListData<ForumVideoVO>> response) {
                    notData();
                }

                @Override
                public void onSuccess(@NonNull WwdzNetResponse<BaseListData<ForumVideoVO>> dataWwdzNetResponse) {
                    // Data counts as present only when the utility reports it non-empty.
                    // Otherwise, the empty-reply path through notData is taken.
                    if (WwdzCommonUtils.isNotEmpty(dataWwdzNetResponse.getData())) {
                        if (getV() != null) {
                            getV().showPageState(PageState.content());
                            getV().setBargainAreaData(dataWwdzNetResponse.getData());
                        }
                    } else {
                        notData();
                    }
                }
            });
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageType(int pageType) {
            this.pageType = pageType;
        }

        public String getNext() {
            return next;
        }

        public void setNext(String next) {
            this.next = next;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setTabType(String tabType) {
            this.tabType = tabType;
        }
    }
}
