/*
 * Holds a user's certification description and icon, each returned as "" when absent.
 */
package com.torbenia.wwdz.search.model;

import android.text.TextUtils;

public class SearchUserCertificationVO {

    private String desc;// 认证描述
    private String icon;//认证icon


    public String getDesc() {
        return TextUtils.isEmpty(desc) ? "" : desc;
    }

    public String getIcon() {
        return TextUtils.isEmpty(icon) ? "" : icon;
    }

}
