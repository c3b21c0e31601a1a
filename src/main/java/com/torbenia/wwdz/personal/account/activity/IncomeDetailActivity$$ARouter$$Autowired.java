/*
 * Copies the "id" and "sceneType" intent extras into an IncomeDetailActivity's fields when ARouter
 * injects it. A field keeps its current value if the intent has no extras bundle or lacks that
 * key.
 */
package com.torbenia.wwdz.personal.account.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IncomeDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an IncomeDetailActivity; any other object makes this cast throw
    // ClassCastException.
    IncomeDetailActivity substitute = (IncomeDetailActivity)target;
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
    substitute.sceneType = substitute.getIntent().getExtras() == null ? substitute.sceneType : substitute.getIntent().getExtras().getString("sceneType", substitute.sceneType);
  }
}
