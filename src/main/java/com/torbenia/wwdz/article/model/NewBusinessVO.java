/*
 * Plain holder for a detail id, a DisplayVO, a jump URL and a seat number, each with a getter and
 * a setter.
 */
package com.torbenia.wwdz.article.model;

public class NewBusinessVO {
    /**
     * Boxed Long, so getDetailId returns null when the id was never set.
     */
    private Long detailId;
    private DisplayVO businessDisplayVO;
    private String businessJumpUrl;
    /**
     * Boxed Integer; unboxing the result of getBusinessSeat into an int throws
     * NullPointerException when no seat was set.
     */
    private Integer businessSeat;

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    public void setBusinessDisplayVO(DisplayVO businessDisplayVO) {
        this.businessDisplayVO = businessDisplayVO;
    }

    public void setBusinessJumpUrl(String businessJumpUrl) {
        this.businessJumpUrl = businessJumpUrl;
    }

    public void setBusinessSeat(Integer businessSeat) {
        this.businessSeat = businessSeat;
    }

    public Long getDetailId() {
        return detailId;
    }

    public DisplayVO getBusinessDisplayVO() {
        return businessDisplayVO;
    }

    public String getBusinessJumpUrl() {
        return businessJumpUrl;
    }

    public Integer getBusinessSeat() {
        return businessSeat;
    }

    @Override
    public String toString() {
        // Lists all four fields, quoting only the URL; a null DisplayVO or null boxed number
        // prints as "null".
        return "NewBusinessVO{" +
                "detailId=" + detailId +
                ", businessDisplayVO=" + businessDisplayVO +
                ", businessJumpUrl='" + businessJumpUrl + '\'' +
                ", businessSeat=" + businessSeat +
                '}';
    }
}
