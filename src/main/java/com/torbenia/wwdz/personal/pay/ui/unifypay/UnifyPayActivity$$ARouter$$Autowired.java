/*
 * Fills the cashier activity's routed fields from the Intent that launched it. Each of the six
 * string fields is read by its own key and keeps its current value when the Intent has no extras
 * or lacks that key. socialService is looked up from ARouter by its interface class. inject casts
 * its untyped target to UnifyPayActivity, so any other object fails with a ClassCastException.
 */
package com.torbenia.wwdz.personal.pay.ui.unifypay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torbenia.wwdz.common.service.SocialService;

public class UnifyPayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UnifyPayActivity substitute = (UnifyPayActivity)target;
    // When extras exist but hold no "payId", getString returns the field's current value, so a
    // value already set before inject survives; the next five lines follow the same rule with
    // their own keys.
    substitute.payId = substitute.getIntent().getExtras() == null ? substitute.payId : substitute.getIntent().getExtras().getString("payId", substitute.payId);
    substitute.payMethod = substitute.getIntent().getExtras() == null ? substitute.payMethod : substitute.getIntent().getExtras().getString("payMethod", substitute.payMethod);
    substitute.payMethodList = substitute.getIntent().getExtras() == null ? substitute.payMethodList : substitute.getIntent().getExtras().getString("payMethodList", substitute.payMethodList);
    substitute.redirectUrl = substitute.getIntent().getExtras() == null ? substitute.redirectUrl : substitute.getIntent().getExtras().getString("redirectUrl", substitute.redirectUrl);
    substitute.operateType = substitute.getIntent().getExtras() == null ? substitute.operateType : substitute.getIntent().getExtras().getString("operateType", substitute.operateType);
    substitute.callFlag = substitute.getIntent().getExtras() == null ? substitute.callFlag : substitute.getIntent().getExtras().getString("callFlag", substitute.callFlag);
    substitute.socialService = ARouter.getInstance().navigation(SocialService.class);
  }
}
