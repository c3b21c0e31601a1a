/*
 * A bottom sheet of auction rules, 518 dp tall, that only closes. No data is passed in, and the
 * close icon and the confirm button both just dismiss it.
 */
package com.torbenia.wwdz.product.dialog;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.dialog.WwdzBaseBottomDialog;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.databinding.ProductDialogAuctionNewRulesBinding;

import com.blankj.utilcode.util.SizeUtils;

@Route(path = "/product/dialog/AuctionNewRulesDialog")
public class AuctionNewRulesDialog extends WwdzBaseBottomDialog<ProductDialogAuctionNewRulesBinding> {
    @Override
    public int getDialogHeight() {
        // 518 dp is converted to pixels for the screen's density, so the sheet keeps the same
        // physical height on every device.
        return SizeUtils.dp2px(518.0F);
    }

    @Override
    public void initView() {
        binding.dtvAuctionRules.setTvDialogCloseIcon(R.drawable.base_icon_new_black_close);
        binding.dtvAuctionRules.setCloseOnClickListener(this::onCloseClick);
        binding.rbvKnow.setOnClickListener(this::onKnowClick);
    }

    private void onKnowClick(View view) {
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

}
