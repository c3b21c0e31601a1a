/*
 * Serializable holder of a room count and its display text; the text getter turns a null or empty
 * value into an empty string.
 */
package com.torbenia.wwdz.message.custom.bean.live;

import android.text.TextUtils;

import java.io.Serializable;

public class CusLiveRoomNumBean implements Serializable {

    private int num;
    private String watchNumStr;

    public int getNum() {
        return num;
    }

    public String getWatchNumStr() {
        return TextUtils.isEmpty(watchNumStr) ? "" : watchNumStr;
    }
}
