/*
 * Copies the "title" string from RealNameIdentifyHintDialog's arguments into its title field when
 * ARouter injects it. The target must be that dialog with its arguments set, or the cast or the
 * lookup fails.
 */
package com.torbenia.wwdz.personal.account.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class RealNameIdentifyHintDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RealNameIdentifyHintDialog substitute = (RealNameIdentifyHintDialog)target;
    substitute.title = substitute.getArguments().getString("title");
  }
}
