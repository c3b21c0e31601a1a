/*
 * Five private fields, with no constructor or accessors declared in this class.
 */
package com.torbenia.wwdz.account.model;

/**
 * 微信授权返回的用户信息：登录状态为 1（没有手机）时随登录结果返回，绑定手机号时原样带回服务端。
 */
public class WechatInfo {

    private String openId;
    private String unionId;
    private String nickName;
    private String headImgUrl;
    private int sex;
}
