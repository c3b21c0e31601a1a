/*
 * Fills a PersonalityHomeFragment's autowired fields. personalInfo and curPosition come from its
 * arguments bundle by key. service and messageService are looked up from the router by class and
 * do not depend on the bundle.
 */
package com.torbenia.wwdz.personal.selfdom.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonalityHomeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonalityHomeFragment substitute = (PersonalityHomeFragment)target;
    // Needs a non-null arguments bundle, and a PersonalityInfoModel under personalInfo for the
    // cast to succeed.
    substitute.personalInfo = (com.torbenia.wwdz.personal.selfdom.model.PersonalityInfoModel)substitute.getArguments().getSerializable("personalInfo");
    // The router lookup can yield null when no provider is registered, which is why toShare checks
    // service before using it.
    substitute.service = ARouter.getInstance().navigation(com.torbenia.wwdz.common.service.SocialBusinessService.class);
    substitute.messageService = ARouter.getInstance().navigation(com.torbenia.wwdz.common.service.MessageService.class);
    substitute.curPosition = substitute.getArguments().getString("curPosition");
  }
}
