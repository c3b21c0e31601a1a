/*
 * Bottom-sheet panel for placing one bid on one auction item. initView reads the item, its list
 * index and an update flag from the arguments. It then requests suggested prices, which fill a
 * two-column grid, and the latest bid record, which feeds the price header and the prefilled
 * amount for free entry. In suggestion mode the selected server price is sent as is; in free-entry
 * mode the typed amount is multiplied by 100. doOffer's result state decides between closing with
 * an AUCTION_BID_SUCCESS event and opening the earnest-money dialog, and a payment-success event
 * received while open resubmits the bid.
 */
package com.torbenia.wwdz.product.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.dialog.WwdzBaseBottomDialog;
import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.common.model.AuctionStatus;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.SocialBusinessService;
import com.torbenia.wwdz.common.utils.EventBusUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.adapter.BidPanelAdapter;
import com.torbenia.wwdz.product.databinding.ProductRecommendDialogBidPanelBinding;
import com.torbenia.wwdz.product.model.AuctionDoOfferModel;
import com.torbenia.wwdz.product.model.AuctionRecordModel;
import com.torbenia.wwdz.product.model.EventAuctionBidModel;
import com.torbenia.wwdz.product.model.ItemVO;
import com.torbenia.wwdz.product.model.RecommendModel;
import com.torbenia.wwdz.product.model.ShouldPriceVO;
import com.torbenia.wwdz.product.service.ITabRecommendService;
import com.torbenia.wwdz.product.util.CustomToastUtil;
import com.torbenia.wwdz.product.util.DialogActionUtil;
import com.torbenia.wwdz.product.view.AuctionRulesView;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzKeyBordUtils;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 出价面板弹窗
 */
@Route(path = "/product/dialog/AuctionPanelDialog")
public class BidPanelDialog extends WwdzBaseBottomDialog<ProductRecommendDialogBidPanelBinding>
        implements AuctionRulesView.OnAuctionRulesInterface {

    /**
     * Argument keys read by initView: the Serializable RecommendModel, the item's list index
     * (echoed back in the bid event) and whether to post that event as soon as the panel opens.
     */
    public static final String ITEM_OBJECT_KEY = "RecommendVO";
    public static final String ITEM_POSITION_KEY = "index";
    public static final String ITEM_IS_OPEN_UPDATE_KEY = "isOpenUpdate";

    public BidPanelAdapter mBidPanelAdapter;
    private RecommendModel recommendModel;
    private ItemVO itemVO;
    private List<ShouldPriceVO.ShouldPrices> shouldPrices;
    /**
     * Price of the selected suggestion, in the units the server returns. doOffer sends it
     * unchanged when free entry is off, and it starts at the first suggestion.
     */
    private int price;
    private int position;
    private boolean isOpenUpdate = true;
    /**
     * True while the free-entry box is shown. It picks the price source in doOffer and stops
     * suggestion loading from changing the submit button.
     */
    public boolean isBidSwitch = false;
    public String markupRange;
    public String startPrice = "0";
    /**
     * The amount prefilled into the edit box, in the typed units, not the server units.
     */
    public int disPrice;
    private String itemId;
    private AuctionRecordModel auctionRecordModel;
    /**
     * Set once by setContentData from the item status. setSubmitEnabled ANDs it in, so once it is
     * true no later path enables the submit button.
     */
    private boolean auctionEnded;

    /**
     * Assigned through ARouter by BidPanelDialog$$ARouter$$Autowired.inject.
     */
    @Autowired
    public SocialBusinessService socialBusinessService;

    @Override
    public int getDialogHeight() {
        return SizeUtils.dp2px(326.0F);
    }

    @Override
    public void initView() {
        // Registration lets onReceiveEvent receive payment results. It is paired with the
        // unregister in onDestroyView.
        EventBusUtil.register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key yields index 0, and a missing object leaves recommendModel null, so
            // setContentData does nothing and itemId stays null.
            position = arguments.getInt(ITEM_POSITION_KEY);
            recommendModel = (RecommendModel) arguments.getSerializable(ITEM_OBJECT_KEY);
            isOpenUpdate = arguments.getBoolean(ITEM_IS_OPEN_UPDATE_KEY, true);
        }

        mBidPanelAdapter = new BidPanelAdapter(getContext());
        mBidPanelAdapter.setOnItemClickListener(this::onPriceItemClick);
        binding.rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.rvList.setAdapter(mBidPanelAdapter);

        binding.arvRules.setOnAuctionRulesInterface(this);

        binding.etMoney.addTextChangedListener(new CustomTextWatcher());

        binding.ahsvState.setOnCountDownFinishInterface(this::onCountDownFinish);
        // This must run before the two requests below, because it sets the itemId they send.
        setContentData(recommendModel);
        initClick();

        // 获取建议出价
        getPanelData();
        // 獲取最新拍賣記錄
        getAuctionRecord();

        // This only posts the bid-success event with the current index and item, without
        // dismissing. No bid is placed here.
        if (isOpenUpdate) {
            updateBid(false);
        }
    }

    private void initClick() {
        binding.rbvSubmit.setOnClickListener(this::onSubmitClick);
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        binding.tvOther.setOnClickListener(this::onOtherClick);
    }

    private void onCancelClick(View view) {
        editPriceSwitch(false);
    }

    private void onOtherClick(View view) {
        editPriceSwitch(true);
    }

    /**
     * 切换出价模式
     */
    private void editPriceSwitch(boolean showEdit) {
        // Entering free entry prefills and selects an amount. Leaving it hides the keyboard and
        // returns control of the submit button to the suggestions.
        isBidSwitch = showEdit;
        if (showEdit) {
            binding.tvCancel.setVisibility(View.VISIBLE);
            binding.rlOther.setVisibility(View.VISIBLE);
            binding.clDefault.setVisibility(View.GONE);
            int startPriceInt = 0;
            int markupRangeInt = 0;
            if (WwdzCommonUtils.isNotEmpty(itemVO)) {
                markupRange = itemVO.getMarkupRangeStr();
                startPrice = itemVO.getStartPrice();
                startPriceInt = WwdzCommonUtils.stringToInt(startPrice);
                markupRangeInt = WwdzCommonUtils.stringToInt(markupRange);
            }

            // Worked example with markupRangeStr "10": a latest record price of "100" gives 130;
            // with no record and start price "0" it gives 30; with start price "50" it gives 70.
            if (WwdzCommonUtils.isNotEmpty(auctionRecordModel)) {
                disPrice = WwdzCommonUtils.stringToInt(auctionRecordModel.getPrice()) + markupRangeInt * 3;
            } else if (startPriceInt == 0) {
                disPrice = markupRangeInt * 3;
            } else {
                disPrice = startPriceInt + markupRangeInt * 2;
            }
            binding.etMoney.setText("" + disPrice);
            // Moving the cursor to the end lets the user edit the prefilled number directly.
            binding.etMoney.setSelection(binding.etMoney.getText().toString().length());
            binding.etMoney.setHint("出价金额需大于" + disPrice + "元");
            // The setText above already triggered the text watcher; this applies the same rule,
            // enabling submit when the box is non-empty.
            setSubmitEnabled(!TextUtils.isEmpty(getEditPrice()));
            WwdzKeyBordUtils.showSoftKeyboard(binding.etMoney);
        } else {
            binding.tvCancel.setVisibility(View.GONE);
            binding.rlOther.setVisibility(View.GONE);
            binding.clDefault.setVisibility(View.VISIBLE);
            WwdzKeyBordUtils.hideSoftKeyboard(binding.etMoney);
            // Back in suggestion mode, submit is enabled once suggestions are loaded, whatever the edit box holds.
            setSubmitEnabled(!WwdzCommonUtils.isEmpty(shouldPrices));
        }
    }


    /**
     * 獲取最新拍賣記錄
     */
    private void getAuctionRecord() {
        // startPrice is refreshed from the item so the price header gets it alongside the record.
        if (WwdzCommonUtils.isNotEmpty(this.itemVO)) {
            startPrice = this.itemVO.getStartPrice();
        }
        HashMap<String, Object> params = new HashMap<>();
        // Only page 1 of 20 records is requested, and the first entry in the returned list is kept
        // as auctionRecordModel.
        params.put("itemId", itemId);
        params.put("pageIndex", 1);
        params.put("pageSize", 20);
        WwdzServiceManager.getInstance().create(ITabRecommendService.class).queryAuctionRecord(params)
                .subscribe(new WwdzObserver<WwdzNetResponse<BaseListData<AuctionRecordModel>>>(getContext()) {
                    @Override
                    public void onSuccess(WwdzNetResponse<BaseListData<AuctionRecordModel>> response) {
                        if (!WwdzCommonUtils.isEmpty(response) && !WwdzCommonUtils.isEmpty(response.getData()) && !WwdzCommonUtils.isEmpty(response.getData().getDataList())) {
                            auctionRecordModel = response.getData().getDataList().get(0);
                        } else {
                            auctionRecordModel = null;
                        }
                        binding.plpvPrice.setData(startPrice, auctionRecordModel);
                    }

                    @Override
                    public void onFailure(WwdzNetErrorType type, WwdzNetResponse<BaseListData<AuctionRecordModel>> response) {
                        // Clearing the record on failure makes editPriceSwitch fall back to the
                        // start-price formulas.
                        auctionRecordModel = null;
                        binding.plpvPrice.setData(startPrice, null);
                    }
                });
    }

    /**
     * 选中建议价格
     */
    private void onPriceItemClick(int index) {
        // With no suggestions loaded, price keeps its old value but the grid highlight still moves
        // to the tapped index.
        if (!WwdzCommonUtils.isEmpty(shouldPrices)) {
            putPrice(shouldPrices.get(index).getPrice());
        }
        mBidPanelAdapter.setCurPosition(index);
    }

    private void putPrice(int price) {
        this.price = price;
    }

    private void onCountDownFinish() {
        dismiss();
    }

    /**
     * 提交
     */
    private void onSubmitClick(View view) {
        doOffer();
    }

    /**
     * 设置竞拍属性
     */
    private void setContentData(RecommendModel recommendModel) {
        if (recommendModel != null) {
            if (recommendModel.getItemVO() != null) {
                itemVO = recommendModel.getItemVO();
                itemId = itemVO.getItemId();
            }
            binding.ahsvState.setViewStyle(true);
            binding.ahsvState.setData(recommendModel);
            // Interception, pass-by and off-shelf each mark the auction as ended, which locks the
            // submit button.
            if (itemVO != null && (itemVO.getAuctionStatus() == AuctionStatus.INTERCEPTION.getAuctionState() ||
                    itemVO.getAuctionStatus() == AuctionStatus.PASS_BY.getAuctionState() ||
                    itemVO.getAuctionStatus() == AuctionStatus.OFF_SHELF.getAuctionState())) {
                auctionEnded = true;
                binding.rbvSubmit.setTvRedBtnText("拍卖已结束");
                binding.rbvSubmit.setLlBtnBg(R.drawable.common_cbccce_round2);
                binding.rbvSubmit.setEnabled(false);
            } else {
                binding.rbvSubmit.setTvRedBtnText("提交");
                binding.rbvSubmit.setLlBtnBg(R.drawable.common_red_round2);
                binding.rbvSubmit.setEnabled(true);
            }
        }
    }

    private void setPanelData(ShouldPriceVO shouldPriceVO) {
        // An empty suggestion list keeps the previous shouldPrices and price. The other-price link
        // below still follows the response flag.
        if (mBidPanelAdapter != null && !WwdzCommonUtils.isEmpty(shouldPriceVO.getShouldPrices())) {
            shouldPrices = shouldPriceVO.getShouldPrices();
            mBidPanelAdapter.cleanData();
            mBidPanelAdapter.addData(shouldPriceVO.getShouldPrices());
            // The first suggestion becomes the default price even before the user taps anything.
            putPrice(shouldPrices.get(0).getPrice());
            // In free entry the button follows the typed text instead, so a late-arriving response
            // does not override it.
            if (!isBidSwitch) {
                setSubmitEnabled(true);
            }
        }
        ViewUtil.showHideView(binding.tvOther, shouldPriceVO.isOtherPriceFlag());
    }

    private void setSubmitEnabled(boolean enable) {
        // An ended auction overrides every caller, whatever state it asks for.
        enable = enable && !auctionEnded;
        binding.rbvSubmit.setLlBtnBg(enable ? R.drawable.common_red_round2 : R.drawable.common_cbccce_round2);
        binding.rbvSubmit.setEnabled(enable);
    }

    /**
     * 获取竞拍面板信息
     */
    private void getPanelData() {
        HashMap<String, Object> params = new HashMap<>();
        // Without an itemId the request goes out with an empty parameter map.
        if (!TextUtils.isEmpty(itemId)) {
            params.put("itemId", itemId);
        }
        WwdzServiceManager.getInstance().create(ITabRecommendService.class).getAuctionShouldpriceV2(params)
                .subscribe(new WwdzObserver<WwdzNetResponse<ShouldPriceVO>>(getContext()) {

                    @Override
                    public void onSuccess(WwdzNetResponse<ShouldPriceVO> response) {
                        if (response != null && response.getData() != null) {
                            setPanelData(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(WwdzNetErrorType type, WwdzNetResponse<ShouldPriceVO> response) {
                        // A failed load disables submit in suggestion mode, because there is no
                        // price to send.
                        if (!isBidSwitch) {
                            setSubmitEnabled(false);
                        }
                    }
                });
    }

    /**
     * 出价/提交
     */
    private void doOffer() {
        int price;
        if (isBidSwitch) {
            // Typed text is in the units shown in the hint; for example, "25" is sent as 2500.
            price = WwdzCommonUtils.stringToInt(getEditPrice()) * 100;
        } else {
            price = this.price;
        }
        // The toast shows subPrice divided by 100, so a bid of 2500 displays 25.
        int subPrice = price;
        HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(itemId)) {
            params.put("itemId", itemId);
        }
        params.put("price", price);
        params.put("platformType", 3);
        params.put("source", "android_mall");
        WwdzServiceManager.getInstance().create(ITabRecommendService.class).doOffer(params)
                .subscribe(new WwdzObserver<WwdzNetResponse<AuctionDoOfferModel>>(getContext()) {
                    @Override
                    public void onSuccess(WwdzNetResponse<AuctionDoOfferModel> response) {
                        if (response.getData() != null) {
                            int state = response.getData().getState();
                            // State 1 is success: toast, broadcast and dismiss. State 2 opens the
                            // earnest-money dialog and leaves this panel open, so a later
                            // payment-success event resubmits. State 3 opens the same dialog and
                            // closes this panel. Any other state does nothing.
                            if (state == 1) {
                                CustomToastUtil.showCustomerToast(BidPanelDialog.this.getContext(), "" + (subPrice / 100)).show();
                                updateBid(true);
                                openThePublic();
                            } else if (state == 2) {//需缴纳保证金
                                //跳转缴纳保证金弹窗
                                peyEarnestMoney(response.getData().getOrderId(), itemId, response.getData().getShowWindowText(), 2);
                            } else if (state == 3) {
                                peyEarnestMoney(response.getData().getOrderId(), itemId, response.getData().getShowWindowText(), 3);
                                BidPanelDialog.this.close();
                            }
                        }
                    }

                    @Override
                    public void onFailure(WwdzNetErrorType type, WwdzNetResponse<AuctionDoOfferModel> response) {
                        // Failures show the server's message only when it is non-empty; otherwise
                        // they are silent.
                        if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                            WwdzToastUtils.toastShortMessage(BidPanelDialog.this.getContext(), response.getMessage());
                        }
                    }
                });
    }

    private void peyEarnestMoney(String orderNo, String itemId, String showWindowText, int state) {
        // The earnest-money dialog receives the order number, item, text to display and the state
        // (2 or 3) through its arguments.
        EarnestMoneyDialog dialog = (EarnestMoneyDialog) RouterUtil.get().getObject("/product/dialog/AuctionEarnestMoney");
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        bundle.putString("itemId", itemId);
        bundle.putString("showWindowText", showWindowText);
        bundle.putInt("state", state);
        dialog.setArguments(bundle);
        dialog.show(getContext());
    }

    private void updateBid(boolean isDismiss) {
        LogUtils.d("WwdzDialog出价成功咯");
        // The event carries the list index and itemId, so subscribers can locate the item that was
        // bid on.
        EventBus.getDefault().post(new EventMessage<>(EventCodes.AUCTION_BID_SUCCESS, new EventAuctionBidModel(position, itemId)));
        if (isDismiss) {
            dismiss();
        }
    }

    private void openThePublic() {
    }

    private String getEditPrice() {
        // The text is trimmed, so whitespace alone counts as empty in editPriceSwitch.
        return binding.etMoney.getText().toString().trim();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the register call in initView, so a destroyed view no longer
        // receives payment events.
        EventBusUtil.unregister(this);
    }

    /**
     * 收到对应事件后重新出价
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Any other event code is ignored. A resubmit reads the current mode again, so it uses the
        // edit box or the selected suggestion as they stand now.
        if (message.getCode() == EventCodes.PAY_RESULT_SUCCESS_CODE) {
            doOffer();
        }
    }

    @Override
    public void toAuctionRules() {
        // The panel's own arguments are forwarded, so the rules screen sees the same item data.
        DialogActionUtil.toAuctionRules(getContext(), getArguments());
    }


    /**
     * Enables submit for any non-empty text, whatever the mode. It fires on typing and on the
     * prefill in editPriceSwitch, and setSubmitEnabled still blocks ended auctions.
     */
    public class CustomTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                setSubmitEnabled(s.length() > 0);
            } catch (Exception e) {
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }


    }

}
