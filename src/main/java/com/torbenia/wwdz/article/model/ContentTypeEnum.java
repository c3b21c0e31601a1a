/*
 * Content kinds, each with a numeric key, a code string matching its constant name and a
 * description; Lombok's Getter generates the three getters.
 */
package com.torbenia.wwdz.article.model;

import lombok.Getter;

@Getter
public enum ContentTypeEnum {
    /**
     * 视频。
     */
    VIDEO(0, "VIDEO", "视频"),

    /**
     * 鉴宝视频。
     */
    APPRAISAL(2, "APPRAISAL", "鉴宝视频"),

    /**
     * 直播回放。
     */
    LIVE_PLAYBACK(10, "LIVE_PLAYBACK", "直播回放"),

    /**
     * 图文。
     */
    TEXT(1, "TEXT", "图文"),

    /**
     * 鉴宝图文。
     */
    TEXT_APPRAISAL(3, "TEXT_APPRAISAL", "鉴宝图文"),

    RICH_TEXT(4, "RICH_TEXT", "富文本"),

    PLAIN_TEXT(5, "PLAIN_TEXT", "纯文本");


    /**
     * Keys do not follow declaration order: TEXT is fourth (ordinal 3) but has key 1, so map
     * values by getKey, not by ordinal().
     */
    private int key;

    private String value;
    /**
     * 描述
     */
    private String description;

    ContentTypeEnum(int key, String value, String description) {
        this.key = key;
        this.value = value;
        this.description = description;
    }
}
