/*
 * Wraps a special session's statistics (SpecialCountVO) and its descriptive header
 * (SpecialInfoVO), along with the per-metric CountUnitVO rows inside the statistics. All three
 * nested types are plain holders. Their string getters return "" for null or empty values, while
 * the lists and image bean are returned as stored and may be null.
 */
package com.torbenia.wwdz.product.model;

import android.text.TextUtils;

import com.torbenia.wwdz.common.resource.ResourceImageBean;

import java.util.List;

public class AuctionSpecialNumModel {

    /**
     * Either part may be absent, and the getters return null in that case. Callers check before
     * reading the nested values.
     */
    private SpecialCountVO specialCountVO;
    private SpecialInfoVO specialInfoVO;

    public SpecialCountVO getSpecialCountVO() {
        return specialCountVO;
    }

    public SpecialInfoVO getSpecialInfoVO() {
        return specialInfoVO;
    }

    /**
     * Header text for the session, plus its image as a ResourceImageBean.
     */
    public static class SpecialInfoVO {
        /** detailId */
        private String detailId;
        /** 副标题 */
        private String subtitle;
        /**
         * 标题
         */
        private String title;
        /**
         * specialImage
         */
        private ResourceImageBean specialImage;

        public String getDetailId() {
            return TextUtils.isEmpty(detailId) ? "" : detailId;
        }

        public String getSubtitle() {
            return TextUtils.isEmpty(subtitle) ? "" : subtitle;
        }

        public String getTitle() {
            return TextUtils.isEmpty(title) ? "" : title;
        }

        /**
         * Unlike the text getters, this one has no fallback and returns null when the payload
         * omitted the image.
         */
        public ResourceImageBean getSpecialImage() {
            return specialImage;
        }
    }

    /**
     * Session counters, all kept as strings so they are shown exactly as received, plus a jump
     * link and a list of generic count rows.
     */
    public static class SpecialCountVO {
        //商品数量
        private String auctionCount;
        //我拍下的数量
        private String auctionNum;

        //佣金
        private String commission;
        private String myAuctionJumpUrl;
        //我拍下的拍卖个数
        private String myAuctionNum;
        //浏览次数
        private String specialPv;
        /**
         * Lets the payload send any number of count rows without changing this class. Each row
         * carries its own count, title and unit.
         */
        private List<CountUnitVO> countUnitVOList;

        public String getAuctionCount() {
            return TextUtils.isEmpty(auctionCount) ? "" : auctionCount;
        }

        public String getAuctionNum() {
            return TextUtils.isEmpty(auctionNum) ? "" : auctionNum;
        }

        public String getCommission() {
            return TextUtils.isEmpty(commission) ? "" : commission;
        }

        /**
         * Returned as stored, with no empty-list fallback, so it can be null.
         */
        public List<CountUnitVO> getCountUnitVOList() {
            return countUnitVOList;
        }

        public String getMyAuctionJumpUrl() {
            return TextUtils.isEmpty(myAuctionJumpUrl) ? "" : myAuctionJumpUrl;
        }

        public String getMyAuctionNum() {
            return TextUtils.isEmpty(myAuctionNum) ? "" : myAuctionNum;
        }

        public String getSpecialPv() {
            return TextUtils.isEmpty(specialPv) ? "" : specialPv;
        }
    }

    /**
     * One display row: a count with its unit and a caption. Each part returns "" when missing, so
     * a row can be rendered even when some of it is absent.
     */
    public static class CountUnitVO {
        //数量
        private String count;
        //描述文案
        private String title;
        //单位
        private String unit;

        public String getCount() {
            return TextUtils.isEmpty(count) ? "" : count;
        }

        public String getTitle() {
            return TextUtils.isEmpty(title) ? "" : title;
        }

        public String getUnit() {
            return TextUtils.isEmpty(unit) ? "" : unit;
        }
    }
}
