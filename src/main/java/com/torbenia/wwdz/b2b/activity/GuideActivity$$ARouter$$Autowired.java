/*
 * Fills GuideActivity's @Autowired field: inject fetches the AccountService provider through
 * ARouter and stores it on the target.
 */
package com.torbenia.wwdz.b2b.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torbenia.wwdz.common.service.AccountService;

public class GuideActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a GuideActivity; any other object makes this cast throw
    // ClassCastException.
    GuideActivity substitute = (GuideActivity)target;
    substitute.accountService = ARouter.getInstance().navigation(AccountService.class);
  }
}
