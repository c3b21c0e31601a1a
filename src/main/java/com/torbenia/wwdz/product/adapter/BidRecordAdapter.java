/*
 * Binds auction bid records into rows showing the bidder's avatar, name, formatted time and price.
 * Row styling depends only on position. The first row gets a state icon chosen by maxFlag and the
 * highlight colors, and every later row gets the out icon and muted colors. The code therefore
 * treats whatever record sits at position 0 as the leading bid, so list order decides which record
 * is styled that way.
 */
package com.torbenia.wwdz.product.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.model.AuctionRecordModel;
import com.torbenia.wwdz.wwdzutils.WwdzDateUtils;

public class BidRecordAdapter extends BaseRAdapter<AuctionRecordModel> {

    public BidRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.product_recommend_recycl_item_bid_record;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder,  AuctionRecordModel auctionRecordModel, int position) {
        ImageView ivBidRecordItemHead = holder.$(R.id.bid_record_item_head_iv);
        TextView tvBidRecordItemName = holder.$(R.id.bid_record_item_name_tv);
        TextView tvBidRecordItemTime = holder.$(R.id.bid_record_item_time_tv);
        TextView tvBidRecordItemSy = holder.$(R.id.bid_record_item_price_sy_tv);
        TextView tvBidRecordItemPrice = holder.$(R.id.bid_record_item_price_tv);
        ImageView ivBidRecordItemState = holder.$(R.id.bid_record_item_state_iv);
        // The avatar is loaded from the record's image string and cropped to a circle.
        ImageLoader.show(ImageLoader.Builder.withString(getContext(),auctionRecordModel.getHeadImg())
                .circle(true)
                .build(),ivBidRecordItemHead);
        tvBidRecordItemName.setText(auctionRecordModel.getUname());
        // The created value is rendered with a year-month-day hour:minute:second pattern.
        String date = WwdzDateUtils.getTimeTransformDate(auctionRecordModel.getCreated(), "yyyy-MM-dd HH:mm:ss");
        tvBidRecordItemTime.setText(date);
        tvBidRecordItemPrice.setText(auctionRecordModel.getPrice());

        // Both branches set the icon and both text colors, so a recycled holder never keeps
        // styling from another position.
        if(position == 0){
            // A maxFlag of exactly 1 selects the deal icon, and any other value selects the lead
            // icon.
            if(auctionRecordModel.getMaxFlag() == 1){
                ivBidRecordItemState.setImageResource(R.drawable.base_icon_deal);
            }else {
                ivBidRecordItemState.setImageResource(R.drawable.base_icon_lead);
            }
            tvBidRecordItemSy.setTextColor(Color.parseColor("#CF142B"));
            tvBidRecordItemPrice.setTextColor(Color.parseColor("#CF142B"));
        }else {
            ivBidRecordItemState.setImageResource(R.drawable.base_icon_out);
            tvBidRecordItemSy.setTextColor(Color.parseColor("#CBCCCE"));
            tvBidRecordItemPrice.setTextColor(Color.parseColor("#CBCCCE"));
        }

    }

    @Override
    public int onSetItemViewType(AuctionRecordModel auctionRecordModel, int position) {
        return 0;
    }
}
