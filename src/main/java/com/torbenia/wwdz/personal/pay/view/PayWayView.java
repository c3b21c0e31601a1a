/*
 * Shows a non-scrolling list of payment methods built from integer method codes and reports which
 * one the user picks. setPayWay rebuilds payWayList with a name, icon and selection flag for each
 * code. setBalancePayInfo then adjusts the balance entry, and showList loads payWayList into
 * PayWayListAdapter for display; call them in that order, and each returns this for chaining. A
 * tap is mapped back by position into payWayList, which updates the selected flags, redraws the
 * list and passes the chosen code to OnPayWaySelectListener.
 */
package com.torbenia.wwdz.personal.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.databinding.PersonalViewPayWayBinding;
import com.torbenia.wwdz.personal.pay.model.PayWayInfo;

import com.blankj.utilcode.util.ColorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付方式列表
 */

public class PayWayView extends LinearLayout {

    /**
     * Backing list shared by the click handler and the adapter feed. Tap positions index into it,
     * so it must match what showList last loaded.
     */
    private final ArrayList<PayWayInfo> payWayList = new ArrayList<>();
    private OnPayWaySelectListener selectListener;
    private PayWayListAdapter listAdapter;

    /**
     * Finds the first entry with method code 1, sets whether it can be chosen and appends the
     * balance amount to its label. Other entries are left unchanged, and nothing happens if no
     * such entry exists. It works on payWayList only, so call it after setPayWay and before
     * showList.
     */
    public PayWayView setBalancePayInfo(String balance, boolean isEnough) {
        for (int i = 0; i < payWayList.size(); i++) {
            PayWayInfo payWayInfo = payWayList.get(i);
            if (payWayInfo.getMethod() == 1) {
                payWayInfo.setEnough(isEnough);
                payWayInfo.setExplain(" (可用余额"+balance+"元)");
                break;
            }
        }
        return this;
    }

    public interface OnPayWaySelectListener {
        void onPayWaySelected(int payWay);
    }


    public PayWayView(Context context) {
        super(context);
        init();
    }

    public PayWayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PayWayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        PersonalViewPayWayBinding binding = PersonalViewPayWayBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // Vertical scrolling is turned off so the list lays out all its rows inside the parent
        // instead of scrolling on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rvPayWay.setLayoutManager(layoutManager);
        binding.rvPayWay.setHasFixedSize(false);

        listAdapter = new PayWayListAdapter(getContext());
        listAdapter.setOnItemClickListener(new BaseRAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                // Ignores positions beyond payWayList, which can occur if the adapter still holds
                // rows from an older list.
                if (pos < payWayList.size()) {

                    // Only an entry marked enough can be chosen. Otherwise an insufficient-balance
                    // toast is shown, and the selection and listener are left untouched.
                    if (payWayList.get(pos).isEnough()) {
                        // Marks only the tapped row as selected, so at most one entry shows the
                        // selected icon.
                        for (int i = 0; i < payWayList.size(); i++) {
                            payWayList.get(i).setSelected(pos == i);
                            listAdapter.notifyDataSetChanged();
                        }
                        if (selectListener != null) {
                            selectListener.onPayWaySelected(payWayList.get(pos).getMethod());
                        }
                    } else {
                        ToastUtil.showToast("账户余额不足");
                    }

                }
            }
        });
        binding.rvPayWay.setAdapter(listAdapter);
    }

    public PayWayView setPayWay(List<Integer> payTypeList) {
        // Defaults the preselected method code to 2.
        return setPayWay(payTypeList, 2);
    }

    public PayWayView setPayWaySelectListener(OnPayWaySelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    /**
     * Replaces the adapter's rows with the current payWayList. Without this call, changes from
     * setPayWay or setBalancePayInfo do not reach the screen.
     */
    public PayWayView showList() {

        listAdapter.cleanData();
        listAdapter.addData(payWayList);
        return this;
    }

    /**
     * Rebuilds payWayList from scratch, one entry per code, in order. Code 2 is also flagged as
     * recommended, code 1 starts out selectable, and codes 5 and 6 share one label. For example,
     * [2, 4, 1] with selectType 2 yields three entries, with the first selected and the last
     * without a divider. Duplicate codes give duplicate rows.
     */
    public PayWayView setPayWay(List<Integer> payTypeList, int selectType) {
        this.payWayList.clear();
        for (int i = 0; i < payTypeList.size(); i++) {
            PayWayInfo payWayInfo = new PayWayInfo();
            payWayInfo.setMethod(payTypeList.get(i));

            if (((Integer) 2).equals(payTypeList.get(i))) {
                payWayInfo.setName("微信支付");
                payWayInfo.setRecommend(true);
                payWayInfo.setResId(R.drawable.personal_ic_pay_way_wechat);
            } else if (((Integer) 4).equals(payTypeList.get(i))) {
                payWayInfo.setName("支付宝支付");
                payWayInfo.setResId(R.drawable.personal_ic_pay_way_alipay);
            } else if (((Integer) 1).equals(payTypeList.get(i))) {
                payWayInfo.setName("余额支付");
                payWayInfo.setEnough(true);
                payWayInfo.setResId(R.drawable.personal_ic_pay_way_balance);
            } else if (((Integer) 5).equals(payTypeList.get(i)) || ((Integer) 6).equals(payTypeList.get(i))) {
                payWayInfo.setName("大额支付");
                payWayInfo.setResId(R.drawable.personal_ic_pay_way_public_trasnfer);
            } else if (((Integer) 7).equals(payTypeList.get(i))) {
                payWayInfo.setName("微信好友代付");
                payWayInfo.setResId(R.drawable.personal_ic_pay_way_friendly_pay);
            }
            // The last row hides its divider so no line trails below the list.
            if (i == payTypeList.size() - 1) {
                payWayInfo.setShowDivider(false);
            }
            payWayInfo.setSelected(selectType == payTypeList.get(i));
            this.payWayList.add(payWayInfo);
        }
        return this;
    }


    /**
     * Binds one PayWayInfo per row, using a single view type and layout.
     */
    public static class PayWayListAdapter extends BaseRAdapter<PayWayInfo> {

        public PayWayListAdapter(Context context) {
            super(context);
        }

        @Override
        public int onSetItemViewType(PayWayInfo item, int pos) {
            return 0;
        }

        @Override
        public int onBindView(int viewType) {
            return R.layout.personal_item_pay_way;
        }

        @Override
        public void onConvertView(WwdzRAdapter.ViewHolder holder, PayWayInfo item, int pos) {
            ImageView ivIcon = holder.$(R.id.iv_pay_way_icon);
            TextView tvName = holder.$(R.id.tv_pay_way_name);
            TextView tvTips = holder.$(R.id.tv_pay_way_tips);
            TextView tvRecommend = holder.$(R.id.tv_recommend);
            ImageView ivSelect = holder.$(R.id.iv_select_icon);
            View viewDivider = holder.$(R.id.view_divider);

            ivIcon.setImageResource(item.getResId());
            tvName.setText(item.getName() + " " + item.getExplain());

            if (item.isRecommend()) {
                tvRecommend.setVisibility(VISIBLE);
            } else {
                tvRecommend.setVisibility(GONE);
            }

            // Entries not marked enough show the tips text, a greyed label and a non-selectable
            // icon, whatever their selected flag says.
            if (item.isEnough()) {
                tvTips.setVisibility(GONE);
                tvName.setTextColor(ColorUtils.getColor(R.color.base_font_black));
                ivSelect.setImageResource(item.isSelected() ? R.drawable.personal_ic_pay_way_selected : R.drawable.personal_ic_pay_way_unselect);
            } else {
                tvTips.setVisibility(VISIBLE);
                ivSelect.setImageResource(R.drawable.personal_ic_pay_way_noselect);
                tvName.setTextColor(ColorUtils.getColor(R.color.base_font_96999D));
            }

            if (item.isShowDivider()) {
                viewDivider.setVisibility(VISIBLE);
            } else {
                viewDivider.setVisibility(GONE);
            }
        }
    }

}
