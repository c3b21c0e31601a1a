/*
 * Injects the TopUserAdapter's accountService by looking up AccountService through ARouter
 * navigation on each inject call, and also stores a SerializationService lookup in its own field.
 */
package com.torbenia.wwdz.article.adapter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torbenia.wwdz.common.service.AccountService;

public class TopUserAdapter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a TopUserAdapter, otherwise this cast throws ClassCastException.
    TopUserAdapter substitute = (TopUserAdapter)target;
    substitute.accountService = ARouter.getInstance().navigation(AccountService.class);
  }
}
