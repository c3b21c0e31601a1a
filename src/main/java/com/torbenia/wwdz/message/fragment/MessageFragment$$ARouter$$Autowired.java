package com.torbenia.wwdz.message.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.torbenia.wwdz.common.service.MessageService;

import f.b.a.a.b.a;

/**
 * Supplies messageService through the router's service lookup. MessageFragment uses messageService
 * without null checks, so this injection must run before those methods.
 */
public class MessageFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a.c().g(SerializationService.class);
    MessageFragment substitute = (MessageFragment)target;
    substitute.messageService = a.c().g(MessageService.class);
  }
}
