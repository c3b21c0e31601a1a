/*
 * Binds the children of an auction special card. There are ordinary tiles with an image, price and
 * bid count, and a see-more tile. Both kinds are sized as squares one third of the screen width
 * less a margin. Each item's own view type picks its layout and its branch in onConvertView. A
 * click works only for a logged-in user. It opens either the special's page, using the title and
 * detail id set through the setters, or a single auction's detail page with the item's user and
 * item ids.
 */
package com.torbenia.wwdz.article.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.model.SpecialAuctionCardVO.SpecialItemVOList;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.wwdzutils.WwdzScreenUtils;

import com.blankj.utilcode.util.SizeUtils;

public class SpecialItemAdapter extends BaseRAdapter<SpecialItemVOList> {

    /**
     * View types are read straight from each item's getViewType. Only SPECIAL_ALL is handled
     * specially, so any other value gets the ordinary tile.
     */
    public static final int SPECIAL_IMAGE = 100;
    public static final int SPECIAL_ALL = 101;
    @Autowired
    public AccountService accountService;

    /**
     * Empty until the setters run, so a see-more click before then sends empty strings.
     */
    private String specialTitle = "";
    private String detailId = "";

    public SpecialItemAdapter(Context context) {
        super(context);
        RouterUtil.get().inject(this);
    }

    @Override
    public int onBindView(int type) {
        return SPECIAL_ALL == type ? R.layout.aiticle_item_child_acution_special_all : R.layout.article_item_child_acution_special;
    }

    private void jumpToSpecialTarget(SpecialItemVOList data, View view) {
        if (null != accountService && accountService.checkLogin()) {
            Bundle bundle = new Bundle();
            // The see-more tile goes through a jump URL, while an ordinary tile uses direct router
            // navigation.
            if(data.getViewType() == SPECIAL_ALL) {
                bundle.putString("title", specialTitle);
                bundle.putString("detailId", detailId);
                JumpUrlSpliceUtil.toJumpUrl("/product/activity/auctionSpecial", bundle);
            }else {
                bundle.putString("userId", data.getUserId());
                bundle.putString("itemId", data.getItemId());
                RouterUtil.get().navigation("/product/activity/auctionDetail", bundle);
            }
        }

    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setSpecialTitle(String specialTitle) {
        this.specialTitle = specialTitle;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, SpecialItemVOList data, int position) {
        if (SPECIAL_ALL == data.getViewType()) {
            ConstraintLayout clSpecialImage = holder.$(R.id.cl_special_image);
            TextView tvSpecialImageCount = holder.$(R.id.tv_special_image_count);
            tvSpecialImageCount.setText(data.getSeeMoreText());
            setLayoutPar(clSpecialImage);
        } else {
            ImageView ivImage = holder.$(R.id.iv_special_image);
            TextView tvSpCount = holder.$(R.id.tv_special_count);
            TextView tvSpPrice = holder.$(R.id.tv_special_price);
            View view = holder.$(R.id.v_special_small_shadow);
            setLayoutPar(ivImage);
            // Example: with 3 bids and a max price of 500, the tile shows ¥500, the bid-count text
            // and the shadow view. With 0 bids it shows the start price plus its suffix and an
            // empty count.
            int auctionCount = data.getAuctionCount();
            String spCount = "";
            String spPrice;
            if (auctionCount > 0) {
                spPrice = "¥" + data.getMaxPrice();
                spCount = "已出价" + auctionCount + "次";
            } else {
                spPrice = "¥" + data.getStartPrice() + "起拍";
            }
            ViewUtil.showHideView(view, auctionCount > 0);
            tvSpPrice.setText(spPrice);
            tvSpCount.setText(spCount);
            ImageLoader.show(ImageLoader.Builder
                            .withString(getContext(), data.getImage())
                            .placeholderAndError(R.drawable.base_icon_loading_square)
                            .centerCrop(true)
                            .build()
                    , ivImage);
        }
        holder.itemView.setOnClickListener(v -> jumpToSpecialTarget(data, v));
    }

    private void setLayoutPar(View view) {
        // Example: on a 1080 screen, if SizeUtils.dp2px(57.0f) returns 171, parentW is 909 and each cell is
        // 303 by 303.
        float parentW = WwdzScreenUtils.getScreenWidth(getContext()) - SizeUtils.dp2px(57.0f);
        // Float division; the int cast below truncates the result.
        float itemImageW = parentW / 3;
        // The view must already have layout params, or setting the width fails.
        ViewGroup.LayoutParams ivLayout = view.getLayoutParams();
        ivLayout.width = ivLayout.height = (int) itemImageW;
        view.setLayoutParams(ivLayout);
    }

    @Override
    public int onSetItemViewType(SpecialItemVOList specialItemVOList, int pos) {
        return specialItemVOList.getViewType();
    }
}
