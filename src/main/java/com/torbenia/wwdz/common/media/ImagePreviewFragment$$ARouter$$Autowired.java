/*
 * Copies ImagePreviewFragment's path and position from its arguments Bundle, under the keys "path"
 * and "position". MediaPreviewActivity puts these same keys into each bundle, and the arguments
 * must be set before inject runs.
 */
package com.torbenia.wwdz.common.media;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ImagePreviewFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;


  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ImagePreviewFragment substitute = (ImagePreviewFragment)target;
    substitute.path = substitute.getArguments().getString("path");
    substitute.position = substitute.getArguments().getInt("position");
  }
}
