/*
 * ARouter injector for BindWeChatActivity: inject takes the activity as its target and sets its
 * public socialService field to the SocialService that ARouter finds by type.
 */
package com.torbenia.wwdz.account.ui.bindwx;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.torbenia.wwdz.common.service.SocialService;

import com.alibaba.android.arouter.launcher.ARouter;

public class BindWeChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // A target of any other class makes this cast throw ClassCastException.
    BindWeChatActivity substitute = (BindWeChatActivity)target;
    substitute.socialService = ARouter.getInstance().navigation(SocialService.class);
  }
}
