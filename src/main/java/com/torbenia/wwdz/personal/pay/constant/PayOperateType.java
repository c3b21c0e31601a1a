package com.torbenia.wwdz.personal.pay.constant;

/**
 * 支付操作类型
 */
public class PayOperateType {
    // 通用
    public final static String COMMON = "1";
    // 开店服务费
    public final static String SHOP_FEE = "2";
    // 开通店铺
    public final static String SHOP_OPEN = "3";
    // 充值保证金
    public final static String RECHARGE_SECURITY = "4";
    // 盲盒
    public final static String BLIND_BOX = "5";
    // 升级分销商
    public final static String UPGRADE_DISTRIBUTOR = "6";
}
