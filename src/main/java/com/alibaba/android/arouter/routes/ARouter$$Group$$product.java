/*
 * Registers the product group's routes, mapping each path key to the auction, shop, bid or
 * earnest-money screen or dialog behind it, with its route type and the parameter codes used when
 * navigating by URI. Fragment and dialog entries come back from navigation as new instances, while
 * activity entries are started.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torbenia.wwdz.product.activity.AuctionCategoryActivity;
import com.torbenia.wwdz.product.activity.AuctionDetailActivity;
import com.torbenia.wwdz.product.activity.AuctionSpecialActivity;
import com.torbenia.wwdz.product.activity.ShopHomeActivity;
import com.torbenia.wwdz.product.dialog.AuctionNewRulesDialog;
import com.torbenia.wwdz.product.dialog.AuctionRulesDialog;
import com.torbenia.wwdz.product.dialog.BidPanelDialog;
import com.torbenia.wwdz.product.dialog.BidRecordDialog;
import com.torbenia.wwdz.product.dialog.EarnestMoneyDialog;
import com.torbenia.wwdz.product.dialog.EarnestMoneyRuleDialog;
import com.torbenia.wwdz.product.fragment.AuctionHomeFragment;
import com.torbenia.wwdz.product.fragment.AuctionHomeParentFragment;
import com.torbenia.wwdz.product.fragment.AuctionRecommendFragment;
import com.torbenia.wwdz.product.fragment.FollowAuctionFragment;
import com.torbenia.wwdz.product.fragment.PersonalAuctionFragment;
import com.torbenia.wwdz.product.fragment.ShopHomeChildFragment;
import com.torbenia.wwdz.product.fragment.ShopHomeFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Navigation finds entries by key, and several keys differ from their class names. For example,
 * AuctionPanelDialog resolves to BidPanelDialog, and auctionHome resolves to
 * AuctionHomeParentFragment, not AuctionHomeFragment.
 */
public class ARouter$$Group$$product implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // itemId, fromPublish and userId share one code, while isShare has another, so a URI query
    // value for isShare is converted differently from the rest.
    atlas.put("/product/activity/auctionDetail", RouteMeta.build(RouteType.ACTIVITY, AuctionDetailActivity.class, "/product/activity/auctiondetail", "product", new HashMap<String, Integer>() {{put("itemId", 8); put("fromPublish", 8); put("isShare", 0); put("userId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/product/activity/auctionHomeCategory", RouteMeta.build(RouteType.ACTIVITY, AuctionCategoryActivity.class, "/product/activity/auctionhomecategory", "product", new HashMap<String, Integer>() {{put("pageTitle", 8); put("detailId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/product/activity/auctionSpecial", RouteMeta.build(RouteType.ACTIVITY, AuctionSpecialActivity.class, "/product/activity/auctionspecial", "product", new HashMap<String, Integer>() {{put("detailId", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // The key has an activity segment, but the type is FRAGMENT, so navigation returns a
    // ShopHomeChildFragment instance. excudeItemId is matched exactly as spelled, here and on the
    // recommend route.
    atlas.put("/product/activity/recommendChild", RouteMeta.build(RouteType.FRAGMENT, ShopHomeChildFragment.class, "/product/activity/recommendchild", "product", new HashMap<String, Integer>() {{put("excudeItemId", 8); put("shopId", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/product/activity/shopHome", RouteMeta.build(RouteType.ACTIVITY, ShopHomeActivity.class, "/product/activity/shophome", "product", null, -1, Integer.MIN_VALUE));
    // state carries a different code from itemId, orderNo and showWindowText, so its query text
    // goes through a different conversion.
    atlas.put("/product/dialog/AuctionEarnestMoney", RouteMeta.build(RouteType.FRAGMENT, EarnestMoneyDialog.class, "/product/dialog/auctionearnestmoney", "product", new HashMap<String, Integer>() {{put("itemId", 8); put("orderNo", 8); put("state", 3); put("showWindowText", 8); }}, -1, Integer.MIN_VALUE));
    // A null map means a URI query adds no named parameters to the extras for this route.
    atlas.put("/product/dialog/AuctionEarnestMoneyRule", RouteMeta.build(RouteType.FRAGMENT, EarnestMoneyRuleDialog.class, "/product/dialog/auctionearnestmoneyrule", "product", null, -1, Integer.MIN_VALUE));
    atlas.put("/product/dialog/AuctionNewRulesDialog", RouteMeta.build(RouteType.FRAGMENT, AuctionNewRulesDialog.class, "/product/dialog/auctionnewrulesdialog", "product", null, -1, Integer.MIN_VALUE));
    atlas.put("/product/dialog/AuctionPanelDialog", RouteMeta.build(RouteType.FRAGMENT, BidPanelDialog.class, "/product/dialog/auctionpaneldialog", "product", null, -1, Integer.MIN_VALUE));
    atlas.put("/product/dialog/AuctionRecordDialog", RouteMeta.build(RouteType.FRAGMENT, BidRecordDialog.class, "/product/dialog/auctionrecorddialog", "product", null, -1, Integer.MIN_VALUE));
    atlas.put("/product/dialog/AuctionRulesDialog", RouteMeta.build(RouteType.FRAGMENT, AuctionRulesDialog.class, "/product/dialog/auctionrulesdialog", "product", null, -1, Integer.MIN_VALUE));
    // position here, and on auctionHomeChild, uses the same code as type on recommendChild and
    // pageType on auctionRecommend.
    atlas.put("/product/fragment/auctionFollowChild", RouteMeta.build(RouteType.FRAGMENT, FollowAuctionFragment.class, "/product/fragment/auctionfollowchild", "product", new HashMap<String, Integer>() {{put("position", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/product/fragment/auctionHome", RouteMeta.build(RouteType.FRAGMENT, AuctionHomeParentFragment.class, "/product/fragment/auctionhome", "product", null, -1, Integer.MIN_VALUE));
    atlas.put("/product/fragment/auctionHomeChild", RouteMeta.build(RouteType.FRAGMENT, AuctionHomeFragment.class, "/product/fragment/auctionhomechild", "product", new HashMap<String, Integer>() {{put("detailId", 8); put("position", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/product/fragment/auctionRecommend", RouteMeta.build(RouteType.FRAGMENT, AuctionRecommendFragment.class, "/product/fragment/auctionrecommend", "product", new HashMap<String, Integer>() {{put("pageType", 3); }}, -1, Integer.MIN_VALUE));
    // mySelf has the same code as isShare on auctionDetail, which differs from the one used by
    // itemId and userId.
    atlas.put("/product/fragment/personalAuction", RouteMeta.build(RouteType.FRAGMENT, PersonalAuctionFragment.class, "/product/fragment/personalauction", "product", new HashMap<String, Integer>() {{put("itemId", 8); put("mySelf", 0); put("userId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/product/fragment/recommend", RouteMeta.build(RouteType.FRAGMENT, ShopHomeFragment.class, "/product/fragment/recommend", "product", new HashMap<String, Integer>() {{put("excudeItemId", 8); put("shopName", 8); put("shopId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
