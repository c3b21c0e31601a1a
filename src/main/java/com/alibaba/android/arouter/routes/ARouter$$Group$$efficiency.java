/*
 * Adds one activity route, "/efficiency/routekit", for RouterKitActivity to ARouter's map, with no
 * declared parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torbenia.wwdz.efficiency.routekit.RouterKitActivity;

import java.util.Map;

public class ARouter$$Group$$efficiency implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both the key and the path argument are already all lower case, so the two strings are the
    // same.
    atlas.put("/efficiency/routekit", RouteMeta.build(RouteType.ACTIVITY, RouterKitActivity.class, "/efficiency/routekit", "efficiency", null, -1, Integer.MIN_VALUE));
  }
}
