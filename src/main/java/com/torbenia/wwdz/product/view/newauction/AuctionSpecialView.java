/*
 * Horizontal card for an auction special: a title, a subtitle and a sideways-scrolling list of
 * items, plus a more link that opens the special's own page. setSpecialData stores the title,
 * detail id and trace info in fields, resets and refills the adapter, and reports an element-show
 * event. The more click later reads those same fields to build its jump bundle and click event, so
 * it always reflects the most recent setSpecialData call. Lists of three or more items get an
 * extra see-more entry appended.
 */
package com.torbenia.wwdz.product.view.newauction;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.product.adapter.AuctionSpecialAdapter;
import com.torbenia.wwdz.product.databinding.ProductViewNewAuctionSpecialBinding;
import com.torbenia.wwdz.product.model.AuctionRecommendModel;
import com.torbenia.wwdz.product.model.AuctionSpecialModel;

import java.util.ArrayList;
import java.util.List;

public class AuctionSpecialView extends ConstraintLayout {

    private ProductViewNewAuctionSpecialBinding binding;
    private AuctionSpecialAdapter auctionSpecialAdapter;
    /**
     * Starts empty so that a more click before any data sends an empty title rather than null.
     * detailId and agentTraceInfo_ stay null until setSpecialData runs.
     */
    private String specialTitle="";
    private String detailId;
    private String agentTraceInfo_;

    public AuctionSpecialView(@NonNull Context context) {
        this(context, null);
    }

    public AuctionSpecialView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuctionSpecialView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 更多点击
     */
    private void onMoreClick(View view) {
        // The bundle keys title and detailId are what the special page route receives, and both
        // come from the last data set.
        Bundle bundle = new Bundle();
        bundle.putString("title", specialTitle);
        bundle.putString("detailId", detailId);
        JumpUrlSpliceUtil.toJumpUrl("/product/activity/auctionSpecial", bundle);
        TrackViewData  trackViewData=new TrackViewData();
        trackViewData.setContent(specialTitle);
        // The tracked jump url repeats the route passed above, so the two must be kept in step if
        // the path changes.
        trackViewData.setJumpUrl("/product/activity/auctionSpecial");
        trackViewData.setAgentTraceInfo_(agentTraceInfo_);
        TrackUtil.get().report().uploadElementClick(view,trackViewData);
    }

    private void initView() {
        binding = ProductViewNewAuctionSpecialBinding.inflate(LayoutInflater.from(getContext()), this, true);

        auctionSpecialAdapter = new AuctionSpecialAdapter(getContext());
        //初始化推荐数据
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Horizontal orientation makes the items scroll sideways inside the card.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvSpecialData.setLayoutManager(layoutManager);
        binding.rvSpecialData.setAdapter(auctionSpecialAdapter);
        binding.tvSpecialMore.setOnClickListener(view -> onMoreClick(view));
    }


    public void setSpecialData(AuctionSpecialModel specialModel) {
         specialTitle = specialModel.getTitle();//埋点title
        detailId = specialModel.getDetailId();
        binding.tvSpecialTitle.setText(specialTitle);
        binding.tvSpecialSubTitle.setText(specialModel.getSubtitle());
        agentTraceInfo_ = specialModel.getAgentTraceInfo_();
        // The scroll is posted to run after the current UI-thread work, so a list reused for new
        // data starts at the first item instead of keeping its old offset.
        post(new Runnable() {
            @Override
            public void run() {
                binding.rvSpecialData.scrollToPosition(0);
            }
        });
        // The adapter is cleared and given the new detail id and title before items are added, so
        // old items never mix with new ones.
        auctionSpecialAdapter.cleanData();
        auctionSpecialAdapter.setDetailId(detailId);
        auctionSpecialAdapter.setSpecialTitle(specialTitle);
        if (specialModel.getSpecialItemVOList() != null && specialModel.getSpecialItemVOList().size() > 0) {
            // Copying leaves the model's own list untouched when the see-more entry is appended.
            List<AuctionRecommendModel> specialItemVOListCopy=new ArrayList<>(specialModel.getSpecialItemVOList());
            // Example: three items become four entries, with the extra one last, while two items
            // stay two with no see-more entry.
            if (specialItemVOListCopy.size()>=3){
                // 追加"查看更多"条目
                AuctionRecommendModel auctionRecommendModel=new AuctionRecommendModel();
                // View type 101 and the see-more text mark this entry for the adapter. No other
                // field of this fresh model is set.
                auctionRecommendModel.setViewType(101);
                auctionRecommendModel.setSeeMoreText(specialModel.getSeeMoreText());
                specialItemVOListCopy.add(auctionRecommendModel);
            }
            auctionSpecialAdapter.addData(specialItemVOListCopy);
        }
        TrackViewData viewData = new TrackViewData();
        viewData.setContent(specialTitle);
        viewData.setAgentTraceInfo_(agentTraceInfo_);
        // A show event is reported on every call, including when the item list is null or empty.
        TrackUtil.get().report().uploadElementShow(this,viewData);

    }


}
