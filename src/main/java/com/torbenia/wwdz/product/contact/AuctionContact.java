/*
 * Drives the auction home screen. The presenter loads banner resources and float window data for
 * its view, and builds two tabbed child pages. initPage fills fragmentList, which setFloatView and
 * setQueryDataInfo later walk to forward values to each child implementing IChildAuctionView.
 * Until initPage has run, those two calls find an empty list and forward nothing.
 */
package com.torbenia.wwdz.product.contact;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torbenia.wwdz.common.base.BaseFragmentAdapter;
import com.torbenia.wwdz.common.helper.FloatHelper;
import com.torbenia.wwdz.common.model.FloatModel;
import com.torbenia.wwdz.common.model.FloatType;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.common.resource.EResourceId;
import com.torbenia.wwdz.common.resource.ResourceData;
import com.torbenia.wwdz.common.resource.ResourceHelper;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.view.FloatWindowBundleView;
import com.torbenia.wwdz.common.view.banner.BannerModel;
import com.torbenia.wwdz.common.view.tab.TabData;
import com.torbenia.wwdz.common.view.tab.WTablayout;
import com.torbenia.wwdz.common.view.viewpage.CustomViewPager;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class AuctionContact {
    public interface IView extends IBaseView {
        /**
         * On success bannerModelList is the detail of the first resource entry; on failure it is
         * null.
         */
        void onBannerData(boolean isSuccess, List<BannerModel> bannerModelList);

        void onFloatData(boolean isSuccess, List<FloatModel> bidFloatList);
    }

    public static class Present extends BasePresent<IView> {

        /**
         * The tab count and order come from this array. initPage creates one child fragment per
         * title, with pageType equal to the title's index, so the first title gets 0.
         */
        public final String[] TABS_TITLE = {"版主推荐","好友上新"};

        /**
         * The same list reference is passed to the adapter in initPage and walked by the
         * forwarding methods.
         */
        private final ArrayList<Fragment> fragmentList = new ArrayList<>();

        public void getBannerData() {
            ResourceHelper.getResourceData(new ResourceHelper.OnResourceCallBack() {
                @Override
                public void onError(Object errorData) {
                    if (getV() != null) {
                        getV().onBannerData(false, null);
                    }
                }

                @Override
                public void onSuccess(List<ResourceData<BannerModel>> datas) {
                    // Only the first resource entry is used. An empty list or an empty first entry
                    // reports failure with null.
                    if (getV() != null && WwdzCommonUtils.isNotEmpty(datas) && WwdzCommonUtils.isNotEmpty(datas.get(0))){
                        List<BannerModel> data = datas.get(0).getDetail();
                        getV().onBannerData(true, data);
                    }else if (getV() != null) {
                        getV().onBannerData(false, null);
                    }
                }
            }, EResourceId.ResourceId_526);
        }

        public void getFloatWindowData() {
            FloatHelper.getFloatWindowData(FloatType.EXCHANGE, new FloatHelper.IFloatCallback() {
                @Override
                public void onError(String message) {
                    if (getV() != null) {
                        getV().onFloatData(false, null);
                    }
                }

                @Override
                public void onSuccess(Object floatList) {
                    // A null list sends nothing to the view, whereas an error reports false with
                    // null.
                    if (floatList != null && getV() != null) {
                        List<FloatModel> floats = (List<FloatModel>) floatList;
                        getV().onFloatData(true, floats);
                    }
                }
            });
        }

        public ArrayList<Fragment> getFragmentList() {
            return fragmentList;
        }

        public void initPage(@NonNull FragmentManager fragmentManager, WTablayout wTablayout, CustomViewPager viewPager) {
            // Clearing first lets initPage run again without piling up fragments from an earlier
            // call.
            fragmentList.clear();
            List<TabData> tabList = new ArrayList<>();
            for (String tab : TABS_TITLE) {
                TabData tabData = new TabData();
                tabData.setText(tab);
                tabList.add(tabData);
            }

            // Existing tabs are removed so that a repeated call does not duplicate the titles.
            wTablayout.removeAllTab();
            wTablayout.addTab(tabList);

            for (int i = 0; i < tabList.size(); i ++) {
                Bundle bundle = new Bundle();
                // The second title yields pageType 1, which ChildAuctionRecommendPresent.getData
                // maps to the followed-items request.
                bundle.putInt("pageType", i);
                Fragment fragment = (Fragment) RouterUtil.get().getObject("/product/fragment/auctionRecommend", bundle);
                fragmentList.add(fragment);
            }
            viewPager.setNoScroll(false);
            wTablayout.setupWithViewPager(viewPager);
            BaseFragmentAdapter adapter = new BaseFragmentAdapter(fragmentManager, fragmentList);
            viewPager.setAdapter(adapter);
            // The offscreen limit equals the tab count, asking the pager to keep every tab page
            // alive alongside the visible one.
            viewPager.setOffscreenPageLimit(tabList.size());

        }

        public void setFloatView(FloatWindowBundleView floatWindowBundleView) {
            ArrayList<Fragment> fragmentList = getFragmentList();
            for (int i = 0; i < fragmentList.size(); i ++) {
                Fragment fragment = fragmentList.get(i);
                // Fragments that do not implement IChildAuctionView are skipped silently.
                if (fragment instanceof AuctionChildContact.IChildAuctionView) {
                    ((AuctionChildContact.IChildAuctionView) fragment).getFloatView(floatWindowBundleView);
                }
            }

        }

        public void setQueryDataInfo(String queryDataInfo) {
            ArrayList<Fragment> fragmentList = getFragmentList();
            for (int i = 0; i < fragmentList.size(); i ++) {
                Fragment fragment = fragmentList.get(i);
                if (fragment instanceof AuctionChildContact.IChildAuctionView) {
                    ((AuctionChildContact.IChildAuctionView) fragment).getQueryDataInfo(queryDataInfo);
                }
            }
        }
    }

}
