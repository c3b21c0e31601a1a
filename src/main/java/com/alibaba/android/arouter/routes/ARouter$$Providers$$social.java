/*
 * Registers two social-module providers with ARouter, each keyed by its fully qualified service
 * interface name. Both share group social but use distinct paths and keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.torbenia.wwdz.social.serviceImpl.SocialBusinessServiceImpl;
import com.torbenia.wwdz.social.serviceImpl.SocialServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$social implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The two keys differ, so both entries stay in the map; reusing a key would keep only the last
    // put.
    providers.put("com.torbenia.wwdz.common.service.SocialBusinessService", RouteMeta.build(RouteType.PROVIDER, SocialBusinessServiceImpl.class, "/social/serviceBusinessImpl", "social", null, -1, Integer.MIN_VALUE));
    // Same shape as the entry above; only the key, implementation class and path change.
    providers.put("com.torbenia.wwdz.common.service.SocialService", RouteMeta.build(RouteType.PROVIDER, SocialServiceImpl.class, "/social/serviceImpl", "social", null, -1, Integer.MIN_VALUE));
  }
}
