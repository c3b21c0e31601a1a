/*
 * Holds an auction-special card for a feed: header text fields plus a list of auction items. Every
 * String getter except the trace-info one turns null or empty into "", so views can bind the
 * values without null checks. getSpecialItemVOList builds a fresh list on each call. When there
 * are at least three items, it appends a synthetic entry with view type 101 that carries the
 * card's see-more text, while real items keep the default type 100. A list adapter can then switch
 * layouts on getViewType.
 */
package com.torbenia.wwdz.article.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class SpecialAuctionCardVO {
    private String auctionNum;
    private String detailId;
    private String seeMoreText;
    private List<SpecialItemVOList> specialItemVOList;
    private String specialPv;
    private String subtitle;
    private String title;
    private String updateTimeDesc;

    public String getAuctionNum() {
        return TextUtils.isEmpty(this.auctionNum) ? "" : this.auctionNum;
    }

    public String getDetailId() {
        return TextUtils.isEmpty(this.detailId) ? "" : this.detailId;
    }

    public String getSeeMoreText() {
        return TextUtils.isEmpty(this.seeMoreText) ? "" : this.seeMoreText;
    }

    /**
     * Returns a new list on each call, so changing it leaves the stored items untouched, and each
     * call creates its own see-more entry. Example: 3 stored items give 4 entries, the last with
     * view type 101. 2 items give 2 entries. Null or empty gives an empty list, never null.
     */
    public List<SpecialItemVOList> getSpecialItemVOList() {
        List<SpecialItemVOList> list = new ArrayList();
        if (this.specialItemVOList != null && this.specialItemVOList.size() > 0) {
            list.addAll(this.specialItemVOList);
            // The threshold counts only stored items, so fewer than three shows no see-more entry.
            if (this.specialItemVOList.size() >= 3) {
                // Trailing "see more" entry, shown with view type 101
                SpecialItemVOList vo = new SpecialItemVOList();
                vo.setViewType(101);
                // Copies the raw field rather than getSeeMoreText(), so a null stays null here,
                // though the entry's own getter still returns "" for it.
                vo.setSeeMoreText(this.seeMoreText);
                list.add(vo);
            }
        }
        return list;
    }

    public String getSpecialPv() {
        return TextUtils.isEmpty(this.specialPv) ? "" : this.specialPv;
    }

    public String getSubtitle() {
        return TextUtils.isEmpty(this.subtitle) ? "" : this.subtitle;
    }

    public String getTitle() {
        return TextUtils.isEmpty(this.title) ? "" : this.title;
    }

    public String getUpdateTimeDesc() {
        return TextUtils.isEmpty(this.updateTimeDesc) ? "" : this.updateTimeDesc;
    }

    /**
     * One entry of the card's list. It is either a real auction item with view type 100 or the
     * synthetic trailer, which has only seeMoreText and its view type set.
     */
    public static class SpecialItemVOList {
        private String agentTraceInfo_;
        private int auctionCount;
        private int auctionStatus;
        private String image;
        private String itemId;
        private String maxPrice;
        private String seeMoreText;
        private String startPrice;
        private String title;
        private String userId;
        // Default view type for a regular auction item
        private int viewCusType = 100;

        /**
         * Unlike the other String getters, returns the field as stored, which may be null.
         */
        public String getAgentTraceInfo_() {
            return this.agentTraceInfo_;
        }

        public int getAuctionCount() {
            return this.auctionCount;
        }

        public int getAuctionStatus() {
            return this.auctionStatus;
        }

        public String getImage() {
            return TextUtils.isEmpty(this.image) ? "" : this.image;
        }

        public String getItemId() {
            return TextUtils.isEmpty(this.itemId) ? "" : this.itemId;
        }

        public String getMaxPrice() {
            return TextUtils.isEmpty(this.maxPrice) ? "" : this.maxPrice;
        }

        public String getSeeMoreText() {
            return TextUtils.isEmpty(this.seeMoreText) ? "" : this.seeMoreText;
        }

        public String getStartPrice() {
            return TextUtils.isEmpty(this.startPrice) ? "" : this.startPrice;
        }

        public String getTitle() {
            return TextUtils.isEmpty(this.title) ? "" : this.title;
        }

        public String getUserId() {
            return TextUtils.isEmpty(this.userId) ? "" : this.userId;
        }

        /**
         * Reads viewCusType, which stays 100 unless setViewType changed it.
         */
        public int getViewType() {
            return this.viewCusType;
        }

        public void setSeeMoreText(String seeMoreText) {
            this.seeMoreText = seeMoreText;
        }

        public void setViewType(int viewCusType) {
            this.viewCusType = viewCusType;
        }
    }
}
