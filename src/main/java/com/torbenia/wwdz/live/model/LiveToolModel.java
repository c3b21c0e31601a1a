/*
 * Immutable pair of an icon resource id and a display name, read by LiveToolAdapter for one tool
 * row.
 */
package com.torbenia.wwdz.live.model;

/**
 * 更多工具：图标和名称
 */
public class LiveToolModel {
    private final int res;
    private final String name;

    public LiveToolModel(int res, String name) {
        this.res = res;
        this.name = name;
    }

    public int getRes() {
        return res;
    }

    public String getName() {
        return name;
    }
}
