/*
 * Binds one item thumbnail under a followed shop: a center-cropped image with slightly rounded
 * corners and a price view whose form depends on the item type. Tapping a row hands the item id to
 * the single listener set through setOnFollowShopItemClick. With no listener set, the tap is
 * ignored.
 */
package com.torbenia.wwdz.personal.follow.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.model.GoodsType;
import com.torbenia.wwdz.common.view.PriceTextStateView;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.follow.model.FollowItemVOModel;

import com.blankj.utilcode.util.SizeUtils;

public class FollowShopItemAdapter extends BaseRAdapter<FollowItemVOModel> {
    /**
     * Single callback slot; a later setOnFollowShopItemClick call replaces the earlier listener,
     * and null turns taps off.
     */
    private OnFollowShopItemClick onFollowShopItemClick;

    public FollowShopItemAdapter(Context context) {
        super(context);
    }

    /**
     * 作品 item 点击
     */
    private void onItemClick(FollowItemVOModel model, View vItem) {
        if (this.onFollowShopItemClick != null) {
            this.onFollowShopItemClick.toShop(model.getItemId());
        }
    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.personal_follow_itemvo_recycl_item;
    }

    public void setOnFollowShopItemClick(OnFollowShopItemClick onFollowShopItemClick) {
        this.onFollowShopItemClick = onFollowShopItemClick;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, FollowItemVOModel item, int position) {
        ImageView ivImage = holder.$(R.id.iv_follow_itemvo_image);
        PriceTextStateView viewPrice = holder.$(R.id.view_price);

        ImageLoader.show(
                ImageLoader.Builder.withString(getContext(), item.getImage())
                        .roundedCorners(SizeUtils.dp2px(2.0F))
                        .centerCrop(true)
                        .build(), ivImage);


        // Ordinary, spike and new-ordinary goods show one sale price. Every other type value gets
        // the start-to-max range form, including a value that matches no GoodsType.
        if (item.getType() == GoodsType.ORDINARY_GOODS.getGoodsType() ||
                item.getType() == GoodsType.SPIKE_GOODS.getGoodsType() ||
                item.getType() == GoodsType.ORDINARY_NEW_GOODS.getGoodsType()) {
            viewPrice.setPriceData(item.getType(), item.getSalePrice());
        } else {
            viewPrice.setPriceData(item.getType(), item.getStartPrice(), item.getMaxPrice());
        }

        holder.itemView.setOnClickListener((vItem) -> {
            onItemClick(item, vItem);
        });

    }

    @Override
    public int onSetItemViewType(FollowItemVOModel item, int position) {
        return 0;
    }

    /**
     * Receives the id of the tapped item. getItemId turns an unset id into the empty string, so
     * the callback never gets null.
     */
    public interface OnFollowShopItemClick {
        void toShop(String itemId);
    }
}
