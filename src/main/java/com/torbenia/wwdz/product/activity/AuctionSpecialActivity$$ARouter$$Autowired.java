/*
 * Fills AuctionSpecialActivity's routed fields when inject is called with that activity. The title
 * and detailId strings come from the launching intent's extras, and the two service fields are
 * looked up through ARouter by their interface.
 */
package com.torbenia.wwdz.product.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.service.SocialBusinessService;

public class AuctionSpecialActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuctionSpecialActivity substitute = (AuctionSpecialActivity)target;
    // An absent extras bundle or a missing key leaves the field's current value, so a default set
    // before injection survives.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.detailId = substitute.getIntent().getExtras() == null ? substitute.detailId : substitute.getIntent().getExtras().getString("detailId", substitute.detailId);
    substitute.socialBusinessService = ARouter.getInstance().navigation(SocialBusinessService.class);
    substitute.accountService = ARouter.getInstance().navigation(AccountService.class);
  }
}
