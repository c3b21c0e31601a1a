/*
 * Registers the "hybrid" group: an activity and a fragment that both end in h5, plus the provider
 * HybridServiceImpl. The two h5 routes differ only in their middle segment, which keeps their keys
 * distinct in the map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torbenia.wwdz.hybrid.activity.WebViewActivity;
import com.torbenia.wwdz.hybrid.fragment.WebViewFragment;
import com.torbenia.wwdz.hybrid.serviceimpl.HybridServiceImpl;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$hybrid implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both web routes take "url" with code 8 and one flag with code 0. The flag is isShowTitle for
    // the activity and isEmbed for the fragment.
    atlas.put("/hybrid/activity/h5", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/hybrid/activity/h5", "hybrid", new HashMap<String, Integer>() {{put("isShowTitle", 0); put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/hybrid/fragment/h5", RouteMeta.build(RouteType.FRAGMENT, WebViewFragment.class, "/hybrid/fragment/h5", "hybrid", new HashMap<String, Integer>() {{put("isEmbed", 0); put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/hybrid/serviceImpl", RouteMeta.build(RouteType.PROVIDER, HybridServiceImpl.class, "/hybrid/serviceimpl", "hybrid", null, -1, Integer.MIN_VALUE));
  }
}
