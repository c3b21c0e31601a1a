/*
 * Fills the @Autowired accountService field of a BargainAreaAdapter by looking up AccountService
 * through the ARouter singleton each time inject is called.
 */
package com.torbenia.wwdz.article.bargain.adapter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.torbenia.wwdz.common.service.AccountService;

import com.alibaba.android.arouter.launcher.ARouter;

public class BargainAreaAdapter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a BargainAreaAdapter, or this cast throws ClassCastException before any
    // field is set.
    BargainAreaAdapter substitute = (BargainAreaAdapter)target;
    substitute.accountService = ARouter.getInstance().navigation(AccountService.class);
  }
}
