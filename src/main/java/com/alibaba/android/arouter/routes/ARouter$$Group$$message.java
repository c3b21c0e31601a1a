/*
 * Registers five "message" routes: a chat activity, three FRAGMENT-type entries (the sendOrder
 * dialog and the chat and index fragments), and the MessageServiceImpl provider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torbenia.wwdz.message.activity.ChatActivity;
import com.torbenia.wwdz.message.custom.dialog.SendOrderDialog;
import com.torbenia.wwdz.message.fragment.ChatFragment;
import com.torbenia.wwdz.message.fragment.MessageFragment;
import com.torbenia.wwdz.message.service.MessageServiceImpl;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/message/activity/chat", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/message/activity/chat", "message", null, -1, Integer.MIN_VALUE));
    // sendOrder declares five parameters, goodImage, contentId, goodPrice, userId and goodTitle,
    // all with code 8. A HashMap does not keep insertion order, so nothing should rely on the
    // order they are written here.
    atlas.put("/message/dialog/sendOrder", RouteMeta.build(RouteType.FRAGMENT, SendOrderDialog.class, "/message/dialog/sendorder", "message", new HashMap<String, Integer>() {{put("goodImage", 8); put("contentId", 8); put("goodPrice", 8); put("userId", 8); put("goodTitle", 8); }}, -1, Integer.MIN_VALUE));
    // The chat fragment takes type with code 3, and userId and content with code 8. The chat
    // activity at "/message/activity/chat" declares no parameters.
    atlas.put("/message/fragment/chat", RouteMeta.build(RouteType.FRAGMENT, ChatFragment.class, "/message/fragment/chat", "message", new HashMap<String, Integer>() {{put("type", 3); put("userId", 8); put("content", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/message/fragment/index", RouteMeta.build(RouteType.FRAGMENT, MessageFragment.class, "/message/fragment/index", "message", null, -1, Integer.MIN_VALUE));
    // As with the account, article and hybrid providers, the key "serviceImpl" is lower-cased to
    // "serviceimpl" in the path argument.
    atlas.put("/message/serviceImpl", RouteMeta.build(RouteType.PROVIDER, MessageServiceImpl.class, "/message/serviceimpl", "message", null, -1, Integer.MIN_VALUE));
  }
}
