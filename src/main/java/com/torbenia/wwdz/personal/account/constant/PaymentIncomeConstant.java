/*
 * Holds the integer codes used for account-detail filters, income categories, payment types and
 * withdrawal rule types. Several groups reuse the same numbers; for example, EARN,
 * INCOME_COMMISSION and OPTION_WITHDRAW are all 1. A value therefore only has meaning inside its
 * own group. getCurrentSubType folds any unrecognised sub-type into OTHER.
 */
package com.torbenia.wwdz.personal.account.constant;

/**
 * 账户明细类型常量类
 */
public class PaymentIncomeConstant {

    /**
     * OPTION_RECHARGE and OPTION_WITHDRAW form their own pair and are separate from the filter
     * codes below.
     */
    public static final int OPTION_RECHARGE = 2;
    public static final int OPTION_WITHDRAW = 1;

    /**
     * 全部
     */
    public static final int ALL = 0;
    /**
     * 转入
     */
    public static final int EARN = 1;
    /**
     * 支出
     */
    public static final int PAY = 2;
    /**
     * 退款
     */
    public static final int REFUND = 3;
    /**
     * 其他
     */
    public static final int OTHER = 5;

    // =================================================================================== 完整版

    /**
     * 佣金
     */
    public static final int INCOME_COMMISSION = 1;
    /**
     * 打款
     */
    public static final int INCOME_PAYMENT = 2;
    /**
     * 保证金
     */
    public static final int INCOME_BALANCE = 3;
    /**
     * 系统奖励
     */
    public static final int INCOME_AD = 4;

    // =================================================================================== 支付报酬

    /**
     * 打款
     */
    public static final int WITHDRAWAL = 3;
    /**
     * 佣金支出
     */
    public static final int COMMISSION_PAY = 4;
    /**
     * 账户入账
     */
    public static final int ACCOUNT_ENTRY = 2;

    // =================================================================================== 提现规则

    public static final int WITHDRAWAL_TYPE1 = 1000;
    public static final int WITHDRAWAL_TYPEw = 2000;
    public static final int WITHDRAWAL_TYPEy = 3000;
    // 广告账户 - 提现
    public static final int WITHDRAWAL_TYPE_AD_ACCOUNT = 5000;
    // 转卖 - 提现
    public static final int WITHDRAWAL_TYPE_RESELL = 6000;

    /**
     * 当前subType类型
     */
    public static int getCurrentSubType(int currentSubType){
        // Codes 0 to 4 come back unchanged, and every other value maps to OTHER (5). For example,
        // 7 and -1 both give 5, and 5 also gives 5.
        switch (currentSubType) {
            case ALL:
                return ALL;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            default:
                return OTHER;
        }
    }
}
