/*
 * Fills a PersonalityGuideFragment's autowired fields from its arguments bundle: inject casts the
 * target, then reads userId, personalInfo and curPosition by their field names as keys.
 */
package com.torbenia.wwdz.personal.selfdom.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonalityGuideFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonalityGuideFragment substitute = (PersonalityGuideFragment)target;
    // Expects an arguments bundle on the fragment; if getArguments() returned null, this line
    // would throw, while a missing key just leaves the field null.
    substitute.userId = substitute.getArguments().getString("userId");
    // The value stored under personalInfo must be a PersonalityInfoModel, or this cast throws.
    substitute.personalInfo = (com.torbenia.wwdz.personal.selfdom.model.PersonalityInfoModel)substitute.getArguments().getSerializable("personalInfo");
    substitute.curPosition = substitute.getArguments().getString("curPosition");
  }
}
