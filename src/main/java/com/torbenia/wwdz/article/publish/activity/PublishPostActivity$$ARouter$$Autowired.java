/*
 * Fills a PublishPostActivity from its launch Intent. The type, bizId and taskId strings are read
 * from the extras bundle, and the account service is looked up through the ARouter instance. Each
 * string keeps its current value when the Intent has no extras or lacks that key, so the
 * activity's field initialisers act as defaults.
 */
package com.torbenia.wwdz.article.publish.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.torbenia.wwdz.common.service.AccountService;

import com.alibaba.android.arouter.launcher.ARouter;

public class PublishPostActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target passed in must be a PublishPostActivity, otherwise this cast throws
    // ClassCastException.
    PublishPostActivity substitute = (PublishPostActivity)target;
    substitute.type = substitute.getIntent().getExtras() == null ? substitute.type : substitute.getIntent().getExtras().getString("type", substitute.type);
    substitute.bizId = substitute.getIntent().getExtras() == null ? substitute.bizId : substitute.getIntent().getExtras().getString("bizId", substitute.bizId);
    substitute.taskId = substitute.getIntent().getExtras() == null ? substitute.taskId : substitute.getIntent().getExtras().getString("taskId", substitute.taskId);
    substitute.accountService = (com.torbenia.wwdz.common.service.AccountService) ARouter.getInstance().navigation(com.torbenia.wwdz.common.service.AccountService.class);
  }
}
