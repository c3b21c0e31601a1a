/*
 * Registers three "live" routes: a pusher activity, and the player as both an activity and a
 * fragment under the name homePage. The two homePage keys differ only in their activity or
 * fragment segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torbenia.wwdz.live.activity.LivePlayerActivity;
import com.torbenia.wwdz.live.activity.LivePusherActivity;
import com.torbenia.wwdz.live.fragment.LivePlayerFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$live implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The activity homePage route declares no parameters. Its fragment counterpart declares
    // activityId and roomId, so only the fragment route converts those values from a URI query.
    atlas.put("/live/activity/homePage", RouteMeta.build(RouteType.ACTIVITY, LivePlayerActivity.class, "/live/activity/homepage", "live", null, -1, Integer.MIN_VALUE));
    // The pusher shares roomId, code 8, with the player fragment route.
    atlas.put("/live/activity/pusher", RouteMeta.build(RouteType.ACTIVITY, LivePusherActivity.class, "/live/activity/pusher", "live", new HashMap<String, Integer>() {{put("roomId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/live/fragment/homePage", RouteMeta.build(RouteType.FRAGMENT, LivePlayerFragment.class, "/live/fragment/homepage", "live", new HashMap<String, Integer>() {{put("activityId", 8); put("roomId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
