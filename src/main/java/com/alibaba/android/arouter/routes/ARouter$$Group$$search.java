/*
 * Registers the search group's three routes: a search page activity, whose curPosition query value
 * is converted by its type code, and two result fragments that navigation instantiates and returns
 * with no named parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torbenia.wwdz.search.activity.SearchActivity;
import com.torbenia.wwdz.search.fragment.SearchAuctionResultFragment;
import com.torbenia.wwdz.search.fragment.SearchUserResultFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$search implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // curPosition carries the same code as position in the product group.
    atlas.put("/search/activity/page", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/search/activity/page", "search", new HashMap<String, Integer>() {{put("curPosition", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/search/fragment/auction", RouteMeta.build(RouteType.FRAGMENT, SearchAuctionResultFragment.class, "/search/fragment/auction", "search", null, -1, Integer.MIN_VALUE));
    atlas.put("/search/fragment/user", RouteMeta.build(RouteType.FRAGMENT, SearchUserResultFragment.class, "/search/fragment/user", "search", null, -1, Integer.MIN_VALUE));
  }
}
