/*
 * Registers the eleven routes of the "article" group: two activities, eight FRAGMENT-type entries
 * and one provider. The three dialog classes are registered as RouteType.FRAGMENT, the same type
 * as the fragments, so navigation handles them like the fragments and not like activities.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torbenia.wwdz.article.bargain.activity.BargainAreaActivity;
import com.torbenia.wwdz.article.bargain.fragment.BargainAreaChildFragment;
import com.torbenia.wwdz.article.dialog.ChannelDragDialog;
import com.torbenia.wwdz.article.dialog.FollowDialog;
import com.torbenia.wwdz.article.dialog.TabListDialog;
import com.torbenia.wwdz.article.fragment.ForumChildFragment;
import com.torbenia.wwdz.article.fragment.ForumHomeFragment;
import com.torbenia.wwdz.article.fragment.ForumNewFollowFragment;
import com.torbenia.wwdz.article.fragment.PersonalPostFragment;
import com.torbenia.wwdz.article.publish.activity.PublishPostActivity;
import com.torbenia.wwdz.article.service.ArticleServiceImpl;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$article implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/article/activity/bargainArea", RouteMeta.build(RouteType.ACTIVITY, BargainAreaActivity.class, "/article/activity/bargainarea", "article", null, -1, Integer.MIN_VALUE));
    // bizId, type and taskId all carry code 8, so all three are converted the same way from a URI
    // query.
    atlas.put("/article/activity/publishPost", RouteMeta.build(RouteType.ACTIVITY, PublishPostActivity.class, "/article/activity/publishpost", "article", new HashMap<String, Integer>() {{put("bizId", 8); put("type", 8); put("taskId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/article/dialog/channelDrag", RouteMeta.build(RouteType.FRAGMENT, ChannelDragDialog.class, "/article/dialog/channeldrag", "article", null, -1, Integer.MIN_VALUE));
    atlas.put("/article/dialog/tabList", RouteMeta.build(RouteType.FRAGMENT, TabListDialog.class, "/article/dialog/tablist", "article", null, -1, Integer.MIN_VALUE));
    // The key ends in unFollow while the class is FollowDialog. Lookups go by this key string, not
    // by the class name.
    atlas.put("/article/dialog/unFollow", RouteMeta.build(RouteType.FRAGMENT, FollowDialog.class, "/article/dialog/unfollow", "article", null, -1, Integer.MIN_VALUE));
    // bargainAreaChild declares six parameters with three different codes: 3 for pageType and
    // position, 0 for mySelf, and 8 for detailId, tabType and userId.
    atlas.put("/article/fragment/bargainAreaChild", RouteMeta.build(RouteType.FRAGMENT, BargainAreaChildFragment.class, "/article/fragment/bargainareachild", "article", new HashMap<String, Integer>() {{put("pageType", 3); put("mySelf", 0); put("detailId", 8); put("tabType", 8); put("position", 3); put("userId", 8); }}, -1, Integer.MIN_VALUE));
    // ForumChildFragment shares detailId and tabType, both code 8, with bargainAreaChild.
    // showInterestDialog takes code 0, the same as mySelf.
    atlas.put("/article/fragment/communicationChild", RouteMeta.build(RouteType.FRAGMENT, ForumChildFragment.class, "/article/fragment/communicationchild", "article", new HashMap<String, Integer>() {{put("showInterestDialog", 0); put("detailId", 8); put("tabType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/article/fragment/follow", RouteMeta.build(RouteType.FRAGMENT, ForumNewFollowFragment.class, "/article/fragment/follow", "article", null, -1, Integer.MIN_VALUE));
    atlas.put("/article/fragment/index", RouteMeta.build(RouteType.FRAGMENT, ForumHomeFragment.class, "/article/fragment/index", "article", null, -1, Integer.MIN_VALUE));
    // personalityPost repeats the mySelf and userId pair from bargainAreaChild with the same
    // codes, 0 and 8.
    atlas.put("/article/fragment/personalityPost", RouteMeta.build(RouteType.FRAGMENT, PersonalPostFragment.class, "/article/fragment/personalitypost", "article", new HashMap<String, Integer>() {{put("mySelf", 0); put("userId", 8); }}, -1, Integer.MIN_VALUE));
    // The provider key "/article/serviceImpl" becomes "/article/serviceimpl" in the path argument.
    atlas.put("/article/serviceImpl", RouteMeta.build(RouteType.PROVIDER, ArticleServiceImpl.class, "/article/serviceimpl", "article", null, -1, Integer.MIN_VALUE));
  }
}
