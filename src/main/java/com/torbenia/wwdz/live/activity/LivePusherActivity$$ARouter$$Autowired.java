/*
 * Copies intent extras into LivePusherActivity fields. inject casts its target, so any other
 * object type throws ClassCastException.
 */
package com.torbenia.wwdz.live.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LivePusherActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LivePusherActivity substitute = (LivePusherActivity)target;
    // With no extras bundle, or no "roomId" key in it, roomId keeps whatever value it already
    // held.
    substitute.roomId = substitute.getIntent().getExtras() == null ? substitute.roomId : substitute.getIntent().getExtras().getString("roomId", substitute.roomId);
  }
}
