/*
 * Lets the router find the hybrid service by its interface. The key is the interface's full name,
 * and a by-type lookup resolves it to path /hybrid/serviceImpl in group hybrid, built on
 * HybridServiceImpl.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.torbenia.wwdz.hybrid.serviceimpl.HybridServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$hybrid implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The service object is created once on the first lookup and reused after that. Renaming the
    // interface therefore requires changing this key, or the lookup returns nothing.
    providers.put("com.torbenia.wwdz.common.service.HybridService", RouteMeta.build(RouteType.PROVIDER, HybridServiceImpl.class, "/hybrid/serviceImpl", "hybrid", null, -1, Integer.MIN_VALUE));
  }
}
