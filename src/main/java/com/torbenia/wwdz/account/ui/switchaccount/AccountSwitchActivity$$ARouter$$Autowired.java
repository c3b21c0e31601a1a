/*
 * Supplies an AccountSwitchActivity with its SocialService when injected. The field is set to
 * whatever ARouter's navigation lookup returns for that interface, and the activity checks it for
 * null before use. No intent extras are read here.
 */
package com.torbenia.wwdz.account.ui.switchaccount;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.torbenia.wwdz.common.service.SocialService;

import com.alibaba.android.arouter.launcher.ARouter;

public class AccountSwitchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AccountSwitchActivity substitute = (AccountSwitchActivity)target;
    substitute.socialService = ARouter.getInstance().navigation(SocialService.class);
  }
}
