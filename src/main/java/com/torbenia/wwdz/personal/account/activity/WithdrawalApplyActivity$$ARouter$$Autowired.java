/*
 * When ARouter injects a WithdrawalApplyActivity, copies the optional "sceneType" string extra
 * from its launching intent into the activity's sceneType field, which initView reads.
 */
package com.torbenia.wwdz.personal.account.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class WithdrawalApplyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithdrawalApplyActivity substitute = (WithdrawalApplyActivity)target;
    // If the intent has no extras, or the extras have no "sceneType" key, the field keeps its
    // current value, so it can stay null.
    substitute.sceneType = substitute.getIntent().getExtras() == null ? substitute.sceneType : substitute.getIntent().getExtras().getString("sceneType", substitute.sceneType);
  }
}
