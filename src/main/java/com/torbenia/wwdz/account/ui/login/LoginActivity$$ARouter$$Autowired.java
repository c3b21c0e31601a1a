/*
 * Fills the autowired fields of a LoginActivity: inject looks up services through the ARouter
 * instance and assigns the resolved SocialService to the activity's public socialService field.
 */
package com.torbenia.wwdz.account.ui.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.torbenia.wwdz.common.service.SocialService;

import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    substitute.socialService = ARouter.getInstance().navigation(SocialService.class);
  }
}
