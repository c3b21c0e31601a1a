package com.torbenia.lib.router.module;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 服务端下发的H5路由映射规则
 */
@Getter
@Setter
public class H5TransRuleEntity {
    private List<H5RouteMapEntity> detail;
}
