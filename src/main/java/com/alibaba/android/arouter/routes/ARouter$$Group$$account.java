/*
 * Registers the five routes of the "account" group by putting one RouteMeta per path into the map
 * ARouter passes to loadInto. Four of them are activities and one is a provider,
 * AccountServiceImpl. Each call to RouteMeta.build takes, in order, the route type, the target
 * class, the path, the group name, a parameter map or null, and two int values.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torbenia.wwdz.account.serviceImpl.AccountServiceImpl;
import com.torbenia.wwdz.account.ui.bindwx.BindWeChatActivity;
import com.torbenia.wwdz.account.ui.login.LoginActivity;
import com.torbenia.wwdz.account.ui.phonelogin.PhoneLoginActivity;
import com.torbenia.wwdz.account.ui.qykf.Wy7yKfActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$account implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its capitals while the path argument is all lower case, so
    // "/account/activity/bindWechat" is stored with path "/account/activity/bindwechat". Calling
    // put with a key already in the map replaces the earlier entry.
    atlas.put("/account/activity/bindWechat", RouteMeta.build(RouteType.ACTIVITY, BindWeChatActivity.class, "/account/activity/bindwechat", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/activity/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/account/activity/login", "account", null, -1, Integer.MIN_VALUE));
    // The parameter map gives "wechatInfoJson" type code 8. When the route is opened from a URI,
    // ARouter uses this code to convert that query value. Routes built with null declare no
    // parameters.
    atlas.put("/account/activity/phoneLogin", RouteMeta.build(RouteType.ACTIVITY, PhoneLoginActivity.class, "/account/activity/phonelogin", "account", new HashMap<String, Integer>() {{put("wechatInfoJson", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/account/activity/service", RouteMeta.build(RouteType.ACTIVITY, Wy7yKfActivity.class, "/account/activity/service", "account", new HashMap<String, Integer>() {{put("groupId", 8); put("extra", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/account/serviceImpl", RouteMeta.build(RouteType.PROVIDER, AccountServiceImpl.class, "/account/serviceimpl", "account", null, -1, Integer.MIN_VALUE));
  }
}
