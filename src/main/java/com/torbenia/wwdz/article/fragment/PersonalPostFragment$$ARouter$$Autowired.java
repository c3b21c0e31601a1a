/*
 * Fills a PersonalPostFragment's @Autowired fields from its arguments Bundle when inject is
 * called, reading "userId" into userId and "mySelf" into mySelf.
 */
package com.torbenia.wwdz.article.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class PersonalPostFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonalPostFragment substitute = (PersonalPostFragment)target;
    // Requires an arguments Bundle, since getArguments() returns null without one. A missing key
    // gives null for userId and false for mySelf.
    substitute.userId = substitute.getArguments().getString("userId");
    substitute.mySelf = substitute.getArguments().getBoolean("mySelf");
  }
}
