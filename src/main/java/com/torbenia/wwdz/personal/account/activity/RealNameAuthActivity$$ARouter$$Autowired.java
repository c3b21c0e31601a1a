/*
 * Injects a RealNameAuthActivity's fields when ARouter asks for it. The "scene" string is read
 * from the launch intent's extras, and the AccountService is looked up through ARouter navigation.
 */
package com.torbenia.wwdz.personal.account.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torbenia.wwdz.common.service.AccountService;

public class RealNameAuthActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RealNameAuthActivity substitute = (RealNameAuthActivity)target;
    // Keeps the current value when there are no extras or the "scene" key is absent.
    substitute.scene = substitute.getIntent().getExtras() == null ? substitute.scene : substitute.getIntent().getExtras().getString("scene", substitute.scene);
    substitute.accountService = ARouter.getInstance().navigation(AccountService.class);
  }
}
