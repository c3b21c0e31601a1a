/*
 * Shows one auction category: a title bar and close button over a routed AuctionHomeFragment.
 * initView builds that fragment with the routed detailId and uses pageTitle for both the title and
 * the tab title. initData asks the presenter for floating bid data, which comes back through
 * onBidCount. onBidCount then sets the bid counter and wires its click to tracking and a jump.
 */
package com.torbenia.wwdz.product.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.model.FloatModel;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.contact.AuctionCategoryContact;
import com.torbenia.wwdz.product.databinding.ProductActivityCategoryBinding;
import com.torbenia.wwdz.product.fragment.AuctionHomeFragment;

@Route(path = "/product/activity/auctionHomeCategory")
public class AuctionCategoryActivity extends BaseActivity<AuctionCategoryContact.HomePresent, ProductActivityCategoryBinding>
    implements AuctionCategoryContact.HomeIView
{
    @Autowired
    public String detailId="";
    @Autowired
    public String pageTitle="";

    @Override
    public String getPageTitle() {
        return "b2b拍卖-分类列表页";
    }

    @Override
    public void initData() {
        getP().getFloatWindowData();
    }

    @Override
    public void initView() {
        binding.llClose.setOnClickListener(this::onCloseClick);
        binding.tvTitle.setText(pageTitle);

        statusShow(true);
        Bundle bundle = new Bundle();
        bundle.putString("detailId",detailId);
        // The route must resolve to an AuctionHomeFragment; otherwise the cast or the setTabTitle
        // call that follows fails.
        AuctionHomeFragment fragment = (AuctionHomeFragment) RouterUtil.get().getObject("/product/fragment/auctionHomeChild",bundle);
        fragment.setTabTitle(pageTitle);
        // commitAllowingStateLoss lets the transaction run even after the activity state has been
        // saved, where commit would throw; the change can then be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onBidCount(FloatModel ebd) {
        // A null model leaves the counter and the click handler as they were.
        if(ebd!=null) {
            binding.viewBidLayout.setCount(ebd.getCount());

            // Each call installs a new listener that captures this model, so a tap follows the
            // jump URL of the latest result.
            binding.viewBidLayout.getMyBidView().setOnClickListener(v -> {
                onMyBidClick(ebd, v);
            });
        }
    }

    /**
     * Reports the click to tracking before jumping, so the event is sent even if the jump leaves
     * the page.
     */
    private void onMyBidClick(FloatModel model,View view){
        TrackViewData trackViewData = new TrackViewData();
        trackViewData.setButtonName("我的出价");
        TrackUtil.get().report().uploadElementClick(binding.viewBidLayout.getMyBidView(), trackViewData);
        JumpUrlSpliceUtil.toJumpUrl(model.getJumpUrl());
    }

    private void onCloseClick(View view){
        finish();
    }

}
