/*
 * Lists three video scenes, each with a fixed integer level: list 1, float 2, detail 3.
 */
package com.torbenia.wwdz.common.videoview;

public enum VideoScene {

    /**
     * 列表场景
     */
    LIST(1),
    /**
     * 悬浮场景
     */
    FLOAT(2),
    /**
     * 详情页场景
     */
    DETAIL(3);

    VideoScene(int level) {
        this.level = level;
    }

    public final int level;

}
