/*
 * Carries the result of a shop-opening check: five boolean flags, a guide message and an optional
 * nested jump record, each with a plain getter and, on the outer class, a setter. The booleans
 * default to false and the object fields to null, and the getters return them unchanged, so
 * callers must handle a null message or xcxJumpVO.
 */
package com.torbenia.wwdz.common.model;

public class CheckShopModel {

    /**
     * 是否可直接开店
     */
    private boolean canDirectlyOpen;

    /**
     * 开店引导文字
     */
    private String message;

    /**
     * 是否需要被人开店 / 是否被人邀请免费开店
     */
    private boolean needInvite;

    /**
     * 是否需要绑定身份证
     */
    private boolean needTiedCard;

    /**
     * 是否临时免费开店弹窗引导
     */
    private boolean popupGuide;

    /**
     * 是否已开店
     */
    private boolean shopOpened;

    /**
     * 小程序跳转信息
     */
    private XcxJumpVO xcxJumpVO;

    /**
     * Unlike several other models in this package, this getter returns null rather than an empty
     * string when the message is unset.
     */
    public String getMessage() {
        return message;
    }

    public XcxJumpVO getXcxJumpVO() {
        return xcxJumpVO;
    }

    public boolean isCanDirectlyOpen() {
        return canDirectlyOpen;
    }

    public boolean isNeedInvite() {
        return needInvite;
    }

    public boolean isNeedTiedCard() {
        return needTiedCard;
    }

    public boolean isPopupGuide() {
        return popupGuide;
    }

    public boolean isShopOpened() {
        return shopOpened;
    }

    public void setCanDirectlyOpen(boolean canDirectlyOpen) {
        this.canDirectlyOpen = canDirectlyOpen;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNeedInvite(boolean needInvite) {
        this.needInvite = needInvite;
    }

    public void setNeedTiedCard(boolean needTiedCard) {
        this.needTiedCard = needTiedCard;
    }

    public void setPopupGuide(boolean popupGuide) {
        this.popupGuide = popupGuide;
    }

    public void setShopOpened(boolean shopOpened) {
        this.shopOpened = shopOpened;
    }

    public void setXcxJumpVO(XcxJumpVO xcxJumpVO) {
        this.xcxJumpVO = xcxJumpVO;
    }

    /**
     * Nested record with only getters and no setters or constructors, so nothing in this class's
     * code assigns its two fields; both getters may return null.
     */
    public static class XcxJumpVO {
        /**
         * 跳转小程序链接
         */
        private String jumpUrlToXcx;

        /**
         * 昵称
         */
        private String userName;

        public String getJumpUrlToXcx() {
            return jumpUrlToXcx;
        }

        public String getUserName() {
            return userName;
        }
    }

}
