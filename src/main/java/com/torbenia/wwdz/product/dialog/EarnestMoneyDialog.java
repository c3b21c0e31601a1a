/*
 * Bottom-sheet dialog for an auction deposit. initView reads orderNo, itemId and state from the
 * arguments and sets the main button's label by state. Pressing that button closes the dialog when
 * state is 3. Otherwise it requests a pay id from the server and routes to the unified pay page
 * with it. Tapping the title loads the ResourceId_770 resource data and opens
 * EarnestMoneyRuleDialog with the MARGINRULES entry's rule text.
 */
package com.torbenia.wwdz.product.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.dialog.WwdzBaseBottomDialog;
import com.torbenia.wwdz.common.resource.EResourceId;
import com.torbenia.wwdz.common.resource.ResourceData;
import com.torbenia.wwdz.common.resource.ResourceHelper;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.view.banner.BannerModel;
import com.torbenia.wwdz.lib.utils.VersionUtils;
import com.torbenia.wwdz.product.databinding.ProductDialogEarnestMoneyBinding;
import com.torbenia.wwdz.product.model.FieldNameModel;
import com.torbenia.wwdz.product.service.ITabRecommendService;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import com.blankj.utilcode.util.SizeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/product/dialog/AuctionEarnestMoney")
public class EarnestMoneyDialog extends WwdzBaseBottomDialog<ProductDialogEarnestMoneyBinding> {

    /**
     * Passed as operateType to the pay page along with the pay id.
     */
    public static final String PAY_SCENE = "EarnestMoneyScene";

    @Autowired
    public String orderNo;

    @Autowired
    public String showWindowText;

    @Autowired
    public String itemId;

    @Autowired
    public int state;

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * Builds the deposit request. A null or empty itemId or orderNo is sent as "" rather than left
     * out; platformType is fixed at 3, and source carries the app's version name.
     */
    private void earnAddEarnest() {
        Map<String, Object> params = new HashMap<>();
        params.put("itemId", TextUtils.isEmpty(itemId) ? "" : itemId);
        params.put("orderId", TextUtils.isEmpty(orderNo) ? "" : orderNo);
        params.put("platformType", 3);
        params.put("source", "android_mall_" + VersionUtils.get().getVersionName());

        WwdzServiceManager.getInstance()
                .create(ITabRecommendService.class)
                .earnAddEarnest(params)
                .subscribe(new WwdzObserver<WwdzNetResponse<Object>>(AppUtil.get().getApplication()) {
                    @Override
                    public void onSuccess(WwdzNetResponse<Object> response) {
                        // The data is cast to String and becomes the payId for the pay route. The
                        // dialog dismisses only after navigation has started.
                        String payInfo = (String) response.getData();

                        Bundle bundle =new Bundle();
                        bundle.putString("payId",payInfo);
                        bundle.putString("operateType",PAY_SCENE);
                        RouterUtil.get().navigation("/personal/activity/unifyPay",bundle);

                        EarnestMoneyDialog.this.dismiss();
                    }

                    @Override
                    public void onFailure(WwdzNetErrorType type, WwdzNetResponse<Object> rsp) {

                    }
                });
    }

    private void onRuleClicked(View view) {
        showEarnestMoneyRuleDialog();
    }

    /**
     * State 3 just closes the dialog; every other state, including 2, sends the deposit request.
     */
    private void onPayClicked(View view) {
        if (state == 3) {
            close();
        } else {
            earnAddEarnest();
        }
    }

    /**
     * Fetches resource data asynchronously and scans the first resource's detail list for the
     * MARGINRULES field. The rule dialog appears only if that entry has non-empty JSON text;
     * errors and missing entries show nothing.
     */
    private void showEarnestMoneyRuleDialog() {
        ResourceHelper.getResourceData(new ResourceHelper.OnResourceCallBack() {

            @Override
            public void onSuccess(List<ResourceData<BannerModel>> data) {

                if (data != null && !data.isEmpty() && data.get(0) != null) {
                    ResourceData<BannerModel> bannerResource = data.get(0);
                    if (bannerResource != null &&
                            bannerResource.getDetail() != null &&
                            bannerResource.getDetail().size() > 0) {
                        for (int j = 0; j < bannerResource.getDetail().size(); j++) {
                            BannerModel bannerModel = bannerResource.getDetail().get(j);
                            if (bannerModel != null) {
                                String fieldName = bannerModel.getFieldName();
                                if (FieldNameModel.MARGINRULES.equals(fieldName)) {
                                    String jsonStr = bannerModel.getJsonText();
                                    String title = bannerModel.getDescription();
                                    if (!TextUtils.isEmpty(jsonStr)) {
                                        EarnestMoneyRuleDialog earnestMoneyRuleDialog =
                                                (EarnestMoneyRuleDialog) RouterUtil.get().getObject("/product/dialog/AuctionEarnestMoneyRule");
                                        earnestMoneyRuleDialog.setCopywriting(jsonStr, title);
                                        earnestMoneyRuleDialog.show(EarnestMoneyDialog.this.getContext());
                                    }
                                    // Stops at the first MARGINRULES entry even when its text is
                                    // empty, so any later entry with the same field is ignored.
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Object data) {

            }
        }, EResourceId.ResourceId_770);
    }

    @Override
    public int getDialogHeight() {
        return SizeUtils.dp2px(326.0F);
    }

    @Override
    public void initView() {
        // Reads three of the injected fields again directly from the arguments, which must not be
        // null. showWindowText is not read again, so it keeps the value it had before initView.
        orderNo = getArguments().getString("orderNo");
        itemId = getArguments().getString("itemId");
        state = getArguments().getInt("state");
        if (state == 2) {
            binding.rbvPayMoney.setTvRedBtnText("支付保证金");
        } else {
            binding.rbvPayMoney.setTvRedBtnText("我知道了");
        }

        // The content text keeps its layout default unless showWindowText is non-empty.
        if (!TextUtils.isEmpty(showWindowText)) {
            binding.tvMoneyContent.setText(showWindowText);
        }

        binding.dtvTitle.setCloseOnClickListener(view -> onCloseClicked(view));

        binding.tvMoneyTitle.setOnClickListener(view -> onRuleClicked(view));

        binding.rbvPayMoney.setOnClickListener(view -> onPayClicked(view));
    }
}
