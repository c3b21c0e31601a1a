/*
 * When ARouter injects a RealPersonAuthActivity, copies the optional "scenes" string extra from
 * its launching intent into the activity's scenes field, which the activity later reads.
 */
package com.torbenia.wwdz.personal.account.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class RealPersonAuthActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RealPersonAuthActivity substitute = (RealPersonAuthActivity)target;
    // If the intent has no extras bundle, or the bundle has no "scenes" key, scenes keeps its
    // current value, so a missing extra never clears it.
    substitute.scenes = substitute.getIntent().getExtras() == null ? substitute.scenes : substitute.getIntent().getExtras().getString("scenes", substitute.scenes);
  }
}
