/*
 * Fills PersonalityShareActivity's userId and currentActive fields from the "userId" and
 * "currentActive" string extras of its launch intent. Each field keeps its existing value when the
 * intent carries no extras bundle or the key is absent. With neither extra given, both fields stay
 * null.
 */
package com.torbenia.wwdz.social.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class PersonalityShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonalityShareActivity substitute = (PersonalityShareActivity)target;
    substitute.userId = substitute.getIntent().getExtras() == null ? substitute.userId : substitute.getIntent().getExtras().getString("userId", substitute.userId);
    substitute.currentActive = substitute.getIntent().getExtras() == null ? substitute.currentActive : substitute.getIntent().getExtras().getString("currentActive", substitute.currentActive);
  }
}
