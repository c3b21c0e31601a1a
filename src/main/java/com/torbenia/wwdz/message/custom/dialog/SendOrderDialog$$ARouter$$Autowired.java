/*
 * Copies the route arguments into SendOrderDialog's public fields when ARouter injects the dialog,
 * reading each value from the fragment's arguments bundle by a key equal to the field name.
 */
package com.torbenia.wwdz.message.custom.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class SendOrderDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SendOrderDialog substitute = (SendOrderDialog)target;
    // Relies on the dialog's arguments bundle having been set; a key absent from the bundle leaves
    // its field null.
    substitute.userId = substitute.getArguments().getString("userId");
    substitute.goodImage = substitute.getArguments().getString("goodImage");
    substitute.goodTitle = substitute.getArguments().getString("goodTitle");
    substitute.goodPrice = substitute.getArguments().getString("goodPrice");
    substitute.contentId = substitute.getArguments().getString("contentId");
  }
}
