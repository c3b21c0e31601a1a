/*
 * Holds two flags read by Gson from the "c2c" and "needRealName" keys; each stays false when its
 * key is missing from the JSON.
 */
package com.torbenia.wwdz.personal.account.model;

import com.google.gson.annotations.SerializedName;

public class IdentifyPersonModel {

    @SerializedName("c2c")
    private boolean c2c;

    @SerializedName("needRealName")
    private boolean needRealName;

    public boolean isC2c() {
        return c2c;
    }

    public boolean isNeedRealName() {
        return needRealName;
    }

    public void setC2c(boolean c2c) {
        this.c2c = c2c;
    }

    public void setNeedRealName(boolean needRealName) {
        this.needRealName = needRealName;
    }
}
