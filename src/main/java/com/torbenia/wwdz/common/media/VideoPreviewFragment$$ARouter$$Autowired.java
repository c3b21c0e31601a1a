/*
 * Fills VideoPreviewFragment's @Autowired fields from its arguments when ARouter injects the
 * fragment.
 */
package com.torbenia.wwdz.common.media;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class VideoPreviewFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoPreviewFragment substitute = (VideoPreviewFragment)target;
    // Reads the "path" string and the "position" int, so the fragment's arguments must be set
    // before inject runs.
    substitute.path = substitute.getArguments().getString("path");
    substitute.position = substitute.getArguments().getInt("position");
  }
}
