/*
 * Sets up a three-tab page with one child list fragment per tab, and fetches a shop's filter
 * categories and home data for the view. setBundle has to run before initPage, because each
 * child's arguments are built by copying the stored bundle and adding the tab index as "type".
 * Both requests send shopId only when it is non-empty and report to the view only while it is
 * attached.
 */
package com.torbenia.wwdz.product.contact;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torbenia.wwdz.common.base.BaseFragmentAdapter;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.view.tab.TabData;
import com.torbenia.wwdz.common.view.tab.WTablayout;
import com.torbenia.wwdz.common.view.viewpage.CustomViewPager;
import com.torbenia.wwdz.product.model.ShopHomeModel;
import com.torbenia.wwdz.product.model.filter.SearchFilterModel;
import com.torbenia.wwdz.product.service.ITabRecommendService;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabRecommendContact {

    public interface IView extends IBaseView {
        void getSearchFilter(boolean isSuccess, Object data);

        void onShopHomeData(boolean isSuccess, Object data);
    }

    public static class Present extends BasePresent<IView> {
        /**
         * The array order fixes the "type" index each child fragment receives: 0, 1 and 2.
         */
        public final String[] TABS_TITLE = {"全部", "拍卖", "一口价"};
        private final ArrayList<Fragment> fragmentList = new ArrayList<>();

        private Bundle parentBundle;

        public ArrayList<Fragment> getFragmentList() {
            return fragmentList;
        }

        /**
         * type is always sent. The view receives the raw response on failure and the parsed filter
         * model on success.
         */
        public void getSearchFilter(Context context, String shopId, int type) {
            Map<String, Object> map = new HashMap<>();
            if (!TextUtils.isEmpty(shopId)) {
                map.put("shopId", shopId);
            }
            map.put("type", type);
            WwdzServiceManager.getInstance().create(ITabRecommendService.class).searchFollCategoryList(map)
                    .subscribe(new WwdzObserver<WwdzNetResponse<SearchFilterModel>>(context){
                        @Override
                        public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<SearchFilterModel> response) {
                            if (getV() != null) {
                                getV().getSearchFilter(true, response);
                            }
                        }

                        @Override
                        public void onSuccess(WwdzNetResponse<SearchFilterModel> searchFilterModelBaseResponse) {
                            if (getV() != null) {
                                getV().getSearchFilter(true, searchFilterModelBaseResponse.getData());
                            }
                        }
                    });
        }

        /**
         * Clearing fragmentList first keeps repeated calls from adding duplicate fragments. The
         * children come from the router by path and are cast to Fragment. The offscreen limit
         * equals the tab count (3), so all three pages stay alive while the user switches tabs.
         */
        public void initPage(@NonNull FragmentManager fragmentManager, WTablayout wTablayout, CustomViewPager viewPager) {
            fragmentList.clear();
            List<TabData> tabDataList = new ArrayList<>();
            for (String text : TABS_TITLE) {
                TabData tabData = new TabData();
                tabData.setText(text);
                tabDataList.add(tabData);
            }
            wTablayout.removeAllTab();
            wTablayout.addTab(tabDataList);
            for (int i = 0; i < tabDataList.size(); i++) {
                Bundle bundle = new Bundle(parentBundle);
                bundle.putInt("type", i);
                Fragment fragment = (Fragment) RouterUtil.get().getObject("/product/activity/recommendChild", bundle);
                fragmentList.add(fragment);
            }
            wTablayout.setMode(WTablayout.MODE_CENTER);
            viewPager.setNoScroll(false);
            wTablayout.setupWithViewPager(viewPager);
            viewPager.setAdapter(new BaseFragmentAdapter(fragmentManager, fragmentList));
            viewPager.setOffscreenPageLimit(tabDataList.size());
        }

        /**
         * A null bundle is replaced with an empty one so initPage always has a bundle to copy.
         */
        public void setBundle(Bundle bundle) {
            this.parentBundle = bundle;
            if (this.parentBundle == null) {
                this.parentBundle = new Bundle();
            }
        }

        /**
         * Like getSearchFilter, but the view gets the raw response with false on failure and the
         * shop home model with true on success.
         */
        public void shopHome(Context context, String shopId) {
            Map<String, Object> map = new HashMap<>();
            if (!TextUtils.isEmpty(shopId)) {
                map.put("shopId", shopId);
            }
            WwdzServiceManager.getInstance().create(ITabRecommendService.class).smallProgramShopFirstPage(map)
                    .subscribe(new WwdzObserver<WwdzNetResponse<ShopHomeModel>>(context) {
                        @Override
                        public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<ShopHomeModel> response) {
                            if (getV() != null) {
                                getV().onShopHomeData(false, response);
                            }
                        }

                        @Override
                        public void onSuccess(WwdzNetResponse<ShopHomeModel> data) {
                            if (getV() != null) {
                                getV().onShopHomeData(true, data.getData());
                            }
                        }
                    });
        }

    }
}
