/*
 * Fills TestActivity's articleService by asking ARouter for an ArticleService implementation;
 * inject casts its target to TestActivity, so any other object throws ClassCastException.
 */
package com.torbenia.wwdz.efficiency.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torbenia.wwdz.common.service.ArticleService;

public class TestActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TestActivity substitute = (TestActivity)target;
    substitute.articleService = ARouter.getInstance().navigation(ArticleService.class);
  }
}
