/*
 * Shows one seller balance transaction. initData starts a presenter request with the routed id and
 * sceneType, and the presenter answers through onSellerBalanceDetail, which fills the views in
 * setData. setData also stores orderId and lookOrder, and these later decide whether tapping the
 * header asks the presenter to open the order. Service charges appear either as a collapsible list
 * toggled by the tip button or as static text rows, depending on which fee data arrived. A text
 * watcher on the remark field trims any text that would run past two lines, including remarks set
 * from the response.
 */
package com.torbenia.wwdz.personal.account.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.utils.TextNumUtils;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.account.adapter.ServiceChargeAdapter;
import com.torbenia.wwdz.personal.account.model.SellerBalanceDetailModel;
import com.torbenia.wwdz.personal.contact.PaymentIncomeDetailContact;
import com.torbenia.wwdz.personal.databinding.PersonalActivityIncomeDetailBinding;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzKeyBordUtils;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

import com.blankj.utilcode.util.SizeUtils;

@Route(path = "/personal/activity/incomeDetail")
public class IncomeDetailActivity extends BaseActivity<PaymentIncomeDetailContact.Present, PersonalActivityIncomeDetailBinding> implements PaymentIncomeDetailContact.IView {

    /**
     * Line limit for the remark field; the watcher keeps removing characters while etMark's line
     * count is above it.
     */
    private static final int MAX_LINE = 2;

    /**
     * Set from the response; together with a non-empty orderId it enables the header tap and the
     * arrow beside the status.
     */
    private boolean lookOrder;
    private String orderId;

    /**
     * Expanded state of the service-charge list; it starts false, so the first tip tap expands the
     * list and shows the up arrow.
     */
    public boolean showServiceCharge = false;

    /**
     * Filled from the "id" intent extra by the generated ARouter injector, then sent with
     * sceneType in the detail request.
     */
    @Autowired
    public String id;

    @Autowired
    public String sceneType;

    @Override
    public void initView() {
        showTitle(true);
        setTitleBar("交易详情", true);
    }

    @Override
    public void initData() {
        // The watcher is attached before the request starts, so remarks later set by setData also
        // go through the two-line trimming.
        binding.etMark.addTextChangedListener(watcher);
        binding.etMark.setCursorVisible(false);

        initClick();

        showPageState(PageState.loading());
        getP().sellerBalanceDetailList(id, sceneType);
    }
    // Keeps the remark text within MAX_LINE lines by dropping the character just typed
    private final TextWatcher watcher = new TextWatcher() {
        // tmp holds the trimmed text this watcher last set, so onTextChanged can recognise its own
        // setText call; cursor is the index of the next character to drop.
        public String tmp;
        public int cursor;

        @Override
        public void afterTextChanged(Editable s) {
            // Removes the character at cursor, sets the text again and keeps the caret there.
            // Example: typing 'x' at index 5 gives start 5 and count 1, so cursor is 5 and the 'x'
            // is cut.
            if (binding.etMark.getLineCount() > MAX_LINE) {
                String t = s.toString();
                tmp = t.substring(0, cursor) + t.substring(cursor + 1);
                // setText re-enters this watcher with start 0. If the shortened text still spans
                // too many lines, onTextChanged steps cursor back by one and another character is
                // removed before this call returns.
                binding.etMark.setText(tmp);
                binding.etMark.setSelection(cursor);
                binding.etMark.clearFocus();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // cursor is only recomputed while the text is over the limit; otherwise
            // afterTextChanged ignores it.
            if (binding.etMark.getLineCount() > MAX_LINE) {
                // A change that starts at 0 and replaces existing text is a whole-text setText. If
                // it is the watcher's own trimmed text, the next drop is one index earlier.
                // Otherwise, as for remarks set in setData, the last character is dropped first.
                if (before > 0 && start == 0) {
                    if (s.toString().equals(tmp)) {
                        cursor--;
                    } else {
                        cursor = count - 1;
                    }
                } else {
                    // Typing or pasting leaves the last inserted character at start + count - 1;
                    // for example, pasting 3 characters at index 4 gives cursor 6.
                    cursor = start + count - 1;
                }
            }
        }
    };
    private void initClick() {
        binding.tvCopyDealNumber.setOnClickListener(this::copyDealNumber);
        binding.tvCopyDealSerialNumber.setOnClickListener(this::copyDealSerialNumber);
        binding.rlHeader.setOnClickListener(this::openOrderDetail);
        binding.tvServiceChargeTip.setOnClickListener(this::onServiceChargeTipClick);
    }

    private void copyDealNumber(View v) {
        WwdzKeyBordUtils.copy(this, binding.tvDealNumberValue.getText().toString());
        WwdzToastUtils.toastShortMessage(this, "已复制到剪切板");
    }

    private void copyDealSerialNumber(View v) {
        WwdzKeyBordUtils.copy(this, binding.tvDealSerialNumberValue.getText().toString());
        WwdzToastUtils.toastShortMessage(this, "已复制到剪切板");
    }

    /**
     * Does nothing until setData has stored lookOrder true and a non-empty orderId.
     */
    private void openOrderDetail(View v) {
        if (lookOrder){
            if (!TextUtils.isEmpty(orderId)) {
                getP().toDetail(orderId);
            }
        }
    }

    private void onServiceChargeTipClick(View v) {
        showServiceCharge();
    }

    @Override
    public void onSellerBalanceDetail(boolean isSuccess, Object data) {
        if (isSuccess && data != null) {
            // data must be a SellerBalanceDetailModel, otherwise this cast throws
            // ClassCastException.
            SellerBalanceDetailModel detailModel = (SellerBalanceDetailModel) data;
            setData(detailModel);
        }
    }

    private void setData(SellerBalanceDetailModel detailModel) {
        orderId = detailModel.getOrderNo();
        lookOrder = detailModel.isLookOrder();
        detailModel.getItemId();
        // isJust chooses the sign and the label together. isJust true with money "12.50" shows "+"
        // followed by TextNumUtils.formatText("12.50") under the first label; false gives "-" and
        // the second label.
        binding.tvIncomePrice.setText((detailModel.isJust() ? "+" : "-") + TextNumUtils.formatText(detailModel.getMoney()));
        binding.tvIncomeText.setText(detailModel.isJust() ? "收入金额 (元)" : "支出金额 (元)");
        binding.tvStatus.setText(detailModel.getStatusName());
        binding.tvDealTypeValue.setText(detailModel.getMemo());
        binding.tvDealTimeValue.setText(detailModel.getTime());
        binding.tvPayMethodValue.setText(detailModel.getPayMethod());
        if (lookOrder) {
            if (!TextUtils.isEmpty(orderId)) {
                // setCompoundDrawables draws nothing unless the drawable has bounds, so its
                // minimum size is set first.
                Drawable right = getResources().getDrawable(R.drawable.personal_icon_more);
                right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                binding.tvStatus.setCompoundDrawables(null, null, right, null);
            }
        }
        // Each optional row is hidden when its value is empty and shown with the value otherwise.
        if (TextUtils.isEmpty(detailModel.getSurplusMoney())) {
            ViewUtil.showHideView(binding.rlRestCommission, false);
        } else {
            binding.tvRestCommissionValue.setText(TextNumUtils.formatText(detailModel.getSurplusMoney()) + "元");
            ViewUtil.showHideView(binding.rlRestCommission, true);
        }
        if (TextUtils.isEmpty(detailModel.getRemarks())) {
            ViewUtil.showHideView(binding.rlMark, false);
        } else {
            binding.etMark.setText(detailModel.getRemarks());
            ViewUtil.showHideView(binding.rlMark, true);
        }
        if (TextUtils.isEmpty(detailModel.getOrderNo())) {
            ViewUtil.showHideView(binding.rlDealNumber, false);
        } else {
            binding.tvDealNumberValue.setText(detailModel.getOrderNo());
            ViewUtil.showHideView(binding.rlDealNumber, true);
        }
        if (TextUtils.isEmpty(detailModel.getTradeNo())) {
            ViewUtil.showHideView(binding.rlDealSerialNumber, false);
        } else {
            binding.tvDealSerialNumberValue.setText(detailModel.getTradeNo());
            ViewUtil.showHideView(binding.rlDealSerialNumber, true);
        }
        // getColor picks the text colours. Values 1 and 2 share the status colour but differ on
        // the amount, and any other value sets both views to a third, shared colour.
        if (detailModel.getColor() == 1) {
            binding.tvStatus.setTextColor(Color.parseColor("#1E1E1E"));
            binding.tvIncomePrice.setTextColor(Color.parseColor("#EA3131"));
        } else if (detailModel.getColor() == 2) {
            binding.tvStatus.setTextColor(Color.parseColor("#1E1E1E"));
            binding.tvIncomePrice.setTextColor(Color.parseColor("#1E1E1E"));
        } else {
            binding.tvStatus.setTextColor(Color.parseColor("#9B9B9B"));
            binding.tvIncomePrice.setTextColor(Color.parseColor("#9B9B9B"));
        }

        if (WwdzCommonUtils.isNotEmpty(detailModel.getTradeMoney())) {
            ViewUtil.showHideView(binding.rlDealMoney,true);
            binding.tvDealMoney.setText(detailModel.getTradeMoney()+ "元");
        } else {
            ViewUtil.showHideView(binding.rlDealMoney,false);
        }

        // There are three layouts. A fee list plus a total fee gives an adapter-backed list under
        // rlServiceChargeDetailView that the tip button shows or hides. A list without a total
        // gives one right-aligned TextView per entry in llServiceChargeDetail. A null or empty
        // list hides both sections.
        if (detailModel.getFeeList() != null && detailModel.getFeeList().size() > 0 && WwdzCommonUtils.isNotEmpty(detailModel.getFee())){
            ViewUtil.showHideView(binding.rlServiceChargeDetailView,true);
            ViewUtil.showHideView(binding.rlServiceChargeView,false);
            binding.tvServiceCharge.setText(detailModel.getFee() + "元");

            // A new layout manager and adapter are set on each call, and cleanData before addData
            // leaves exactly this response's entries.
            binding.rvServiceCharge.setLayoutManager(new LinearLayoutManager(this));
            BaseRAdapter<SellerBalanceDetailModel.FeeListBean> adapter = new ServiceChargeAdapter(this);
            binding.rvServiceCharge.setAdapter(adapter);
            adapter.cleanData();
            adapter.addData(detailModel.getFeeList());

        } else if (detailModel.getFeeList() != null && detailModel.getFeeList().size() > 0){
            ViewUtil.showHideView(binding.rlServiceChargeDetailView,false);
            ViewUtil.showHideView(binding.rlServiceChargeView,true);
            // Clearing first stops rows from an earlier response piling up if setData runs again.
            binding.llServiceChargeDetail.removeAllViews();
            for (int i = 0; i < detailModel.getFeeList().size(); i++) {
                SellerBalanceDetailModel.FeeListBean feeListBean = detailModel.getFeeList().get(i);
                // Entries that are null or lack a description or a fee are skipped, so there can
                // be fewer rows than list entries.
                if (feeListBean != null && !TextUtils.isEmpty(feeListBean.getDescription()) && !TextUtils.isEmpty(feeListBean.getFee())){
                    TextView view = new TextView(this);
                    view.setTextColor(getResources().getColor(R.color.base_colorAccent));
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    view.setGravity(Gravity.RIGHT);
                    view.setText(feeListBean.getDescription() + "：" + feeListBean.getFee() + "元");
                    // The bottom padding of 15dp is converted to pixels, and it spaces the stacked
                    // rows apart.
                    view.setPadding(0,0,0, SizeUtils.dp2px(15f));
                    binding.llServiceChargeDetail.addView(view);
                }
            }
        } else {
            ViewUtil.showHideView(binding.rlServiceChargeView,false);
            ViewUtil.showHideView(binding.rlServiceChargeDetailView,false);
        }

    }

    /**
     * Flips the expanded flag and sets the arrow icon and rvServiceCharge visibility to match. The
     * list it reveals is filled only in the first fee branch of setData.
     */
    private void showServiceCharge() {
        showServiceCharge = !showServiceCharge;
        binding.ivServiceCharge.setImageResource(showServiceCharge ? R.drawable.personal_ic_gray_arrow_up : R.drawable.personal_ic_gray_arrow_down);
        ViewUtil.showHideView(binding.rvServiceCharge, showServiceCharge);
    }

    @Override
    public String getJumpUrl() {
        return "zdwh://wwdz-b2b/trade/detail";
    }
}
