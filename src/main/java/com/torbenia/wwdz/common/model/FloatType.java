/*
 * Two floating-layer kinds, each with an integer type code (0 or 1), a display text and a
 * description, exposed through both getters and public fields.
 */
package com.torbenia.wwdz.common.model;

public enum FloatType {


    EXCHANGE(0,"交流浮层","我的出价"),
    FOLLOW(1,"关注","关注的店");



    public int type;
    public String text;
    public String desc;


    FloatType(int type, String text, String desc) {
        this.type = type;
        this.text = text;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }
}
