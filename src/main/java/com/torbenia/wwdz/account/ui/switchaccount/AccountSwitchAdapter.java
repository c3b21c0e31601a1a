/*
 * Binds each AccountSwitchModel into one row layout that shows name and uid, phone, a rounded head
 * image and a selection mark. Only one row is marked at a time. curPosition holds the chosen
 * index, and setting it redraws every row so the previous mark is cleared.
 */
package com.torbenia.wwdz.account.ui.switchaccount;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbenia.wwdz.account.R;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.model.AccountSwitchModel;
import com.torbenia.wwdz.image.ImageLoader;

import com.blankj.utilcode.util.SizeUtils;

/**
 * @title: 账号切换列表适配器
 * @Package com.torbenia.wwdz.account.ui.switchaccount
 */
public class AccountSwitchAdapter extends BaseRAdapter<AccountSwitchModel> {
    /**
     * -1 matches no row, so nothing is marked until setCurPosition is called.
     */
    private int curPosition = -1;
    public AccountSwitchAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public int onSetItemViewType(AccountSwitchModel data, int position) {
        // All rows share view type 0, so onBindView always returns the same layout.
        return 0;
    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.account_item_account_switch;
    }

    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
        // A full refresh is used because both the old and the new marked rows must be redrawn.
        notifyDataSetChanged();
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, AccountSwitchModel data, int position) {
        ImageView ivIcon = (ImageView) holder.$(R.id.iv_switch_head);
        TextView tvName = (TextView) holder.$(R.id.tv_switch_name);
        TextView tvPhone = (TextView) holder.$(R.id.tv_switch_phone);
        TextView tvCurAccount = (TextView) holder.$(R.id.tv_switch_cur);
        ImageView ivSelect = (ImageView) holder.$(R.id.iv_switch_select);
        // For example, name "A" and uid "1001" display as "A / 1001". A null field shows as the
        // text null, because string concatenation is used.
        tvName.setText(data.getAccountName() + " / " + data.getAccountUid());
        tvPhone.setText(data.getAccountPhone());
        ImageLoader.show(ImageLoader.Builder
                .withString(ivIcon.getContext(), data.getAccountHead())
                .centerCrop(true)
                .roundedCorners(SizeUtils.dp2px(4.0F))
                .placeholderAndError(R.drawable.base_icon_loading_circle)
                .build(), ivIcon);
        // Compared on every bind, so a recycled view holder gets the right check or uncheck icon
        // for its new position.
        boolean isSelect = curPosition == position;
        ivSelect.setImageResource(isSelect ? R.mipmap.base_dialog_tips_check : R.mipmap.base_dialog_tips_uncheck);
    }
}
