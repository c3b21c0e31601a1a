/*
 * Lists the section codes as string values. getCode and the public code field give the same
 * string.
 */
package com.torbenia.wwdz.personal.my.model;

public enum MineContentCode {
    CODE_POST("post"), // 帖子
    CODE_BUY("buy"), // 购买
    CODE_SELL("sell"), // 卖出
    CODE_GUIDE("guide"), // 引导
    /**
     * This constant's string differs from its name; lookups must use "auctionManager".
     */
    CODE_RESOURCE_RELEASE("auctionManager"),
    CODE_RESOURCE_CONTENT("content"), // 内容
    CODE_SERVICE("service"); // 服务

    public String getCode() {
        return code;
    }

    public String code;

    MineContentCode(String code) {
        this.code = code;
    }
}
