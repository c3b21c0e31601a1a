/*
 * Hosts the auction home screen: a collapsible header with banners, tab labels, specials and a
 * search box, a pager of child tabs built by the presenter, a floating bid count and a marquee.
 * The presenter returns header data through the RecommendIView callbacks, and each of them checks
 * binding first. Lazy load, pull-to-refresh and login success all call getAllApi and fetch the
 * marquee again, and refresh also reloads the visible child. The marquee model is cached and
 * pushed to every child, shown only while the app bar is collapsed.
 */
package com.torbenia.wwdz.product.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.base.BaseLazyFragment;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.helper.MarqueeHelper;
import com.torbenia.wwdz.common.helper.TabLabelHelper;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.model.FloatModel;
import com.torbenia.wwdz.common.resource.ResourceData;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.ExceptionUploadUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.view.banner.BannerModel;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.product.contact.AuctionHomeParentContact;
import com.torbenia.wwdz.product.databinding.ProductFragmentParentAuctionHomeBinding;
import com.torbenia.wwdz.product.listener.AppBarStateChangeListener;
import com.torbenia.wwdz.product.model.AuctionSpecialModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/product/fragment/auctionHome")
public class AuctionHomeParentFragment extends BaseLazyFragment<AuctionHomeParentContact.RecommendPresent, ProductFragmentParentAuctionHomeBinding>
        implements AuctionHomeParentContact.RecommendIView, OnRefreshListener {
    private static final String TAG = "AuctionHomeParentFragment --- >";
    /**
     * True only while the app bar is collapsed; kept so marquee data that arrives later follows
     * the current header state.
     */
    private boolean isSHow = false;
    /**
     * Last non-null marquee model; it stays null until the first fetch returns one.
     */
    private MarqueeHelper.MarqueeModel data;

    @Override
    public void setKingKongListData(List<TabLabelHelper.TabLabelVO> bean) {
        if (null != binding) {
            binding.viewCommonHead.setKingkongData(bean);
        }
    }

    @Override
    public String getJumpUrl() {
        return "demoapp://b2b.example/app/home?page=auction";
    }

    @Override
    public void initData() {
        //获取悬浮窗数据
        getP().getFloatWindowData();
    }

    @Override
    public void onResourceData(List<ResourceData<BannerModel>> resourceDataList) {
        if (null != binding) {
            // Resource data is the only callback here that switches the page from loading to
            // content.
            showPageState(PageState.content());
            binding.viewCommonHead.setResourceData(resourceDataList);
        }
    }

    @Override
    public void onSpecialData(AuctionSpecialModel specialList) {
        if (null != binding) {
            binding.viewCommonHead.onSpecialData(specialList);
        }
    }

    @Override
    public void initView() {
        getP().setBinding(binding);
        binding.wrlAuctionRefresh.setOnRefreshListener(this);
        binding.ablAuctionHeader.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The expanded and intermediate states both hide the marquee; only the collapsed
                // state shows it.
                if (state == State.EXPANDED) {
                    isSHow = false;
                    //展开状态
                    showMarqueeData(isSHow, data);
                } else if (state == State.COLLAPSED) {
                    isSHow = true;
                    //折叠状态
                    showMarqueeData(isSHow, data);
                } else {
                    isSHow = false;
                    showMarqueeData(isSHow, data);
                    //中间状态
                }
            }
        });
    }

    @Override
    public void onLazyLoad() {
        showPageState(PageState.loading());
        //获取所有数据
        getP().getAllApi();
        //分类tab
        getP().initTab(getActivity(), getChildFragmentManager());
        getMarqueeData();
        // Exposure of the search box is reported, and any exception during reporting is caught so
        // loading still completes.
        try {
            if (binding != null) {
                TrackViewData viewData = new TrackViewData();
                viewData.setButtonName("拍卖页搜索框");
                viewData.setJumpUrl("/search/activity/page");
                TrackUtil.get().report().uploadElementShow(binding.viewCommonHead.getSearchView(), viewData);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        if (eventMessage.getCode() == EventCodes.LOGIN_SUCCESS_CODE) {
            //获取所有数据
            getP().getAllApi();
            getMarqueeData();
        }
    }

    private void updateMarqueeData(MarqueeHelper.MarqueeModel data) {
        // Null results are ignored, so the previously cached marquee stays in place.
        if (data != null) {
            this.data = data;
            showMarqueeData(isSHow, data);
        }
    }

    private void onMyBidClick(FloatModel floatModel, View view) {
        TrackViewData trackViewData = new TrackViewData();
        trackViewData.setButtonName("我的出价");
        TrackUtil.get().report().uploadElementClick(binding.viewBidLayout.getMyBidView(), trackViewData);
        JumpUrlSpliceUtil.toJumpUrl(floatModel.getJumpUrl());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh indicator is closed at once, before the reload requests run.
        refreshLayout.finishRefresh();
        //获取所有数据
        getP().getAllApi();
        //刷新当前子fragment
        onRefreshChild();
        getMarqueeData();
    }

    @Override
    public void onBidCount(FloatModel floatModel) {
        if (floatModel != null) {
            binding.viewBidLayout.setCount(floatModel.getCount());
            // The listener is rebound on each update, so a tap uses the jump URL of the latest
            // floatModel.
            binding.viewBidLayout.getMyBidView().setOnClickListener((v) -> onMyBidClick(floatModel, v));
        }
    }

    /**
     * 刷新子fragment
     */
    private void onRefreshChild() {
        ArrayList<Fragment> fragmentArrayList = getP().getFragmentList();
        if (null != fragmentArrayList && fragmentArrayList.size() > 0) {
            // Only the visible page is refreshed; the size check skips it when the current item
            // lies beyond the list.
            int tabType = binding.viewPage.getCurrentItem();
            if (fragmentArrayList.size() > tabType) {
                Fragment fragment = fragmentArrayList.get(tabType);
                // Index 0 may hold a FollowAuctionFragment, and any page may hold an
                // AuctionHomeFragment; other fragment types are not refreshed.
                if (tabType == 0 && fragment instanceof FollowAuctionFragment) {
                    ((FollowAuctionFragment) fragment).onRefreshChild();
                    return;
                }
                if (fragment instanceof AuctionHomeFragment) {
                    ((AuctionHomeFragment) fragment).onRefreshChild();
                    return;
                }

            }
        }
    }

    public void getMarqueeData() {
        // The fetched model goes through updateMarqueeData, which caches and shows it.
        MarqueeHelper.getLabel(MarqueeHelper.MarqueeType.AUCTION, model -> {
            updateMarqueeData(model);
        });
    }

    /**
     * 点击tab返回列表顶部
     */
    public void getTop() {
        // Called from a child's goTop; expanding the header brings the top of the page back into
        // view.
        binding.ablAuctionHeader.setExpanded(true);
    }

    private void showMarqueeData(boolean isShow, MarqueeHelper.MarqueeModel data) {
        try {
            // Every child is updated, not only the visible one, so all tabs show the same marquee
            // state; exceptions are reported under TAG instead of being thrown.
            ArrayList<Fragment> fragmentArrayList = getP().getFragmentList();
            if (null != fragmentArrayList && fragmentArrayList.size() > 0) {
                for (int i = 0; i < fragmentArrayList.size(); i++) {
                    Fragment fragment = fragmentArrayList.get(i);
                    if (i == 0 && fragment instanceof FollowAuctionFragment) {
                        ((FollowAuctionFragment) fragment).showGui(isShow, data);
                        continue;
                    }
                    if (fragment instanceof AuctionHomeFragment) {
                        ((AuctionHomeFragment) fragment).showGui(isShow, data);
                        continue;
                    }
                }
            }
        } catch (Exception e) {
            ExceptionUploadUtil.addException(TAG, e);
        }
    }
}
