/*
 * Maps each goods kind to an integer code: 0, 2 and 3 for the older kinds, and 99 and 98 for the
 * newer ones.
 */
package com.torbenia.wwdz.common.model;

/**
 * 商品类型
 */
public enum GoodsType {

    ORDINARY_GOODS(0),          //普通商品
    SPIKE_GOODS(2),             //秒杀商品
    AUCTION_GOODS(3),           //拍卖商品
    AUCTION_NEW_GOODS(99),      //新拍卖商品
    ORDINARY_NEW_GOODS(98);     //新普通商品

    public int goodsType;

    GoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getGoodsType() {
        return goodsType;
    }
}
