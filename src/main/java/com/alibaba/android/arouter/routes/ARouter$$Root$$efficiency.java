package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Group index of module efficiency: the router loads a group's table on its first lookup.
 */
public class ARouter$$Root$$efficiency implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("efficiency", ARouter$$Group$$efficiency.class);
  }
}
