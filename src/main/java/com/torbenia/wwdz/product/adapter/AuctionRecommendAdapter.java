/*
 * Binds auction recommendation items into a single-type list of square image cards. Each card
 * shows the item image, the title, the bid count and a price state, and opens the auction detail
 * page when tapped. Every row uses the same layout because the view type is always 0.
 */
package com.torbenia.wwdz.product.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.tools.ScreenUtils;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.model.GoodsType;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.view.PriceTextStateView;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.model.AuctionRecommendModel;

import com.torbenia.wwdz.common.utils.UIUtil;

public class AuctionRecommendAdapter extends BaseRAdapter<AuctionRecommendModel> {

    public AuctionRecommendAdapter(Context context) {
        super(context);
    }


    @Override
    public int onBindView(int viewType) {
        return R.layout.product_item_auction_recommend;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, AuctionRecommendModel item, int position) {
        ImageView ivOnePrice = (ImageView) holder.$(R.id.iv_one_price_image);
        TextView tvAuctionTitle = (TextView) holder.$(R.id.tv_auction_title);
        PriceTextStateView viewPriceState = (PriceTextStateView) holder.$(R.id.view_price_state);
        TextView tvAuctionCount = (TextView) holder.$(R.id.tv_auction_count);
        // The image is made square with side (screen width − 37dp) / 2, using integer division.
        // For example, on a 1080px screen where 37dp is 111px, the side is (1080 − 111) / 2 = 484.
        // This runs on every bind, so a recycled row is sized again.
        ViewGroup.LayoutParams layoutParams = ivOnePrice.getLayoutParams();
        // 设置边长 params
        layoutParams.height = layoutParams.width = (ScreenUtils.getScreenWidth(getContext()) - UIUtil.dp2px(37.0F)) / 2;
        ivOnePrice.setLayoutParams(layoutParams);
        // The context is cast to FragmentActivity, so the adapter must be built with an activity
        // of that type or binding throws ClassCastException.
        ImageLoader.show(ImageLoader.Builder.withString((FragmentActivity) getContext(), item.getImage())
                                            .placeholderAndError(R.drawable.base_icon_loading_square)
                                            .centerCrop(true)
                                            .build(),
                ivOnePrice);
        tvAuctionTitle.setText(item.getTitle());

        int auctionCount = item.getAuctionCount();
        // The string resource holds a curCount token that is replaced with the count before HTML
        // parsing. For example, 5 bids puts "5" in place of the token. With no bids the text is
        // cleared, so a recycled row shows no old count.
        if (auctionCount > 0){
            tvAuctionCount.setText(Html.fromHtml(getContext().getResources().getString(R.string.product_bid_count).replace("curCount", item.getAuctionCount()+"")));
        }else{
            tvAuctionCount.setText("");
        }
        //普通商品
        int type = item.getItemType();
        // Ordinary, spike and new ordinary goods pass their type and the max price. Every other
        // type uses the overload that takes the max price, the start price and the bid count.
        if (type == GoodsType.ORDINARY_GOODS.getGoodsType() ||
                type == GoodsType.SPIKE_GOODS.getGoodsType() ||
                type == GoodsType.ORDINARY_NEW_GOODS.getGoodsType()){
            viewPriceState.setPriceData(type, item.getMaxPrice());
        }else {
            viewPriceState.setPriceData(item.getMaxPrice(), item.getStartPrice(), auctionCount);
        }

        // A tap opens the auction detail route with the item's userId and itemId in the bundle.
        holder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("userId", item.getUserId());
            bundle.putString("itemId", item.getItemId());
            RouterUtil.get().navigation("/product/activity/auctionDetail", bundle);
        });
    }

    @Override
    public int onSetItemViewType(AuctionRecommendModel model, int position) {
        return 0;
    }
}
