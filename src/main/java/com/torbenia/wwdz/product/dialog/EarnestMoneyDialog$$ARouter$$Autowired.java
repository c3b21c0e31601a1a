/*
 * Fills an EarnestMoneyDialog's @Autowired fields from its arguments Bundle, using the keys
 * orderNo, showWindowText, itemId and state.
 */
package com.torbenia.wwdz.product.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class EarnestMoneyDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EarnestMoneyDialog substitute = (EarnestMoneyDialog)target;
    // getArguments() must not be null here. A missing string key gives null, and a missing state
    // key gives 0.
    substitute.orderNo = substitute.getArguments().getString("orderNo");
    substitute.showWindowText = substitute.getArguments().getString("showWindowText");
    substitute.itemId = substitute.getArguments().getString("itemId");
    substitute.state = substitute.getArguments().getInt("state");
  }
}
