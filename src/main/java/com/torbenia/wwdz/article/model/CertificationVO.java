/*
 * Holds a description and an icon; only the description is turned into "" when null or empty.
 */
package com.torbenia.wwdz.article.model;

import android.text.TextUtils;

public class CertificationVO {
    private String desc;
    private String icon;

    public String getDesc() {
        return TextUtils.isEmpty(desc) ? "" : desc;
    }

    public String getIcon() {
        return icon;
    }
}
