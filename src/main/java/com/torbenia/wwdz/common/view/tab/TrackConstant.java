/*
 * Holds a single shared integer constant, AUCTION_TYPE, set to 1.
 */
package com.torbenia.wwdz.common.view.tab;

public class TrackConstant {
    /**官方拍卖*/
    public static final int AUCTION_TYPE = 1;

}
