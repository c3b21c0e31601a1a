/*
 * One entry of the scene config, mapped by Gson: the scene name and whether showing is enabled. A
 * missing showEnable stays false.
 */
package com.torbenia.wwdz.common.global.data;

import com.google.gson.annotations.SerializedName;

public class LocalBusinessConfig {
    @SerializedName("scene")
    private String scene;
    @SerializedName("showEnable")
    private boolean showEnable;
    public String getScene() {
        return scene;
    }

    public boolean isShowEnable() {
        return showEnable;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setShowEnable(boolean showEnable) {
        this.showEnable = showEnable;
    }
}
