/*
 * Renders a list of bid price options as a single-choice panel, with the row at curPosition drawn
 * highlighted and the rest drawn plain. Callers move the highlight with setCurPosition, which
 * redraws every row. Each bind reads curPosition to choose the select icon, the background and one
 * shared text color. A notice line can appear only on the last row, and only when that row is not
 * the chosen one.
 */
package com.torbenia.wwdz.product.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.model.ShouldPriceVO;

public class BidPanelAdapter extends BaseRAdapter<ShouldPriceVO.ShouldPrices> {

    /**
     * Index of the highlighted row. It starts at 0, so the first option shows as chosen until a
     * caller sets another. A value outside the list highlights no row.
     */
    private  int curPosition = 0;

    public BidPanelAdapter(Context context) {
        super(context);
    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.product_recommend_recycl_item_bid_panel;
    }

    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
        // A full refresh is needed because both the old and the new highlighted rows must be
        // rebound.
        notifyDataSetChanged();
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, ShouldPriceVO.ShouldPrices shouldPrice, int position) {
        ConstraintLayout clBidPanelItem = holder.$(R.id.bid_panel_item);
        TextView tvBidPanelItemSy = holder.$(R.id.bid_panel_item_sy_tv);
        TextView tvBidPanelItemPrice = holder.$(R.id.bid_panel_item_price_tv);
        TextView tvBidPanelItemJys = holder.$(R.id.bid_panel_item_jys_tv);
        ImageView ivBidPanelItemSelect = holder.$(R.id.bid_panel_item_select_iv);
        TextView ivPanelItemHint = holder.$(R.id.iv_panel_item_hint);
        tvBidPanelItemPrice.setText(shouldPrice.getPriceStr());
        tvBidPanelItemJys.setText(shouldPrice.getText());

        boolean ifSelect = position == curPosition;

        ViewUtil.showHideView(ivBidPanelItemSelect,ifSelect);
        clBidPanelItem.setBackgroundResource(ifSelect ? R.drawable.product_recommend_bid_panel_bg : R.drawable.product_common_gray_round2);
        // The color is picked once and applied to all three text views, so they always agree with
        // the selection state.
        int color = Color.parseColor(ifSelect ? "#CF142B" : "#63666C");
        tvBidPanelItemSy.setTextColor(color);
        tvBidPanelItemPrice.setTextColor(color);
        tvBidPanelItemJys.setTextColor(color);

        // The hint needs non-empty notice text, the last position and an unselected row. With 4
        // options and curPosition 1, only row 3 can show it, and selecting row 3 hides it. The
        // GONE branch matters because a recycled holder may still be VISIBLE from an earlier bind.
        if(!TextUtils.isEmpty(shouldPrice.getNoticeText()) && position == getDataList().size()-1 && position != curPosition){
            ivPanelItemHint.setVisibility(View.VISIBLE);
            ivPanelItemHint.setText(shouldPrice.getNoticeText());
        }else {
            ivPanelItemHint.setVisibility(View.GONE);
        }
    }

    @Override
    public int onSetItemViewType(ShouldPriceVO.ShouldPrices shouldPrices, int position) {
        return 0;
    }
}
