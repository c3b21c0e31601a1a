/*
 * Public string keys "auctionRules" and "marginRules" that name the two rule types.
 */
package com.torbenia.wwdz.product.model;

public class FieldNameModel {

    /**
     * 拍卖规则
     */
    public static String AUCTIONRULES = "auctionRules";

    /**
     * 保证金规则
     */
    public static String MARGINRULES = "marginRules";
}
