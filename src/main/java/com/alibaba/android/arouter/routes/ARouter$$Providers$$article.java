/*
 * Lets the router find the article service by its interface. The key is the interface's full name,
 * and a by-type lookup resolves it to path /article/serviceImpl in group article, built on
 * ArticleServiceImpl.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.torbenia.wwdz.article.service.ArticleServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$article implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // A lookup by type reads this key, then loads group article and finds /article/serviceImpl
    // there. The key and path must each match exactly for that lookup to succeed.
    providers.put("com.torbenia.wwdz.common.service.ArticleService", RouteMeta.build(RouteType.PROVIDER, ArticleServiceImpl.class, "/article/serviceImpl", "article", null, -1, Integer.MIN_VALUE));
  }
}
