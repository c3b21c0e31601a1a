/*
 * ARouter injector for CircleAdapter: inject casts the target and sets its public accountService
 * field to the AccountService provider that ARouter finds by type.
 */
package com.torbenia.wwdz.article.adapter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torbenia.wwdz.common.service.AccountService;

public class CircleAdapter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any target that is not a CircleAdapter.
    CircleAdapter substitute = (CircleAdapter)target;
    substitute.accountService = ARouter.getInstance().navigation(AccountService.class);
  }
}
