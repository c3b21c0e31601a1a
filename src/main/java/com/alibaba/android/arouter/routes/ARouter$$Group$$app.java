/*
 * Fills ARouter's route map with three activity routes in the "app" group, each keyed by its path
 * and built by RouteMeta.build.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torbenia.wwdz.b2b.activity.GuideActivity;
import com.torbenia.wwdz.b2b.activity.MainActivity;
import com.torbenia.wwdz.b2b.activity.SplashActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/activity/guide", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/app/activity/guide", "app", null, -1, Integer.MIN_VALUE));
    // Only the main route declares a parameter, "adJumpUrl" with code 8. The HashMap is a new
    // anonymous subclass whose initializer block runs each time loadInto is called.
    atlas.put("/app/activity/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/activity/main", "app", new HashMap<String, Integer>() {{put("adJumpUrl", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/activity/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/app/activity/splash", "app", null, -1, Integer.MIN_VALUE));
  }
}
