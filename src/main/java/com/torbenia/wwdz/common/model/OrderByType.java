/*
 * Maps each sort option to the integer orderBy code it carries. Codes are not unique: 1 is shared
 * by three constants and 5 by four, so an integer cannot be mapped back to a single constant.
 */
package com.torbenia.wwdz.common.model;

/**
 * 排序参数
 */
public enum OrderByType {

    TYPE_NEW_RANKING(0),    //最新排序
    TYPE_NEW_LATEST_AUCTION(1),    //专场新品最新开拍
    TYPE_NEW_WILL_BE_CUT_OFF(2),    //专场新品即将截拍
    TYPE_COMPREHENSIVE_RANKING(1),    //综合排序
    TYPE_LATEST_AUCTION(5), //最新开拍试试不为综合排序
    TYPE_WILL_BE_CUT_OFF(1),    //即将截拍
    TYPE_BUY_COMPREHENSIVE_RANKING(5),  // 一口价综合排序
    TYPE_NEW_ARRIVAL(5),                    //最新上架
    TYPE_PRICE_UP(3),       //价格由高到低
    TYPE_PRICE_DOWN(4),     //价格由低到高
    TYPE_PERSONAL_PRICE_UP(7),      //大家买～价格由高到低
    TYPE_PERSONAL_PRICE_UPPRICE_DOWN(8),  //大家买~价格由低到高
    TYPE_FILTER(5);         //筛选条件排序

    public int orderBy;

    OrderByType(int orderBy) {
        this.orderBy = orderBy;
    }

    public int getOrderBy() {
        return orderBy;
    }
}
