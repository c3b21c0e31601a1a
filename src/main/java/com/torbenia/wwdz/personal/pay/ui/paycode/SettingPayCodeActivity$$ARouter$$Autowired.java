/*
 * Fills the autowired field of SettingPayCodeActivity when ARouter injects it. inject casts the
 * target and sets accountService to the AccountService implementation found through ARouter
 * navigation.
 */
package com.torbenia.wwdz.personal.pay.ui.paycode;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torbenia.wwdz.common.service.AccountService;

public class SettingPayCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SettingPayCodeActivity substitute = (SettingPayCodeActivity)target;
    // The cast expects a SettingPayCodeActivity; passing any other object throws
    // ClassCastException.
    substitute.accountService = ARouter.getInstance().navigation(AccountService.class);
  }
}
