/*
 * Copies the "wxUrl", "userName" and "appId" string extras of a WeChatActivity's launch intent
 * into the matching fields. When the intent has no extras bundle, or a key is missing, the field
 * keeps its current value. For a plain launch without these extras, all three fields stay null.
 */
package com.torbenia.wwdz.social.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class WeChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WeChatActivity substitute = (WeChatActivity)target;
    substitute.wxUrl = substitute.getIntent().getExtras() == null ? substitute.wxUrl : substitute.getIntent().getExtras().getString("wxUrl", substitute.wxUrl);
    substitute.userName = substitute.getIntent().getExtras() == null ? substitute.userName : substitute.getIntent().getExtras().getString("userName", substitute.userName);
    substitute.appId = substitute.getIntent().getExtras() == null ? substitute.appId : substitute.getIntent().getExtras().getString("appId", substitute.appId);
  }
}
