package com.torbenia.wwdz.wwdznet.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request envelope: the business payload travels under kl_data.
 */
public class WwdzNetRequest implements Serializable {

    @SerializedName("kl_data")
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
