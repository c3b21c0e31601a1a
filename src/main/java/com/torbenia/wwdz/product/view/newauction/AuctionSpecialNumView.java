/*
 * Row of count figures, each made of a number, a unit and a title, laid out side by side at equal
 * widths. setData clears the row first. It then inflates an item layout for each unit in the
 * model's list, fills the item's three text views, and adds it with zero width and weight 1, so n
 * items each take 1/n of the width. A null or empty unit list leaves the row empty.
 */
package com.torbenia.wwdz.product.view.newauction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.databinding.ProductViewNewAuctionSpecialNumBinding;
import com.torbenia.wwdz.product.model.AuctionSpecialNumModel;

public class AuctionSpecialNumView extends LinearLayout {

    private ProductViewNewAuctionSpecialNumBinding binding;

    public AuctionSpecialNumView(@NonNull Context context) {
        this(context, null);
    }

    public AuctionSpecialNumView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuctionSpecialNumView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // This inflation attaches the layout once at construction. setData later removes it, along
        // with every other child, before adding its items.
        binding = ProductViewNewAuctionSpecialNumBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }


    public void setData(AuctionSpecialNumModel.SpecialCountVO auctionSpecialNumModel) {
        removeAllViews();
        if (auctionSpecialNumModel.getCountUnitVOList() != null && auctionSpecialNumModel.getCountUnitVOList().size() > 0) {
            for (AuctionSpecialNumModel.CountUnitVO item : auctionSpecialNumModel.getCountUnitVOList()) {
                // Inflating with a null parent returns the item's root view unattached, so the
                // LayoutParams built below are the ones that apply when it is added.
                View newAuctionSpecialNumItem = LayoutInflater.from(getContext()).inflate(R.layout.product_view_new_auction_special_num, null);
                TextView tvSpecialNum = newAuctionSpecialNumItem.findViewById(R.id.tv_special_num);
                TextView tvSpecialUnit = newAuctionSpecialNumItem.findViewById(R.id.tv_special_unit);
                TextView tvSpecialText = newAuctionSpecialNumItem.findViewById(R.id.tv_special_text);
                tvSpecialNum.setText(item.getCount());
                tvSpecialUnit.setText(item.getUnit());
                tvSpecialText.setText(item.getTitle());

                // Zero width plus weight 1 shares the row equally: with three units on a 300-pixel
                // row, each item gets 100 pixels.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(0, 0, 0, 0);
                layoutParams.weight = 1;
                // Gravity CENTER positions each item inside its equal slot, and the zero margins
                // leave no gap between neighbouring items.
                layoutParams.gravity = Gravity.CENTER;
                addView(newAuctionSpecialNumItem, layoutParams);
            }
        }
    }


}
