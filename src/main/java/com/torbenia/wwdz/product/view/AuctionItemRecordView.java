/*
 * Shows the latest bid records with an optional "more records" link and an update button. setData
 * and setRecordData both refill the same BidRecordAdapter and reveal the link when there are more
 * than three bids. setRecordData also trims its list to the first three entries. Clicks on the two
 * buttons are forwarded to the OnUpdateItem listener, if one is set.
 */
package com.torbenia.wwdz.product.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torbenia.wwdz.lib.utils.TypefaceUtils;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.adapter.BidRecordAdapter;
import com.torbenia.wwdz.product.databinding.ProductViewAuctionItemRecordBinding;
import com.torbenia.wwdz.product.model.AuctionRecordModel;
import com.torbenia.wwdz.product.model.ItemVO;
import com.torbenia.wwdz.product.model.RecommendModel;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import java.util.List;

public class AuctionItemRecordView extends RelativeLayout {

    private ProductViewAuctionItemRecordBinding binding;
    private BidRecordAdapter mBidRecordAdapter;
    private OnUpdateItem onUpdateItem;

    public AuctionItemRecordView(Context context) {
        this(context, null);
    }

    public AuctionItemRecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuctionItemRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The adapter is created once here and reused. Every fill empties it with cleanData before
     * addData, so rows never accumulate across calls.
     */
    private void initView() {
        binding = ProductViewAuctionItemRecordBinding.inflate(LayoutInflater.from(getContext()),
                this, true);
        binding.tvRecord.setTypeface(TypefaceUtils.getFontSongti(getContext()));
        mBidRecordAdapter= new BidRecordAdapter(getContext());
        binding.rvRecord.setAdapter(mBidRecordAdapter);
        binding.rvRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.tvUpdateBid.setOnClickListener(this::onUpdateBidClick);
        binding.tvMoreRecord.setOnClickListener(this::onMoreRecordClick);
    }



    public void setData(RecommendModel model) {
        ItemVO itemVO = model.getItemVO();
        // This decision uses the item's total auction count, not the size of the record list. For
        // example, 5 bids shows the link with 5 in its text.
        if(itemVO.getAuctionCount() > 3){
            String bidCount = getContext().getResources().getString(R.string.product_more_record);
            // The string resource holds the placeholder "curCount". It is replaced with the number
            // before the text is parsed as HTML.
            bidCount = bidCount.replace("curCount", itemVO.getAuctionCount() + "");
            binding.tvMoreRecord.setText(Html.fromHtml(bidCount));
            binding.tvMoreRecord.setVisibility(VISIBLE);
        }else {
            binding.tvMoreRecord.setVisibility(GONE);
        }
        // A null or empty list leaves the rows from the previous call in place.
        if(WwdzCommonUtils.isNotEmpty(model.getAuctionRecordVOList())){
            mBidRecordAdapter.cleanData();
            mBidRecordAdapter.addData(model.getAuctionRecordVOList());
        }
    }

    /**
     * The link's visibility follows the list size, while the number it shows is auctionCount. For
     * example, 7 records with a count of 12 shows the link with 12, over three rows.
     */
    public void setRecordData(List<AuctionRecordModel> argList, int auctionCount){

        int recordCount = argList.size();
        if(recordCount > 3){
            String bidCount = getContext().getResources().getString(R.string.product_more_record);
            bidCount = bidCount.replace("curCount", auctionCount + "");
            binding.tvMoreRecord.setText(Html.fromHtml(bidCount));
            binding.tvMoreRecord.setVisibility(VISIBLE);
        }else {
            binding.tvMoreRecord.setVisibility(GONE);
        }
        if(recordCount > 3){
            // Keeps indices 0 to 2; a list of 7 becomes its first 3.
            argList = argList.subList(0, 3);
        }
        if(WwdzCommonUtils.isNotEmpty(argList)){
            mBidRecordAdapter.cleanData();
            mBidRecordAdapter.addData(argList);
        }
    }

    private void onUpdateBidClick(View view) {
        if(onUpdateItem != null){
            onUpdateItem.update();
        }
    }

    private void onMoreRecordClick(View view) {
        if(onUpdateItem != null){
            onUpdateItem.auctionRecord();
        }
    }

    public void setOnUpdateItem(OnUpdateItem onUpdateItem) {
        this.onUpdateItem = onUpdateItem;
    }

    /**
     * Callbacks for the update button (update) and the "more records" link (auctionRecord).
     */
    public interface OnUpdateItem{
        void update();
        void auctionRecord();
    }
}
