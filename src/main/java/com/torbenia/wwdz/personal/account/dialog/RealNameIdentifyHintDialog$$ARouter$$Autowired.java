package com.torbenia.wwdz.personal.account.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import f.b.a.a.b.a;

public class RealNameIdentifyHintDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  /**
   * Requires an arguments Bundle: getArguments() returns null otherwise, and this throws.
   */
  @Override
  public void inject(Object target) {
    serializationService = a.c().g(SerializationService.class);
    RealNameIdentifyHintDialog substitute = (RealNameIdentifyHintDialog)target;
    substitute.title = substitute.getArguments().getString("title");
  }
}
