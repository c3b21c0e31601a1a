/*
 * ARouter injector for MediaSelectorActivity: inject casts the target and fills its accountService
 * with the AccountService implementation found through ARouter navigation. It has to run before
 * the activity builds upload headers, which read that service's token.
 */
package com.torbenia.wwdz.common.media;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torbenia.wwdz.common.service.AccountService;

public class MediaSelectorActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MediaSelectorActivity substitute = (MediaSelectorActivity)target;
    substitute.accountService = ARouter.getInstance().navigation(AccountService.class);
  }
}
