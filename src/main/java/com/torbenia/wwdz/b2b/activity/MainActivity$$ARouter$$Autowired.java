/*
 * Fills MainActivity's @Autowired fields on inject: the AccountService and MessageService
 * providers come from ARouter, and adJumpUrl is read from the launching intent.
 */
package com.torbenia.wwdz.b2b.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.service.MessageService;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    substitute.accountService = ARouter.getInstance().navigation(AccountService.class);
    substitute.messageService = ARouter.getInstance().navigation(MessageService.class);
    // With no extras, or no "adJumpUrl" key, the field keeps whatever value it already had. The
    // target must be a MainActivity.
    substitute.adJumpUrl = substitute.getIntent().getExtras() == null ? substitute.adJumpUrl : substitute.getIntent().getExtras().getString("adJumpUrl", substitute.adJumpUrl);
  }
}
