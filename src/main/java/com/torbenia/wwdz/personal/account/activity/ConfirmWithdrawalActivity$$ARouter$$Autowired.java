/*
 * Copies routing extras into the autowired fields of ConfirmWithdrawalActivity when ARouter
 * injects it. When an extra is absent, each field keeps its current value. For idCard and price
 * this also covers an intent with no extras bundle at all.
 */
package com.torbenia.wwdz.personal.account.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ConfirmWithdrawalActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConfirmWithdrawalActivity substitute = (ConfirmWithdrawalActivity)target;
    // The fallback is the field's current value, which is 0 for an uninitialised int.
    substitute.withdrawalType = substitute.getIntent().getIntExtra("withdrawalType", substitute.withdrawalType);
    substitute.idCard = substitute.getIntent().getExtras() == null ? substitute.idCard : substitute.getIntent().getExtras().getString("idCard", substitute.idCard);
    substitute.price = substitute.getIntent().getExtras() == null ? substitute.price : substitute.getIntent().getExtras().getString("price", substitute.price);
  }
}
