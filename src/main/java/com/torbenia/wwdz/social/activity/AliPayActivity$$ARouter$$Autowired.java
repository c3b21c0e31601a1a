/*
 * Copies the "aliPayData" string extra from an AliPayActivity's launch intent into its aliPayData
 * field. The field keeps its current value when the intent has no extras bundle or lacks that key.
 */
package com.torbenia.wwdz.social.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class AliPayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AliPayActivity substitute = (AliPayActivity)target;
    substitute.aliPayData = substitute.getIntent().getExtras() == null ? substitute.aliPayData : substitute.getIntent().getExtras().getString("aliPayData", substitute.aliPayData);
  }
}
