/*
 * Fills a ForumNewFollowFragment's @Autowired field when inject is called: it asks the ARouter
 * singleton for an AccountService and stores it in accountService, after also fetching a
 * SerializationService into its own field.
 */
package com.torbenia.wwdz.article.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.torbenia.wwdz.common.service.AccountService;

import com.alibaba.android.arouter.launcher.ARouter;

public class ForumNewFollowFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a ForumNewFollowFragment.
    ForumNewFollowFragment substitute = (ForumNewFollowFragment)target;
    substitute.accountService = ARouter.getInstance().navigation(AccountService.class);
  }
}
