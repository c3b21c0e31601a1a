/*
 * Copies a ChatFragment's routing arguments into its fields. inject casts the target, reads
 * userId, type and content from the fragment's arguments Bundle, and assigns them, so it must run
 * before the fragment reads those fields.
 */
package com.torbenia.wwdz.message.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ChatFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatFragment substitute = (ChatFragment)target;
    substitute.userId = substitute.getArguments().getString("userId");
    // Bundle.getInt returns 0 when the "type" key is absent.
    substitute.type = substitute.getArguments().getInt("type");
    substitute.content = substitute.getArguments().getString("content");
  }
}
