/*
 * Fills LivePageHomeFragment's roomId and activityId from the fragment's argument bundle under the
 * same key names when the router calls inject on it.
 */
package com.torbenia.wwdz.live.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LivePageHomeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LivePageHomeFragment substitute = (LivePageHomeFragment)target;
    // A field is left null when its key is absent from the arguments.
    substitute.roomId = substitute.getArguments().getString("roomId");
    substitute.activityId = substitute.getArguments().getString("activityId");
  }
}
