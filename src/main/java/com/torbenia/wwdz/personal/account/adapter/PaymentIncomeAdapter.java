/*
 * Binds each income or payment record to one row of a list, showing a title, a signed amount, a
 * time and a status. Text colors come from the record's color code, and tapping a row opens the
 * income detail page for that record's id. A null record leaves the row's views unchanged.
 */
package com.torbenia.wwdz.personal.account.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.account.model.IncomeListItemModel;

public class PaymentIncomeAdapter extends BaseRAdapter<IncomeListItemModel> {

    public PaymentIncomeAdapter(Context context){
        super(context);
    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.personal_recycle_item_income;
    }

    @Override
    public int onSetItemViewType(IncomeListItemModel bean, int position) {
        // Every record uses the same row layout, so the view type is always 0.
        return 0;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, IncomeListItemModel bean, int viewType) {
        View llRoot = holder.$(R.id.ll_root);
        TextView tvIncomeName = (TextView) holder.$( R.id.tv_income_name );
        TextView tvIncomePrice = (TextView) holder.$( R.id.tv_income_price );
        TextView tvIncomeTime = (TextView) holder.$( R.id.tv_income_time );
        TextView tvIncomeStatus = (TextView) holder.$( R.id.tv_income_status );
        // A null record skips all binding, so the row keeps whatever text, colors and click
        // listener it already had.
        if (bean != null){
            // The title joins memo and order number with a dash; for example, memo "Sale" with
            // order "123" shows "Sale-123".
            tvIncomeName.setText(bean.getMemo() + "-" + bean.getOrderNo());
            // isJust chooses the sign: true shows "+" before the amount and false shows "-", so
            // the amount itself is shown without its own sign.
            tvIncomePrice.setText(bean.isJust() ? "+" + bean.getMoney() : "-" + bean.getMoney());
            tvIncomeTime.setText(bean.getTime());
            tvIncomeStatus.setText(bean.getStatusName());

            int color = bean.getColor();
            // Code 1 shows the amount in red with dark status text, code 2 makes both dark, and
            // any other code makes both grey.
            switch (color){
                case 1:
                    tvIncomePrice.setTextColor(Color.parseColor("#EA3131"));
                    tvIncomeStatus.setTextColor(Color.parseColor("#1E1E1E"));
                    break;
                case 2:
                    tvIncomePrice.setTextColor(Color.parseColor("#1E1E1E"));
                    tvIncomeStatus.setTextColor(Color.parseColor("#1E1E1E"));
                    break;
                default:
                    tvIncomePrice.setTextColor(Color.parseColor("#9B9B9B"));
                    tvIncomeStatus.setTextColor(Color.parseColor("#9B9B9B"));
                    break;
            }

            // The record's id is passed in a Bundle under the key "id" to the income detail route.
            llRoot.setOnClickListener(v ->{
                Bundle bundle = new Bundle();
                bundle.putString( "id", bean.getId() );
                RouterUtil.get().navigation( "/personal/activity/incomeDetail", bundle);
            });
        }
    }
}
