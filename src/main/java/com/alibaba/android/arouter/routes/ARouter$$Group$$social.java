/*
 * Registers the social group's routes: activities for the payment and sharing flows, which take
 * their inputs from the listed parameters, plus two PROVIDER routes that return service objects.
 * For a provider route, the router creates the object once, calls its init, and hands back that
 * same instance on every later navigation to the path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torbenia.wwdz.social.activity.AliPayActivity;
import com.torbenia.wwdz.social.activity.PersonalityShareActivity;
import com.torbenia.wwdz.social.activity.WeChatActivity;
import com.torbenia.wwdz.social.activity.WeiBoMainActivity;
import com.torbenia.wwdz.social.serviceImpl.SocialBusinessServiceImpl;
import com.torbenia.wwdz.social.serviceImpl.SocialServiceImpl;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$social implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // aliPayData is the only parameter, so a URI query supplies nothing else to this activity.
    atlas.put("/social/aliPayMain", RouteMeta.build(RouteType.ACTIVITY, AliPayActivity.class, "/social/alipaymain", "social", new HashMap<String, Integer>() {{put("aliPayData", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/social/personalShare", RouteMeta.build(RouteType.ACTIVITY, PersonalityShareActivity.class, "/social/personalshare", "social", new HashMap<String, Integer>() {{put("userId", 8); put("currentActive", 8); }}, -1, Integer.MIN_VALUE));
    // PROVIDER entries are not started or shown; navigation to the path returns the cached service
    // object instead, and no parameters are read.
    atlas.put("/social/serviceBusinessImpl", RouteMeta.build(RouteType.PROVIDER, SocialBusinessServiceImpl.class, "/social/servicebusinessimpl", "social", null, -1, Integer.MIN_VALUE));
    atlas.put("/social/serviceImpl", RouteMeta.build(RouteType.PROVIDER, SocialServiceImpl.class, "/social/serviceimpl", "social", null, -1, Integer.MIN_VALUE));
    atlas.put("/social/wechat", RouteMeta.build(RouteType.ACTIVITY, WeChatActivity.class, "/social/wechat", "social", new HashMap<String, Integer>() {{put("appId", 8); put("wxUrl", 8); put("userName", 8); }}, -1, Integer.MIN_VALUE));
    // Six parameters: behaviorType and imageList each use their own code, and the other four share
    // one.
    atlas.put("/social/weiboMain", RouteMeta.build(RouteType.ACTIVITY, WeiBoMainActivity.class, "/social/weibomain", "social", new HashMap<String, Integer>() {{put("auctionUrl", 8); put("description", 8); put("title", 8); put("behaviorType", 3); put("imageList", 9); put("transaction", 8); }}, -1, Integer.MIN_VALUE));
  }
}
