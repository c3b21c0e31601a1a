/*
 * Fills the @Autowired field of the BidPanelDialog passed to inject by looking up
 * SocialBusinessService through ARouter and assigning it to socialBusinessService. The target must
 * be a BidPanelDialog, or the cast throws ClassCastException.
 */
package com.torbenia.wwdz.product.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.torbenia.wwdz.common.service.SocialBusinessService;

import com.alibaba.android.arouter.launcher.ARouter;

public class BidPanelDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BidPanelDialog substitute = (BidPanelDialog)target;
    substitute.socialBusinessService = ARouter.getInstance().navigation(SocialBusinessService.class);
  }
}
