/*
 * Presenter for the auction home shell, which holds a two-tab pager and loads the header content
 * above it. getAllApi starts three independent loads: banners for two resource ids, the
 * special-auction data and the TRADE_AUCTION tab labels. Each load reports to the view on its own,
 * in no fixed order. initTab builds the tab bar and the two child fragments, binds them to the
 * pager, and selects the second tab once the thread's message queue goes idle. setBinding must
 * come first, since initTab and the tab switch use binding directly.
 */
package com.torbenia.wwdz.product.contact;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torbenia.wwdz.common.base.BaseFragmentAdapter;
import com.torbenia.wwdz.common.helper.FloatHelper;
import com.torbenia.wwdz.common.helper.TabLabelHelper;
import com.torbenia.wwdz.common.model.FloatModel;
import com.torbenia.wwdz.common.model.FloatType;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.common.resource.EResourceId;
import com.torbenia.wwdz.common.resource.ResourceData;
import com.torbenia.wwdz.common.resource.ResourceHelper;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.view.banner.BannerModel;
import com.torbenia.wwdz.common.view.tab.TabData;
import com.torbenia.wwdz.common.view.tab.TabLineIndicator;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.databinding.ProductFragmentParentAuctionHomeBinding;
import com.torbenia.wwdz.product.fragment.AuctionHomeFragment;
import com.torbenia.wwdz.product.fragment.FollowAuctionFragment;
import com.torbenia.wwdz.product.model.AuctionSpecialModel;
import com.torbenia.wwdz.product.service.IAuctionService;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import java.util.ArrayList;
import java.util.List;

public class AuctionHomeParentContact {

    public interface RecommendIView extends IBaseView {
        void onSpecialData(AuctionSpecialModel data);

        void onBidCount(FloatModel floatWindowModel);

        void onResourceData(List<ResourceData<BannerModel>> bannerModel);

        void setKingKongListData(List<TabLabelHelper.TabLabelVO> value);
    }

    public static class RecommendPresent extends BasePresent<RecommendIView> {

        /**
         * Set through setBinding; initTab and switchToRecommendTab dereference it without a null
         * check.
         */
        public ProductFragmentParentAuctionHomeBinding binding;
        /**
         * The order fixes pager positions: index 0 is the first title and index 1 the second,
         * which switchToRecommendTab relies on.
         */
        private final String[] TABS_TITLE = {"关注", "推荐"};
        /**
         * Kept across calls and cleared at the start of initTab, so repeated calls do not stack
         * duplicate fragments.
         */
        private final ArrayList<Fragment> fragmentList = new ArrayList<>();

        public RecommendPresent() {
        }

        public void setBinding(ProductFragmentParentAuctionHomeBinding binding) {
            this.binding = binding;
        }

        public void getAllApi() {
            // Both resource ids are requested in one call, and their results come back as a single
            // list.
            getAuctionResourceData(EResourceId.ResourceId_526, EResourceId.ResourceId_644);
            getAuctionSpecialData();
            getkingKongData();
        }

        private void getkingKongData() {
            TabLabelHelper.getLabel(TabLabelHelper.TabLabelType.TRADE_AUCTION, this::showKingKongList);
        }

        private void showKingKongList(List<TabLabelHelper.TabLabelVO> data) {
            if (getV() != null) {
                getV().setKingKongListData(data);
            }
        }

        public void getAuctionResourceData(EResourceId... position) {
            ResourceHelper.getResourceData(new ResourceHelper.OnResourceCallBack() {
                @Override
                public void onSuccess(List<ResourceData<BannerModel>> data) {
                    if (getV() != null) {
                        // A null or empty list is turned into null, so the view handles a single
                        // case for no banners.
                        if (null != data && data.size() > 0) {
                            getV().onResourceData(data);
                        } else {
                            getV().onResourceData(null);
                        }
                    }
                }

                @Override
                public void onError(Object o) {
                    if (getV() != null) {
                        getV().onResourceData(null);
                    }
                }
            }, position);
        }

        public void getAuctionSpecialData() {
            WwdzServiceManager.getInstance().create(IAuctionService.class).auctionSpecialData()
                    .subscribe(new WwdzObserver<WwdzNetResponse<AuctionSpecialModel>>(null) {
                        @Override
                        public void onSuccess(WwdzNetResponse<AuctionSpecialModel> result) {
                            if (getV() != null) {
                                getV().onSpecialData(result.getData());
                            }
                        }

                        @Override
                        public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<AuctionSpecialModel> data) {
                            if (getV() != null) {
                                getV().onSpecialData(null);
                            }
                        }
                    });
        }

        /**
         * Not part of getAllApi, so callers invoke it separately. Only the first float model is
         * passed on; a null or empty list produces no view callback at all, while an error passes
         * null.
         */
        public void getFloatWindowData() {
            FloatHelper.getFloatWindowData(FloatType.EXCHANGE, new FloatHelper.IFloatCallback() {
                @Override
                public void onSuccess(Object floatList) {
                    if (floatList != null) {
                        // Unchecked cast of the callback's untyped value to a list of FloatModel.
                        List<FloatModel> floats = (List<FloatModel>) floatList;
                        if (floats.size() > 0) {
                            if (getV() != null) {
                                getV().onBidCount(floats.get(0));
                            }
                        }

                    }
                }

                @Override
                public void onError(String s) {
                    if (getV() != null) {
                        getV().onBidCount(null);
                    }
                }
            });
        }

        public ArrayList<Fragment> getFragmentList() {
            return fragmentList;
        }

        public void initTab(Context context, @NonNull FragmentManager fragmentManager) {
            // 清空 fragment
            fragmentList.clear();

            List<TabData> tabDataList = new ArrayList<>();
            // 初始化
            for (String s : TABS_TITLE) {
                TabData tabData = new TabData();
                tabData.setText(s);
                tabDataList.add(tabData);
            }

            binding.viewTab.setWKIndicator(new TabLineIndicator(context, R.mipmap.base_black_indicator));
            binding.viewTab.setButtonName("切换推荐和关注拍品tab", true);
            // Existing tabs are removed before adding, so calling initTab again replaces the
            // titles instead of appending them.
            binding.viewTab.removeAllTab();
            binding.viewTab.addTab(tabDataList);

            Bundle bundle = new Bundle();
            // Both child fragments are created from the same bundle, carrying an empty detailId.
            bundle.putString("detailId", "");

            // The router returns an Object, so these casts throw ClassCastException if a route
            // resolves to another type.
            FollowAuctionFragment followAuctionFragment = (FollowAuctionFragment) RouterUtil.get().getObject("/product/fragment/auctionFollowChild", bundle);
            followAuctionFragment.setTabTitle("关注");
            AuctionHomeFragment auctionHomeFragment = (AuctionHomeFragment) RouterUtil.get().getObject("/product/fragment/auctionHomeChild", bundle);
            auctionHomeFragment.setTabTitle("推荐");
            fragmentList.add(followAuctionFragment);
            fragmentList.add(auctionHomeFragment);
            // The tab bar is linked to the pager before the adapter is set on it.
            binding.viewTab.setupWithViewPager(binding.viewPage);
            binding.viewPage.setAdapter(new BaseFragmentAdapter(fragmentManager, fragmentList));
            /**
             * 设置默认显示 第二个 Tab
             */
            Looper.myQueue().addIdleHandler(() -> switchToRecommendTab());
        }

        /**
         * Runs from the idle handler that initTab adds to this thread's message queue, so position
         * 1 is selected only once the queue is idle, not directly after setAdapter.
         */
        private boolean switchToRecommendTab() {
            binding.viewPage.setCurrentItem(1);
            // Returning false removes the idle handler after its first run, so the switch happens
            // once per initTab call.
            return false;
        }
    }

}
