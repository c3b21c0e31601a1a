/*
 * Copies the title, groupId and extra string extras from a Wy7yKfActivity's launch intent into its
 * matching public fields when it is injected. If the intent has no extras bundle, or a key is
 * absent, each field keeps the value it already held, because that value is passed as the default.
 */
package com.torbenia.wwdz.account.ui.qykf;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class Wy7yKfActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Wy7yKfActivity substitute = (Wy7yKfActivity)target;
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.groupId = substitute.getIntent().getExtras() == null ? substitute.groupId : substitute.getIntent().getExtras().getString("groupId", substitute.groupId);
    substitute.extra = substitute.getIntent().getExtras() == null ? substitute.extra : substitute.getIntent().getExtras().getString("extra", substitute.extra);
  }
}
