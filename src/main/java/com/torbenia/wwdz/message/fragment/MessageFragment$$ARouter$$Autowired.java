/*
 * Fills a MessageFragment's messageService field by asking ARouter for the MessageService
 * provider. inject must run before the fragment calls getImLoginState, autoImLogin or toChatAct on
 * it.
 */
package com.torbenia.wwdz.message.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.torbenia.wwdz.common.service.MessageService;

import com.alibaba.android.arouter.launcher.ARouter;

public class MessageFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageFragment substitute = (MessageFragment)target;
    substitute.messageService = ARouter.getInstance().navigation(MessageService.class);
  }
}
