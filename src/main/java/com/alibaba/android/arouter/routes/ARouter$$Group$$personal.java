/*
 * Registers every route of the personal group by adding one RouteMeta per path string to the map
 * the router passes in. A later navigation by that path then finds the target class, how to handle
 * it, and which query parameters to read from a URI. ACTIVITY entries are started. FRAGMENT
 * entries, including the dialog classes, are instantiated and handed back with the extras as their
 * arguments. The class keeps no state of its own; the only state is the caller's map, which the
 * router fills by calling loadInto when a path in group personal is first needed and before it
 * looks anything up there.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torbenia.wwdz.personal.account.activity.AccountTransferActivity;
import com.torbenia.wwdz.personal.account.activity.ConfirmWithdrawalActivity;
import com.torbenia.wwdz.personal.account.activity.IdentityVerifyActivity;
import com.torbenia.wwdz.personal.account.activity.IncomeDetailActivity;
import com.torbenia.wwdz.personal.account.activity.PaymentIncomeActivity;
import com.torbenia.wwdz.personal.account.activity.RealNameAuthActivity;
import com.torbenia.wwdz.personal.account.activity.RealPersonAuthActivity;
import com.torbenia.wwdz.personal.account.activity.WithdrawalApplyActivity;
import com.torbenia.wwdz.personal.account.dialog.RealNameIdentifyHintDialog;
import com.torbenia.wwdz.personal.account.fragment.IdentityVerifyFragment;
import com.torbenia.wwdz.personal.account.fragment.IncomeListFragment;
import com.torbenia.wwdz.personal.follow.activity.FollowActivity;
import com.torbenia.wwdz.personal.fragment.FollowShopFragment;
import com.torbenia.wwdz.personal.fragment.MineFragment;
import com.torbenia.wwdz.personal.my.activity.AboutWwjsActivity;
import com.torbenia.wwdz.personal.my.activity.SettingActivity;
import com.torbenia.wwdz.personal.my.activity.UserSettingActivity;
import com.torbenia.wwdz.personal.pay.dialog.PayKeyboardDialog;
import com.torbenia.wwdz.personal.pay.ui.paycode.SettingPayCodeActivity;
import com.torbenia.wwdz.personal.pay.ui.unifypay.UnifyPayActivity;
import com.torbenia.wwdz.personal.privacy.PrivacyH5Activity;
import com.torbenia.wwdz.personal.selfdom.activity.PersonalityHomeActivity;
import com.torbenia.wwdz.personal.selfdom.activity.PersonalitySettingActivity;
import com.torbenia.wwdz.personal.selfdom.fragment.PersonalityGuideFragment;
import com.torbenia.wwdz.personal.selfdom.fragment.PersonalityHomeFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Every entry names the group personal, which matches the first segment of each key; the router
 * uses that first segment to pick this class for a path.
 */
public class ARouter$$Group$$personal implements IRouteGroup {
  /**
   * Each put replaces any earlier entry with the same key, so two routes sharing a path would
   * leave only the later one. The keys below are all distinct.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the caller's spelling, such as accountTransfer on the next line, while the
    // third argument is the same path in lower case. Lookup matches the key, so callers must use
    // it exactly. The trailing -1 is the route priority, and the last value is the extra flag;
    // both are the same on every route in these tables.
    atlas.put("/personal/activity/about", RouteMeta.build(RouteType.ACTIVITY, AboutWwjsActivity.class, "/personal/activity/about", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/activity/accountTransfer", RouteMeta.build(RouteType.ACTIVITY, AccountTransferActivity.class, "/personal/activity/accounttransfer", "personal", null, -1, Integer.MIN_VALUE));
    // The map pairs each parameter name with a type code. When navigation comes from a URI, only
    // these names are copied from the query into the extras, each converted by its code. Here
    // withdrawalType has a different code from idCard and price, so its query value is parsed as a
    // different kind.
    atlas.put("/personal/activity/confirmWithdrawal", RouteMeta.build(RouteType.ACTIVITY, ConfirmWithdrawalActivity.class, "/personal/activity/confirmwithdrawal", "personal", new HashMap<String, Integer>() {{put("withdrawalType", 3); put("idCard", 8); put("price", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/personal/activity/follow", RouteMeta.build(RouteType.ACTIVITY, FollowActivity.class, "/personal/activity/follow", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/activity/identityVerify", RouteMeta.build(RouteType.ACTIVITY, IdentityVerifyActivity.class, "/personal/activity/identityverify", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/activity/income", RouteMeta.build(RouteType.ACTIVITY, PaymentIncomeActivity.class, "/personal/activity/income", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/activity/incomeDetail", RouteMeta.build(RouteType.ACTIVITY, IncomeDetailActivity.class, "/personal/activity/incomedetail", "personal", new HashMap<String, Integer>() {{put("sceneType", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/personal/activity/personalityIndex", RouteMeta.build(RouteType.ACTIVITY, PersonalityHomeActivity.class, "/personal/activity/personalityindex", "personal", new HashMap<String, Integer>() {{put("userIdUrl", 8); put("userId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/personal/activity/personalitySetting", RouteMeta.build(RouteType.ACTIVITY, PersonalitySettingActivity.class, "/personal/activity/personalitysetting", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/activity/realName", RouteMeta.build(RouteType.ACTIVITY, RealNameAuthActivity.class, "/personal/activity/realname", "personal", new HashMap<String, Integer>() {{put("scene", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/personal/activity/realPersonAuth", RouteMeta.build(RouteType.ACTIVITY, RealPersonAuthActivity.class, "/personal/activity/realpersonauth", "personal", new HashMap<String, Integer>() {{put("scenes", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/personal/activity/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/personal/activity/setting", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/activity/settingPayCode", RouteMeta.build(RouteType.ACTIVITY, SettingPayCodeActivity.class, "/personal/activity/settingpaycode", "personal", null, -1, Integer.MIN_VALUE));
    // Six names share one code, so each is read from a URI query under its exact name. A name that
    // is absent from the query, or empty in it, is simply left unset.
    atlas.put("/personal/activity/unifyPay", RouteMeta.build(RouteType.ACTIVITY, UnifyPayActivity.class, "/personal/activity/unifypay", "personal", new HashMap<String, Integer>() {{put("redirectUrl", 8); put("callFlag", 8); put("payMethod", 8); put("payMethodList", 8); put("operateType", 8); put("payId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/personal/activity/userSetting", RouteMeta.build(RouteType.ACTIVITY, UserSettingActivity.class, "/personal/activity/usersetting", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/activity/withdrawal", RouteMeta.build(RouteType.ACTIVITY, WithdrawalApplyActivity.class, "/personal/activity/withdrawal", "personal", new HashMap<String, Integer>() {{put("sceneType", 8); }}, -1, Integer.MIN_VALUE));
    // The type is FRAGMENT although the class is a dialog, because the route type, not the path
    // text, decides handling. Navigation creates an instance and returns it for the caller to
    // show.
    atlas.put("/personal/dialog/InputPayPwd", RouteMeta.build(RouteType.FRAGMENT, PayKeyboardDialog.class, "/personal/dialog/inputpaypwd", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/dialog/RealNameHint", RouteMeta.build(RouteType.FRAGMENT, RealNameIdentifyHintDialog.class, "/personal/dialog/realnamehint", "personal", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/personal/fragment/follow", RouteMeta.build(RouteType.FRAGMENT, FollowShopFragment.class, "/personal/fragment/follow", "personal", null, -1, Integer.MIN_VALUE));
    // Both names here use the same code. A URI such as
    // ...?identityVerifyName=x&identityVerifyCardNum=y fills both arguments of the returned
    // fragment.
    atlas.put("/personal/fragment/identityVerify", RouteMeta.build(RouteType.FRAGMENT, IdentityVerifyFragment.class, "/personal/fragment/identityverify", "personal", new HashMap<String, Integer>() {{put("identityVerifyCardNum", 8); put("identityVerifyName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/personal/fragment/income", RouteMeta.build(RouteType.FRAGMENT, IncomeListFragment.class, "/personal/fragment/income", "personal", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/personal/fragment/mine", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/personal/fragment/mine", "personal", null, -1, Integer.MIN_VALUE));
    // personalInfo uses a code distinct from curPosition and userId. The personalityHome route
    // below repeats the same codes for personalInfo and curPosition, so the two maps agree on
    // those fields.
    atlas.put("/personal/fragment/personalityGuide", RouteMeta.build(RouteType.FRAGMENT, PersonalityGuideFragment.class, "/personal/fragment/personalityguide", "personal", new HashMap<String, Integer>() {{put("personalInfo", 9); put("curPosition", 8); put("userId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/personal/fragment/personalityHome", RouteMeta.build(RouteType.FRAGMENT, PersonalityHomeFragment.class, "/personal/fragment/personalityhome", "personal", new HashMap<String, Integer>() {{put("personalInfo", 9); put("curPosition", 8); }}, -1, Integer.MIN_VALUE));
    // This key has no activity or fragment segment, yet it still belongs to group personal,
    // because the group comes from the first segment only.
    atlas.put("/personal/privacyH5", RouteMeta.build(RouteType.ACTIVITY, PrivacyH5Activity.class, "/personal/privacyh5", "personal", new HashMap<String, Integer>() {{put("title", 8); put("h5", 8); }}, -1, Integer.MIN_VALUE));
  }
}
