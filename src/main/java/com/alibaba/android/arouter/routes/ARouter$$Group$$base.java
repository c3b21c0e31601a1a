package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torbenia.wwdz.common.view.emoji.EmojiFragment;

import java.util.Map;

/**
 * The base group holds only the emoji fragment route. Its path must keep the "/base/" prefix to
 * stay in this group.
 */
public class ARouter$$Group$$base implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/base/fragment/emoji", RouteMeta.build(RouteType.FRAGMENT, EmojiFragment.class, "/base/fragment/emoji", "base", null, -1, Integer.MIN_VALUE));
  }
}
