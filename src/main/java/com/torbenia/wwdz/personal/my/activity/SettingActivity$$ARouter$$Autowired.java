/*
 * Fills a SettingActivity's router-injected field. inject first looks up the serialization
 * service, then sets the activity's accountService from ARouter's service lookup. The target must
 * be a SettingActivity, or the cast throws.
 */
package com.torbenia.wwdz.personal.my.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torbenia.wwdz.common.service.AccountService;

public class SettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override // com.alibaba.android.arouter.facade.template.ISyringe
  public void inject(Object target) {
    this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
    ((SettingActivity) target).accountService = (AccountService) ARouter.getInstance().navigation(AccountService.class);
  }
}
