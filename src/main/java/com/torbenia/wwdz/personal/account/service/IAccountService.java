/*
 * Declares account, payment, bank-card and identity HTTP endpoints as a Retrofit interface, each
 * method returning an RxJava Observable of a WwdzNetResponse that wraps the decoded result. With
 * Retrofit's RxJava adapter nothing is sent until the Observable is subscribed, and each new
 * subscription sends the request again. Most calls take a Map that the configured converter writes
 * as the POST body. payBalanceDetail and sellerBalanceDetail decode into the same
 * SellerBalanceDetailModel from different paths.
 */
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

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IAccountService {
    /**
     * Paths start with a slash, so Retrofit resolves each against the host of its base URL and
     * drops any path the base URL carries. This call shares SellerBalanceModel with sellerBalance,
     * so fields one response leaves out stay null.
     */
    @POST("/pay/balance/balance")
    Observable<WwdzNetResponse<SellerBalanceModel>> balance(@Body Map<String, Object> props);

    /**
     * Each page arrives as a BaseListData of IncomeListItemModel rows; which keys props must hold
     * is not checked here.
     */
    @POST("/pay/bill/seller/list")
    Observable<WwdzNetResponse<BaseListData<IncomeListItemModel>>> sellerBalanceDetailList(@Body Map<String, Object> props);

    /**
     * Takes no arguments, so the POST goes out with no body, as do the other parameterless calls.
     */
    @NetConfig
    @POST("/pay/bankCard/applyVerifyCode")
    Observable<WwdzNetResponse<AccountTransferModel>> getAccountTransferCode();

    @NetConfig
    @POST("/pay/bankCard/tipVerify")
    Observable<WwdzNetResponse<String>> getAccountTransferTip();

    /**
     * The fee comes back as a plain String, so any arithmetic on it needs parsing by the caller.
     */
    @POST("/pay/withdraw/fee")
    Observable<WwdzNetResponse<String>> withDrawFee(@Body Map<String, Object> props);

    @POST("/pay/withdraw/apply")
    Observable<WwdzNetResponse<String>> withDrawApply(@Body Map<String, Object> props);

    @POST("/pay/withdraw/detail")
    Observable<WwdzNetResponse<WithdrawDetailModel>> withDrawDetail(@Body Map<String, Object> props);

    @POST("/pay/userPaymentPassword/newSendSmsCode")
    Observable<WwdzNetResponse<String>> sendSmsCode(@Body Map<String, Object> props);

    @POST("/pay/userPaymentPassword/setPaymentPasswordNew")
    Observable<WwdzNetResponse<String>> setPaymentPasswordNew(@Body Map<String, Object> props);

    /**
     * Takes a raw Map, so unlike its neighbors the compiler checks neither key nor value types.
     */
    @NetConfig
    @POST("/shop/realName/getIdentifyInfo")
    Observable<WwdzNetResponse<IdentifyInfoModel>> getIdentifyInfo(@Body Map props);

    @NetConfig
    @POST("/shop/realName/getToken")
    Observable<WwdzNetResponse<String>> getIdentifyToken(@Body Map<String, Object> props);

    @NetConfig
    @POST("/shop/realName/identifyResult")
    Observable<WwdzNetResponse<Boolean>> getIdentifyResult(@Body Map<String, Object> props);

    /**
     * This call and verifyTransfer take String-only maps, so every value must be turned into text
     * before the call.
     */
    @NetConfig
    @POST("/pay/bankCard/identifyBankCard")
    Observable<WwdzNetResponse<String>> identifyBankCard(@Body Map<String,String> props);

    @POST("/pay/bankCard/verifyBindCardInfo")
    Observable<WwdzNetResponse<Boolean>> verifyBindCardInfo(@Body Map<String,Object> props);

    @POST("/pay/bankCard/getBindCardInfo")
    Observable<WwdzNetResponse<BindCardInfoModel>> getBindCardInfo();

    /**
     * Result type is Object, so the decoded data has no fixed model and any cast is up to the
     * caller.
     */
    @NetConfig
    @POST("/pay/bankCard/verifyTransfer")
    Observable<WwdzNetResponse<Object>> verifyTransfer(@Body Map<String,String> props);

    @POST("/pay/bankCard/addBankCard")
    Observable<WwdzNetResponse<Boolean>> addBankCard(@Body Map<String,Object> props);

    @POST("/pay/bankCard/checkCard")
    Observable<WwdzNetResponse<CheckCardRep>> checkCard();

    @NetConfig
    @POST("/c2c/center/personal/getBindCardNeedRealName")
    Observable<WwdzNetResponse<IdentifyPersonModel>> getIdentifyPerson();

    /**
     * 绑定银行卡时录入的信息
     */
    @POST("/pay/benefitWorker/addWorkerAndSign")
    Observable<WwdzNetResponse<Boolean>> addWorkerAndSign(@Body Map<String,Object> props);

    /**
     * 查询C2C提现手续费的值
     */
    @NetConfig
    @POST("/pay/withdraw/feeDetail")
    Observable<WwdzNetResponse<C2CFeeDescRep>> c2cFeeDetail(@Body Map<String,Object> props);

    /**
     * 获取订单路由接口（B2B）
     */
    @NetConfig
    @POST("/b2b/config/order/route")
    Observable<WwdzNetResponse<String>> orderDetailRoute(@Body Map<String,Object> props);

    /**
     * 查询余额明细
     */
    @POST("/pay/balance/balanceDetail")
    Observable<WwdzNetResponse<SellerBalanceDetailModel>> payBalanceDetail(@Body Map<String,Object> props);

    /**
     * 查询转售/销售收入
     */
    @POST("/pay/bill/seller/profit")
    Observable<WwdzNetResponse<SellerBalanceModel>> sellerBalance(@Body Map<String,Object> props);

    /**
     *转售/销售>收入明细
     */
    @POST("/pay/balance/sellerBalanceDetail")
    Observable<WwdzNetResponse<SellerBalanceDetailModel>> sellerBalanceDetail(@Body Map<String,Object> props);
}
