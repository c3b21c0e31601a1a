/*
 * Wraps the list of H5 mapping rules; detail stays null until it is set.
 */
package com.torbenia.lib.router.module;

import java.util.List;

/**
 * 服务端下发的H5路由映射规则
 */
public class H5TransRuleEntity {
    private List<H5RouteMapEntity> detail;

    public List<H5RouteMapEntity> getDetail() {
        return detail;
    }

    public void setDetail(List<H5RouteMapEntity> detail) {
        this.detail = detail;
    }
}
