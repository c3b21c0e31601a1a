/*
 * Gson-mapped holder for one resource slot returned by the resource detail request: its ID, type,
 * description and a generic list of detail items, which ResourceHelper fills with BannerModel.
 */
package com.torbenia.wwdz.common.resource;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResourceData<T> {

    @SerializedName("desc")
    private String desc;

    @SerializedName("detail")
    private List<T> detail;

    @SerializedName("resourceId")
    private int resourceId;

    @SerializedName("type")
    private int type;

    public String getDesc() {
        // A missing or empty desc becomes an empty string, while getDetail can still return null.
        return TextUtils.isEmpty(desc) ? "" : desc;
    }

    public List<T> getDetail() {
        return detail;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getType() {
        return type;
    }

}
