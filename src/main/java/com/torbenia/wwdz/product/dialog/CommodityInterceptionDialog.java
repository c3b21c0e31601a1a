/*
 * Bottom-sheet dialog with a fixed height of 316dp, converted to pixels for the screen density;
 * the close button in its title dismisses it. newInstance builds it with no arguments.
 */
package com.torbenia.wwdz.product.dialog;

import android.view.View;

import com.torbenia.wwdz.common.dialog.WwdzBaseBottomDialog;
import com.torbenia.wwdz.product.databinding.ProductRecommendDialogCommodityInterceptionBinding;

import com.blankj.utilcode.util.SizeUtils;

public class CommodityInterceptionDialog extends WwdzBaseBottomDialog<ProductRecommendDialogCommodityInterceptionBinding> {

    public static CommodityInterceptionDialog newInstance(){
        return new CommodityInterceptionDialog();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    public int getDialogHeight() {
        return SizeUtils.dp2px(316.0F);
    }

    @Override
    public void initView() {
        binding.dtvTitle.setCloseOnClickListener(view -> onCloseClicked(view));
        binding.rbvShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
