/*
 * Shows the buy-style view for a cell only when the item type is ordinary, spike or ordinary-new
 * goods, passing it the model. Every other type hides the view.
 */
package com.torbenia.wwdz.product.contact;

import android.view.View;

import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.model.GoodsType;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.model.RecommendModel;
import com.torbenia.wwdz.product.view.IndexItemBuyStyleView;

public class ItemBuyPresent {

    public static void display(WwdzRAdapter.ViewHolder holder, RecommendModel recommendModel, int position) {
        IndexItemBuyStyleView bvBuy = holder.$(R.id.view_buy);
        int type = recommendModel.getItemVO().getType();
        // The view is explicitly hidden for other types so a reused holder does not keep a
        // previous item's buy view.
        if(type == GoodsType.ORDINARY_GOODS.getGoodsType() || type == GoodsType.SPIKE_GOODS.getGoodsType() || type == GoodsType.ORDINARY_NEW_GOODS.getGoodsType()) {
            bvBuy.setData(recommendModel);
            bvBuy.setVisibility(View.VISIBLE);
        }else {
            bvBuy.setVisibility(View.GONE);
        }
    }
}
