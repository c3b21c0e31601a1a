/*
 * Copies routed values into an AuctionDetailActivity: userId, fromPublish and itemId come from the
 * intent extras and isShare from a boolean extra. The account and social business services are
 * looked up by their interface types through ARouter.
 */
package com.torbenia.wwdz.product.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.service.SocialBusinessService;

import com.alibaba.android.arouter.launcher.ARouter;

public class AuctionDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuctionDetailActivity substitute = (AuctionDetailActivity)target;
    // With no extras bundle, or with a missing or null key, each string keeps its current value,
    // which is null for these fields.
    substitute.userId = substitute.getIntent().getExtras() == null ? substitute.userId : substitute.getIntent().getExtras().getString("userId", substitute.userId);
    substitute.fromPublish = substitute.getIntent().getExtras() == null ? substitute.fromPublish : substitute.getIntent().getExtras().getString("fromPublish", substitute.fromPublish);
    // Reads straight from the intent; getBooleanExtra returns the given default when the extra is
    // absent, so no extras null check is needed here.
    substitute.isShare = substitute.getIntent().getBooleanExtra("isShare", substitute.isShare);
    substitute.itemId = substitute.getIntent().getExtras() == null ? substitute.itemId : substitute.getIntent().getExtras().getString("itemId", substitute.itemId);
    // Unlike the string fields, these two service fields are always replaced by a fresh lookup on
    // each inject call.
    substitute.accountService = ARouter.getInstance().navigation(AccountService.class);
    substitute.socialBusinessService = ARouter.getInstance().navigation(SocialBusinessService.class);
  }
}
