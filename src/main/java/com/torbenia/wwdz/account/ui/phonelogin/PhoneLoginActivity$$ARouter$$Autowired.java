/*
 * Fills PhoneLoginActivity's @Autowired fields through ARouter: inject looks up a SocialService
 * provider by interface and copies the "wechatInfoJson" intent extra into the activity.
 */
package com.torbenia.wwdz.account.ui.phonelogin;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torbenia.wwdz.common.service.SocialService;

public class PhoneLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhoneLoginActivity substitute = (PhoneLoginActivity)target;
    // The provider is looked up by its interface type, and isWxInstall in the activity checks this
    // field for null before using it.
    substitute.socialService = ARouter.getInstance().navigation(SocialService.class);
    // With no extras bundle, or no "wechatInfoJson" key, the field keeps whatever value it held
    // before inject ran.
    substitute.wechatInfoJson = substitute.getIntent().getExtras() == null ? substitute.wechatInfoJson : substitute.getIntent().getExtras().getString("wechatInfoJson", substitute.wechatInfoJson);
  }
}
