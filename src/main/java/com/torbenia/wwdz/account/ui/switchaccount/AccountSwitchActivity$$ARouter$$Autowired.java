package com.torbenia.wwdz.account.ui.switchaccount;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.torbenia.wwdz.common.service.SocialService;

import f.b.a.a.b.a;

public class AccountSwitchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a.c().g(SerializationService.class);
    AccountSwitchActivity substitute = (AccountSwitchActivity)target;
    // socialService comes from a service lookup, not from intent extras; isWxInstall checks it for
    // null.
    substitute.socialService = a.c().g(SocialService.class);
  }
}
