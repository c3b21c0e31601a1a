/*
 * Carries the result of a shop-opening check: four boolean flags, a message and a nested XcxJumpVO
 * with a url and a user name. All getters return fields unchanged. Unset booleans read as false,
 * and message or xcxJumpVO may be null.
 */
package com.torbenia.wwdz.personal.my.model;

public class TabCheckShopModel {
    private boolean shopOpened;
    private boolean canDirectlyOpen;
    private boolean needTiedCard;
    private boolean needInvite;
    private XcxJumpVO xcxJumpVO;
    private String message;

    public XcxJumpVO getXcxJumpVO() {
        return xcxJumpVO;
    }

    public boolean isShopOpened() {
        return shopOpened;
    }

    public boolean isCanDirectlyOpen() {
        return canDirectlyOpen;
    }

    public boolean isNeedTiedCard() {
        return needTiedCard;
    }

    public boolean isNeedInvite() {
        return needInvite;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Holds two strings, both returned raw and possibly null.
     */
    public static class XcxJumpVO {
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
