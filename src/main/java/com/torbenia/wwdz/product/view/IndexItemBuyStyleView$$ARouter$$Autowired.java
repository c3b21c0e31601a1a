/*
 * ARouter injector for IndexItemBuyStyleView. inject casts the target to that view and fills its
 * two public service fields by looking each service up through ARouter navigation. It also fetches
 * a SerializationService into its own field.
 */
package com.torbenia.wwdz.product.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.service.SocialBusinessService;

import com.alibaba.android.arouter.launcher.ARouter;

public class IndexItemBuyStyleView$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an IndexItemBuyStyleView, or the cast throws ClassCastException.
    IndexItemBuyStyleView substitution = (IndexItemBuyStyleView)target;
    substitution.socialBusinessService = ARouter.getInstance().navigation(SocialBusinessService.class);
    substitution.accountService = ARouter.getInstance().navigation(AccountService.class);
  }
}
