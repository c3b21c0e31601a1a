/*
 * Carries the outcome of placing an auction offer: the bid state, the deposit flag, rule text and
 * amount, the share-to-discount amounts and links, and the success prompt text. Every field is
 * private and has only a getter, so the shown code never changes an instance once it is filled.
 * Amounts are kept as strings and returned unchanged. Unlike the other models' getters, none of
 * these turns null into "".
 */
package com.torbenia.wwdz.product.model;

public class AuctionDoOfferModel {
    /**
     * 拍卖详情页地址
     */
    private String activityPageDetailUrl;

    /**
     * 活动页地址
     */
    private String activityPageUrl;

    /**
     * 立即邀请文言
     */
    private String inviteDiscountHintMsg;

    /**
     * 最大金额
     */
    private String maxDiscountAmt;

    /**
     * 新用户最大立减金额
     */
    private String newUserMaxDiscountAmt;

    /**
     * 已保证金的订单id
     */
    private String orderId;

    /**
     * 分享减免规则说明
     */
    private String shareDiscountRuleLinkUrl;

    /**
     * 可减金额
     */
    private String shareDiscout;

    /**
     * 是否立即分享
     */
    private boolean shareFlag;

    /**
     * 出价成功提示文案
     */
    private String showWindowText;

    /**
     * 出价状态
     */
    private int state;

    /**
     * 是否已交保证金
     */
    private int uaranteePrice;

    /**
     * 保证金规则
     */
    private String uaranteePriceRule;

    /**
     * 保证金金额参数
     */
    private String uaranteePriceStr;

    /**
     * 将要减少的金额
     */
    private String willDiscountAmt;

    public String getActivityPageDetailUrl() {
        return activityPageDetailUrl;
    }

    public String getActivityPageUrl() {
        return activityPageUrl;
    }

    public String getInviteDiscountHintMsg() {
        return inviteDiscountHintMsg;
    }

    public String getMaxDiscountAmt() {
        return maxDiscountAmt;
    }

    public String getNewUserMaxDiscountAmt() {
        return newUserMaxDiscountAmt;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getShareDiscountRuleLinkUrl() {
        return shareDiscountRuleLinkUrl;
    }

    /**
     * Returned exactly as stored and never parsed here. It can be null when the field was absent.
     */
    public String getShareDiscout() {
        return shareDiscout;
    }

    public String getShowWindowText() {
        return showWindowText;
    }

    /**
     * Raw numeric bid state. Its codes are not defined in this class, so callers compare it with
     * constants kept elsewhere.
     */
    public int getState() {
        return state;
    }

    /**
     * Despite the int type, the field comment describes it as whether the deposit has been paid.
     * It reads 0 when the value was never set.
     */
    public int getUaranteePrice() {
        return uaranteePrice;
    }

    public String getUaranteePriceRule() {
        return uaranteePriceRule;
    }

    public String getUaranteePriceStr() {
        return uaranteePriceStr;
    }

    public String getWillDiscountAmt() {
        return willDiscountAmt;
    }

    public boolean isShareFlag() {
        return shareFlag;
    }
}
