/*
 * Wraps one followed-feed entry holding a ForumVideoVO content and a FollowAuctionVO auction, with
 * type choosing which one supplies the trace info.
 */
package com.torbenia.wwdz.article.model;

public class NewFollowModel {

    private int type;
    private ForumVideoVO content;
    private FollowAuctionVO auction;


    // type 为 2 时取拍品的埋点信息，否则取内容的
    public String getAgentTraceInfo_(){
        if (type == 2){
            // Both branches return "" when the chosen object is null; ForumVideoVO returns its
            // trace field raw, so the content branch can still return null.
            return auction != null ? auction.getAgentTraceInfo_() : "";
        }
        return content != null ? content.getAgentTraceInfo_() : "";
    }

    public FollowAuctionVO getAuction() {
        return auction;
    }

    public ForumVideoVO getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public void setAuction(FollowAuctionVO auction) {
        this.auction = auction;
    }

    public void setContent(ForumVideoVO content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }

}
