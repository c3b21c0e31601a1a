package com.torbenia.lib.router.module;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 旧路由到新路由的映射: scheme 中任一url的路径匹配时, 跳转 routerValue
 */
@Getter
@Setter
public class RouteMapEntity {
    private List<String> scheme;
    private String routerValue;
}
