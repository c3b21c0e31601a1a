/*
 * When ARouter injects a LivePlayerFragment, this copies the "roomId" and "activityId" string
 * arguments from the fragment's arguments Bundle into its Autowired fields, so the fragment can
 * use them in initData and onLiveInfo.
 */
package com.torbenia.wwdz.live.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LivePlayerFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LivePlayerFragment substitute = (LivePlayerFragment)target;
    // Needs the fragment's arguments to be set before injection, otherwise getArguments() returns
    // null and this throws; a missing key leaves the field null.
    substitute.roomId = substitute.getArguments().getString("roomId");
    substitute.activityId = substitute.getArguments().getString("activityId");
  }
}
