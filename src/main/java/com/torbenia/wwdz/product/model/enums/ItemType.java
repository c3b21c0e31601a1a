/*
 * Maps three item tabs, all, auction and buy, to integer tab types 0, 1 and 2.
 */
package com.torbenia.wwdz.product.model.enums;

public enum ItemType {
    TYPE_ALL(0),
    TYPE_AUCTION(1),
    TYPE_BUY(2),
    ;

    public int tabType;

    ItemType(int type) {
        this.tabType = type;
    }

    public int getTabType() {
        return tabType;
    }

}
