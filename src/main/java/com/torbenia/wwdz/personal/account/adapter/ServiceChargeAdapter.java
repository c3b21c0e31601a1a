/*
 * Binds each service-charge entry of a seller's balance detail to one row, showing its description
 * and its fee in yuan. Every entry uses the same layout with view type 0.
 */
package com.torbenia.wwdz.personal.account.adapter;

import android.content.Context;
import android.widget.TextView;

import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.account.model.SellerBalanceDetailModel;

public class ServiceChargeAdapter extends BaseRAdapter<SellerBalanceDetailModel.FeeListBean> {

    public ServiceChargeAdapter(Context context) {
        super(context);
    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.personal_item_income_service_charge;
    }

    @Override
    public int onSetItemViewType(SellerBalanceDetailModel.FeeListBean bean, int position) {
        return 0;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, SellerBalanceDetailModel.FeeListBean bean, int viewType) {

        TextView tvServiceChargeTitle = (TextView) holder.$( R.id.tv_income_service_charge_title );
        TextView tvServiceCharge = (TextView) holder.$( R.id.tv_income_service_charge );

        // There is no null check here, so the entry must not be null.
        tvServiceChargeTitle.setText(bean.getDescription());
        // The fee is shown with a yuan suffix, so a fee of 1.5 shows as "1.5元".
        tvServiceCharge.setText(bean.getFee() + "元");
    }
}
