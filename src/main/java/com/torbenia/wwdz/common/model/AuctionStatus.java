/*
 * Maps each auction state to an integer code through getAuctionState; the codes run 1 to 5, plus
 * 999 for the unpaid-margin case.
 */
package com.torbenia.wwdz.common.model;

/**
 * 拍卖状态
 */
public enum AuctionStatus {

    AUCTION(1),         //拍卖中
    INTERCEPTION(2),    //截拍
    PASS_BY(3),         //流拍
    OFF_SHELF(4),       //已下架
    NO_SHOOTING(5),     //未开拍
    UNPAID_MARGIN(999); //未交保证金

    public int auctionState;

    AuctionStatus(int auctionState) {
        this.auctionState = auctionState;
    }

    public int getAuctionState() {
        return auctionState;
    }
}
