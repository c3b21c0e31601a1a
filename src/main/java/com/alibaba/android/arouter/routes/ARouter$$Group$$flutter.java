/*
 * Adds one activity route, "/flutter/page", pointing at FlutterRouterAct in the "flutter" group,
 * with no declared parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torbenia.wwdz.flutter.activity.FlutterRouterAct;

import java.util.Map;

public class ARouter$$Group$$flutter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument "flutter" matches the first path segment, as it does in every entry of
    // these groups.
    atlas.put("/flutter/page", RouteMeta.build(RouteType.ACTIVITY, FlutterRouterAct.class, "/flutter/page", "flutter", null, -1, Integer.MIN_VALUE));
  }
}
