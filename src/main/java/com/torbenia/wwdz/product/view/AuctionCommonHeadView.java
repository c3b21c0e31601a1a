/*
 * Builds the head section of an auction page: a search bar, a five-column grid fed by an adapter,
 * a special-info panel and a banner view. The constructor inflates the layout and wires the
 * adapter and the search click once. After that, callers push data through the public setters, and
 * each setter shows or hides its own section depending on whether the data is present. A tap on
 * the search bar opens the search route and then reports a tracking click against that same view.
 */
package com.torbenia.wwdz.product.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.helper.TabLabelHelper;
import com.torbenia.wwdz.common.resource.EResourceId;
import com.torbenia.wwdz.common.resource.ResourceData;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.view.banner.BannerModel;
import com.torbenia.wwdz.product.adapter.AuctionCommonHeadAdapter;
import com.torbenia.wwdz.product.databinding.ProductViewNewAuctionCommonHeadBinding;
import com.torbenia.wwdz.product.model.AuctionSpecialModel;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class AuctionCommonHeadView extends ConstraintLayout {

    private ProductViewNewAuctionCommonHeadBinding binding;

    private AuctionCommonHeadAdapter auctionCommonHeadAdapter;

    public AuctionCommonHeadView(Context context) {
        this(context, null);
    }

    public AuctionCommonHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuctionCommonHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors chain here, so initView runs once per instance and binding is set
        // before any public method can be called.
        initView();
    }

    /**
     * Navigation happens first with curPosition 1 in the bundle, then the click is reported under
     * a fixed button name with the same route.
     */
    private void openSearchPage(View v){

        Bundle bundle=new Bundle();
        bundle.putInt("curPosition",1);
        JumpUrlSpliceUtil.toJumpUrl("/search/activity/page",bundle);

        TrackViewData trackViewData=new TrackViewData();
        trackViewData.setButtonName("拍卖页搜索框");
        trackViewData.setJumpUrl("/search/activity/page");
        TrackUtil.get().report().uploadElementClick(binding.llAuctionSearch, trackViewData);
    }

    private void initView() {
        // Passing true attaches the inflated layout as this view's children.
        binding = ProductViewNewAuctionCommonHeadBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Five columns means, for example, seven items lay out as a row of five and a row of two.
        binding.recycleView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        auctionCommonHeadAdapter = new AuctionCommonHeadAdapter(getContext());
        binding.recycleView.setAdapter(auctionCommonHeadAdapter);
        binding.llAuctionSearch.setOnClickListener(v -> openSearchPage(v));
    }

    public View getSearchView() {
        return binding.llAuctionSearch;
    }

    public void onSpecialData(AuctionSpecialModel auctionSpecialModel) {
        // A null model and a model whose isShowSpecialInfo is false both hide the panel, so data
        // is only passed on when it will be shown.
        if (auctionSpecialModel == null || !auctionSpecialModel.isShowSpecialInfo()) {
            binding.viewCommonSpecial.setVisibility(GONE);
        }else {
            binding.viewCommonSpecial.setSpecialData(auctionSpecialModel);
            binding.viewCommonSpecial.setVisibility(VISIBLE);
        }
    }

    public void setKingkongData(List<TabLabelHelper.TabLabelVO> lstData) {
        // Calling cleanData before addData replaces the items instead of appending them, so
        // repeated calls do not pile up old entries.
        if (auctionCommonHeadAdapter != null) {
            auctionCommonHeadAdapter.cleanData();
            auctionCommonHeadAdapter.addData(lstData);
        }
        // isEmpty is true for both null and size zero, so either one hides the grid section.
        if (CollectionUtils.isEmpty(lstData)) {
            binding.kingkongLayout.setVisibility(GONE);
        } else {
            binding.kingkongLayout.setVisibility(VISIBLE);
        }
    }

    public void setResourceData(List<ResourceData<BannerModel>> resourceData) {
        if (resourceData != null && resourceData.size()>0) {
            binding.viewCommonBanner.setVisibility(VISIBLE);
            // Clearing first drops the previous call's banner and slogan before the new entries
            // are applied.
            binding.viewCommonBanner.clear();
            // Each entry is routed by its id: ResourceId_526 goes to the banner and ResourceId_644
            // to the slogan. Entries with other ids are skipped, so a list holding only those
            // leaves the view visible but cleared.
            for (ResourceData<BannerModel> data : resourceData) {
                if (data.getResourceId() == EResourceId.ResourceId_526.getResourceId()) {
                    binding.viewCommonBanner.setBannerData(data.getDetail());
                } else if (data.getResourceId() == EResourceId.ResourceId_644.getResourceId()) {
                    binding.viewCommonBanner.onSloganData(data.getDetail());
                }
            }
        } else {
            binding.viewCommonBanner.setVisibility(GONE);
        }
    }
}
