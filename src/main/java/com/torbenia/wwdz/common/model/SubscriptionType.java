/*
 * Three subscription card kinds whose integer codes 0 to 2 equal their ordinal positions.
 */
package com.torbenia.wwdz.common.model;

/**
 * 关注卡片
 */
public enum SubscriptionType {

    SUBSCRIPTION_TYPE0(0),  //关注卡片类型0
    SUBSCRIPTION_TYPE1(1),  //关注卡片类型1
    SUBSCRIPTION_TYPE2(2);  //关注卡片类型2

    public int type;

    SubscriptionType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
