/*
 * Integer codes, 1 through 7, that name each way of paying; every constant is a distinct value and
 * none holds state.
 */
package com.torbenia.wwdz.personal.pay.constant;

/**
 * 常用支付方式
 */
public class PayMethod {
    public static final int BALANCE = 1;
    public static final int WE_CHAT = 2;
    public static final int LIAN_LIAN = 3;
    public static final int ALI_PAY = 4;
    // 对公转账
    public static final int PUBLIC_TRANSFER = 5;
    // 对公转账充值
    public static final int PUBLIC_TRANSFER_RECHARGE = 6;
    // 好友代付
    public static final int FRIENDLY_PAY = 7;
}
