/*
 * Holds one certification's big icon, description, icon, name and type as strings. It has no
 * setters or constructor arguments, so the fields can only be filled reflectively, for example by
 * deserialization. Each getter turns null or empty into "", so callers never receive null.
 */
package com.torbenia.wwdz.personal.selfdom.model;

import android.text.TextUtils;

import java.io.Serializable;

public class CertificationVO implements Serializable {

    /**
     * 认证 -图标 大图
     */
    private String bigIcon;

    /**
     * 认证 -描述
     */
    private String desc;

    /**
     * 认证 -图标
     */
    private String icon;

    /**
     * 认证 -名字
     */
    private String name;

    /**
     * 认证类型
     */
    private String type;

    public String getBigIcon() {
        return TextUtils.isEmpty(bigIcon) ? "" : bigIcon;
    }

    public String getDesc() {
        return TextUtils.isEmpty(desc) ? "" : desc;
    }

    public String getIcon() {
        return TextUtils.isEmpty(icon) ? "" : icon;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public String getType() {
        return TextUtils.isEmpty(type) ? "" : type;
    }
}
