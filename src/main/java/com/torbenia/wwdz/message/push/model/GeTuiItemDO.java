/*
 * Identifies the goods item a push refers to, by type and id; read through getters only, with
 * toString quoting the id and printing a null type as "null".
 */
package com.torbenia.wwdz.message.push.model;

/**
 * 个推用消息基础商品
 *
 */
public class GeTuiItemDO extends GeTuiBaseBean {
    //商品类型
    private Integer itemType;

    //商品id
    private String itemId;

    public String getItemId() {
        return itemId;
    }

    public Integer getItemType() {
        return itemType;
    }

    @Override
    public String toString() {
        return "GeTuiItemDO{" +
                "itemType=" + itemType +
                ", itemId='" + itemId + '\'' +
                '}';
    }
}
