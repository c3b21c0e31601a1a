/*
 * Fills SearchActivity's Autowired field from its launching intent: inject reads the int extra
 * "curPosition" into the activity's curPosition field.
 */
package com.torbenia.wwdz.search.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    // Passing the field itself as the default means a launch without the extra keeps its initial
    // value of 0.
    substitute.curPosition = substitute.getIntent().getIntExtra("curPosition", substitute.curPosition);
  }
}
