package com.torbenia.wwdz.personal.account.service;

import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.personal.account.model.AccountTransferModel;
import com.torbenia.wwdz.personal.account.model.BindCardInfoModel;
import com.torbenia.wwdz.personal.account.model.C2CFeeDescRep;
import com.torbenia.wwdz.personal.account.model.CheckCardRep;
import com.torbenia.wwdz.personal.account.model.IdentifyInfoModel;
import com.torbenia.wwdz.personal.account.model.IdentifyPersonModel;
import com.torbenia.wwdz.personal.account.model.IncomeListItemModel;
import com.torbenia.wwdz.personal.account.model.SellerBalanceDetailModel;
import com.torbenia.wwdz.personal.account.model.SellerBalanceModel;
import com.torbenia.wwdz.personal.account.model.WithdrawDetailModel;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import g.b.j_2;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Paths begin with "/", so Retrofit resolves them from the host root and drops any path part of
 * the base URL. Every result comes wrapped in WwdzNetResponse.
 */
public interface IAccountService {
    /**
     * Shares SellerBalanceModel with sellerBalance below, so both endpoints fill the same fields.
     */
    @POST("/pay/balance/balance")
    j_2<WwdzNetResponse<SellerBalanceModel>> balance(@Body Map<String, Object> props);

    /**
     * Despite the name, list items decode as IncomeListItemModel, not SellerBalanceDetailModel.
     */
    @POST("/pay/bill/seller/list")
    j_2<WwdzNetResponse<BaseListData<IncomeListItemModel>>> sellerBalanceDetailList(@Body Map<String, Object> props);

    /**
     * Takes no parameters; nothing from the caller goes in the request body. The same holds for
     * getAccountTransferTip, getBindCardInfo and checkCard.
     */
    @NetConfig
    @POST("/pay/bankCard/applyVerifyCode")
    j_2<WwdzNetResponse<AccountTransferModel>> getAccountTransferCode();

    @NetConfig
    @POST("/pay/bankCard/tipVerify")
    j_2<WwdzNetResponse<String>> getAccountTransferTip();

    @POST("/pay/withdraw/fee")
    j_2<WwdzNetResponse<String>> withDrawFee(@Body Map<String, Object> props);

    @POST("/pay/withdraw/apply")
    j_2<WwdzNetResponse<String>> withDrawApply(@Body Map<String, Object> props);

    @POST("/pay/withdraw/detail")
    j_2<WwdzNetResponse<WithdrawDetailModel>> withDrawDetail(@Body Map<String, Object> props);

    @POST("/pay/userPaymentPassword/newSendSmsCode")
    j_2<WwdzNetResponse<String>> sendSmsCode(@Body Map<String, Object> props);

    @POST("/pay/userPaymentPassword/setPaymentPasswordNew")
    j_2<WwdzNetResponse<String>> setPaymentPasswordNew(@Body Map<String, Object> props);

    /**
     * A raw Map, so any key and value types compile here.
     */
    @NetConfig
    @POST("/shop/realName/getIdentifyInfo")
    j_2<WwdzNetResponse<IdentifyInfoModel>> getIdentifyInfo(@Body Map props);

    @NetConfig
    @POST("/shop/realName/getToken")
    j_2<WwdzNetResponse<String>> getIdentifyToken(@Body Map<String, Object> props);

    @NetConfig
    @POST("/shop/realName/identifyResult")
    j_2<WwdzNetResponse<Boolean>> getIdentifyResult(@Body Map<String, Object> props);

    /**
     * Values must already be strings, unlike the Object-valued maps elsewhere; verifyTransfer has
     * the same rule.
     */
    @NetConfig
    @POST("/pay/bankCard/identifyBankCard")
    j_2<WwdzNetResponse<String>> identifyBankCard(@Body Map<String,String> props);

    @POST("/pay/bankCard/verifyBindCardInfo")
    j_2<WwdzNetResponse<Boolean>> verifyBindCardInfo(@Body Map<String,Object> props);

    @POST("/pay/bankCard/getBindCardInfo")
    j_2<WwdzNetResponse<BindCardInfoModel>> getBindCardInfo();

    @NetConfig
    @POST("/pay/bankCard/verifyTransfer")
    j_2<WwdzNetResponse<Object>> verifyTransfer(@Body Map<String,String> props);

    @POST("/pay/bankCard/addBankCard")
    j_2<WwdzNetResponse<Boolean>> addBankCard(@Body Map<String,Object> props);

    @POST("/pay/bankCard/checkCard")
    j_2<WwdzNetResponse<CheckCardRep>> checkCard();

    @NetConfig
    @POST("/c2c/center/personal/getBindCardNeedRealName")
    j_2<WwdzNetResponse<IdentifyPersonModel>> getIdentifyPerson();

    /**
     * 绑定银行卡时录入的信息
     */
    @POST("/pay/benefitWorker/addWorkerAndSign")
    j_2<WwdzNetResponse<Boolean>> addWorkerAndSign(@Body Map<String,Object> props);

    /**
     * 查询C2C提现手续费的值
     */
    @NetConfig
    @POST("/pay/withdraw/feeDetail")
    j_2<WwdzNetResponse<C2CFeeDescRep>> c2cFeeDetail(@Body Map<String,Object> props);

    /**
     * 获取订单路由接口（B2B）
     */
    @NetConfig
    @POST("/b2b/config/order/route")
    j_2<WwdzNetResponse<String>> orderDetailRoute(@Body Map<String,Object> props);

    /**
     * 查询余额明细
     */
    @POST("/pay/balance/balanceDetail")
    j_2<WwdzNetResponse<SellerBalanceDetailModel>> payBalanceDetail(@Body Map<String,Object> props);

    /**
     * 查询转售/销售收入
     */
    @POST("/pay/bill/seller/profit")
    j_2<WwdzNetResponse<SellerBalanceModel>> sellerBalance(@Body Map<String,Object> props);

    /**
     *转售/销售>收入明细
     */
    @POST("/pay/balance/sellerBalanceDetail")
    j_2<WwdzNetResponse<SellerBalanceDetailModel>> sellerBalanceDetail(@Body Map<String,Object> props);
}
