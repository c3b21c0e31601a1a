/*
 * Mutable resource-slot record with a text, a jump link and a more label; the getters return the
 * stored values unchanged, so any of them may be null.
 */
package com.torbenia.wwdz.common.model;

/**
 * 资源位
 */
public class ResourceModel {

    /**
     * 文案
     */
    private String detail;

    /**
     * 跳转连接
     */
    private String jumpUrl;

    /**
     * 更多
     */
    private String more;

    public String getDetail() {
        return detail;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getMore() {
        return more;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setMore(String more) {
        this.more = more;
    }
}
