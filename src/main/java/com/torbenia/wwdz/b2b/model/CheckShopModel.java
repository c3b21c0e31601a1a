/*
 * Carries the result of a shop check: whether the shop is open, can be opened directly, needs an
 * invite or needs a card tied, plus a message and a nested jump target holding a URL and a user
 * name. There are no setters or constructors, so values only arrive through reflection, such as
 * when a response body is parsed.
 */
package com.torbenia.wwdz.b2b.model;

/**
 * 类描述 检查店铺返回
 */
public class CheckShopModel {

    /**
     * shopOpened : true
     * canDirectlyOpen : false
     * needInvite : true
     * message :
     * xcxJumpVO : {"jumpUrlToXcx":"","userName":""}
     * needTiedCard:true
     */

    private boolean shopOpened;
    private boolean canDirectlyOpen;
    private boolean needInvite;
    private String message;
    /**
     * Stays null unless filled in, and getXcxJumpVO returns it as is.
     */
    private XcxJumpVO xcxJumpVO;
    private boolean needTiedCard;


    public boolean isShopOpened() {
        return shopOpened;
    }

    public boolean isCanDirectlyOpen() {
        return canDirectlyOpen;
    }

    public boolean isNeedInvite() {
        return needInvite;
    }

    public String getMessage() {
        return message;
    }

    public XcxJumpVO getXcxJumpVO() {
        return xcxJumpVO;
    }

    public boolean isNeedTiedCard() {
        return needTiedCard;
    }

    /**
     * Nested jump target whose two strings are returned without any null handling.
     */
    public static class XcxJumpVO {
        /**
         * jumpUrlToXcx :
         * userName :
         */

        private String jumpUrlToXcx;
        private String userName;

        public String getJumpUrlToXcx() {
            return jumpUrlToXcx;
        }

        public String getUserName() {
            return userName;
        }
    }
}
