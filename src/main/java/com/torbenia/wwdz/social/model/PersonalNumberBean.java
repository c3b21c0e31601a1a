/*
 * Holds a user's fan, praise and on-sale item counts as strings, as received; each getter returns
 * "" for a missing value rather than zero.
 */
package com.torbenia.wwdz.social.model;

import android.text.TextUtils;

public class PersonalNumberBean {
    private String fansNum;

    private String  praiseNum;

    private String saleItemNum;



    public String getFansNum() {
        return TextUtils.isEmpty(fansNum) ? "" : fansNum;
    }

    public String getPraiseNum() {
        return TextUtils.isEmpty(praiseNum) ? "" : praiseNum;
    }

    public String getSaleItemNum() {
        return TextUtils.isEmpty(saleItemNum) ? "" : saleItemNum;
    }
}
