/*
 * Read-only pair of an IM user identifier and a login signature. There are no setters, so both
 * fields are null unless filled from outside.
 */
package com.torbenia.wwdz.message.model;

/**
 * im用户登录签名实体
 */
public class ImUserSignModel {

    /**
     * im用户身份
     */
    private String identifier;

    /**
     * im用户登录签名
     */
    private String sign;

    public String getIdentifier() {
        return identifier;
    }

    public String getSign() {
        return sign;
    }
}
