/*
 * Response for the follow-the-public-account popup: a flag saying whether to show it, plus the
 * description, image and link to show.
 */
package com.torbenia.wwdz.social.model;

import android.text.TextUtils;

public class ThePublicBean {

    private boolean isAlert;

    private ThePublicChildModel subscriptionBaseVO;

    /**
     * Never returns null: a missing child gives a new empty instance whose getters all return "".
     * That instance is not stored, so each call creates a new one.
     */
    public ThePublicChildModel getSubscriptionBaseVO() {
        if(subscriptionBaseVO != null){
            return subscriptionBaseVO;
        }
        return new ThePublicChildModel();
    }

    public boolean isAlert() {
        return isAlert;
    }

    public static class ThePublicChildModel{
        private String subscriptionDesc;
        private String subscriptionImg;
        private String subscriptionUrl;

        public String getSubscriptionDesc() {
            return TextUtils.isEmpty(subscriptionDesc) ? "" : subscriptionDesc;
        }

        public String getSubscriptionImg() {
            return TextUtils.isEmpty(subscriptionImg) ? "" : subscriptionImg;
        }

        public String getSubscriptionUrl() {
            return TextUtils.isEmpty(subscriptionUrl) ? "" : subscriptionUrl;
        }
    }

}
