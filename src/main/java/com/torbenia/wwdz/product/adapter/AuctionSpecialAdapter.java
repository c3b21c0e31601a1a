/*
 * Binds the items of an auction special into square tiles: regular item tiles plus a see-more tile
 * whose viewType is SPECIAL_ALL. The model's own viewType drives four things that must agree: the
 * view type reported to the adapter, the layout chosen in onBindView, the branch taken when
 * binding, and the branch taken on a tap. The host sets the special title and detail id through
 * the setters. Those values feed the see-more navigation bundle and the tracking payload for item
 * taps.
 */
package com.torbenia.wwdz.product.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.model.AuctionRecommendModel;
import com.torbenia.wwdz.wwdzutils.WwdzScreenUtils;

import com.torbenia.wwdz.common.utils.UIUtil;

public class AuctionSpecialAdapter extends BaseRAdapter<AuctionRecommendModel> {
    /**
     * Only SPECIAL_ALL gets its own layout in onBindView. SPECIAL_IMAGE and any other value use
     * the regular item layout.
     */
    public static final int SPECIAL_IMAGE = 100;
    public static final int SPECIAL_ALL = 101;

    /**
     * Both fields default to empty strings, so the bundle and tracking calls get "" until a setter
     * replaces the value.
     */
    private String specialTitle = "";

    private String detailId = "";

    public AuctionSpecialAdapter(Context context) {
        super(context);
    }

    @Override
    public int onBindView(int viewType) {
        if (viewType == SPECIAL_ALL) {
            return R.layout.product_item_new_acution_special_all;
        }
        return R.layout.product_item_new_acution_special;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setSpecialTitle(String specialTitle) {
        this.specialTitle = specialTitle;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, AuctionRecommendModel item, int position) {
        if (item.getViewType() == SPECIAL_ALL) {
            ConstraintLayout tvSpecialImage = (ConstraintLayout) holder.$(R.id.cl_special_image);
            TextView tvSpecialImageCount = (TextView) holder.$(R.id.tv_special_image_count);
            tvSpecialImageCount.setText(item.getSeeMoreText());
            // The see-more tile gets the same square side as the item images, so it lines up with
            // them.
            setLayoutPar(tvSpecialImage);
        } else {
            ImageView ivSpecialImage = (ImageView) holder.$(R.id.iv_special_image);
            TextView tvSpecialCount = (TextView) holder.$(R.id.tv_special_count);
            TextView tvSpecialPrice = (TextView) holder.$(R.id.tv_special_price);
            View vSpecialSmallShadow = holder.$(R.id.v_special_small_shadow);
            setLayoutPar(ivSpecialImage);
            String price = null;
            String auctionCount = null;
            // With bids, the tile shows "¥" plus the max price and a bid-count label; for example,
            // 3 bids and a max of "120" give "¥120". With no bids, it shows the start price with a
            // starting-bid suffix and an empty count. The small shadow view shows only when there
            // are bids.
            int count = item.getAuctionCount();
            if (count > 0) {
                price = "¥" + item.getMaxPrice();
                auctionCount = "已出价" + count + "次";
            } else {
                price = "¥" + item.getStartPrice() + "起拍";
                auctionCount = "";
            }
            ViewUtil.showHideView(vSpecialSmallShadow, count > 0);
            tvSpecialPrice.setText(price);
            tvSpecialCount.setText(auctionCount);
            ImageLoader.show(ImageLoader.Builder.withString(getContext(), item.getImage())
                    .roundedCorners(UIUtil.dp2px(4.0F))
                    .placeholderAndError(R.drawable.base_icon_loading_square)
                    .centerCrop(true)
                    .build(), ivSpecialImage);
        }
        // The listener is set again on every bind, so it always captures the item now bound to
        // this holder.
        holder.itemView.setOnClickListener(v -> handleItemClick(item, v));
    }

    private void handleItemClick(AuctionRecommendModel auctionRecommendModel, View view) {
        Bundle bundle = new Bundle();
        // A see-more tap opens the special list through JumpUrlSpliceUtil with the title and
        // detailId. An item tap routes to the auction detail page, then reports an element click
        // carrying the special title and the item's trace info.
        if (auctionRecommendModel.getViewType() == SPECIAL_ALL) {
            bundle.putString("title", specialTitle);
            bundle.putString("detailId", detailId);
            JumpUrlSpliceUtil.toJumpUrl("/product/activity/auctionSpecial", bundle);
        } else {
            bundle.putString("userId", auctionRecommendModel.getUserId());
            bundle.putString("itemId", auctionRecommendModel.getItemId());
            RouterUtil.get().navigation("/product/activity/auctionDetail", bundle);

            TrackViewData upload = new TrackViewData();
            upload.setContent(specialTitle);
            upload.setJumpUrl("/product/activity/auctionDetail");
            upload.setAgentTraceInfo_(auctionRecommendModel.getAgentTraceInfo_());
            TrackUtil.get().report().uploadElementClick(view, upload);
        }

    }

    private void setLayoutPar(View view) {
        // The side is (screen width − 57dp) / 3, computed in float and truncated to int. For
        // example, a 1080px screen with 57dp = 171px gives 909 / 3 = 303px.
        float numerator = WwdzScreenUtils.getScreenWidth(getContext()) - UIUtil.dp2px(57.0F);
        float result = numerator / 3.0f;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = layoutParams.width = (int) result;
        view.setLayoutParams(layoutParams);
    }


    @Override
    public int onSetItemViewType(AuctionRecommendModel model, int position) {
        // Returns the model's own viewType, which onBindView then maps to a layout.
        return model.getViewType();
    }


}
