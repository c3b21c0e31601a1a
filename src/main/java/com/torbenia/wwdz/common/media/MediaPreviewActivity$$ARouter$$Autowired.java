/*
 * Sets MediaPreviewActivity's mediaList from the serializable extra "mediaList", cast to
 * ArrayList<String>. Sets position from the int extra "position", keeping the field's current
 * value (0 for a new instance) when that extra is absent.
 */
package com.torbenia.wwdz.common.media;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class MediaPreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;


  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MediaPreviewActivity substitute = (MediaPreviewActivity)target;
    substitute.mediaList = (ArrayList<String>)substitute.getIntent().getSerializableExtra("mediaList");
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
