/*
 * Copies routed intent extras into an AuctionCategoryActivity: inject casts the target and reads
 * the detailId and pageTitle strings from its extras, after looking up the serialization service
 * through ARouter.
 */
package com.torbenia.wwdz.product.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class AuctionCategoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuctionCategoryActivity substitute = (AuctionCategoryActivity)target;
    // A null extras bundle, or a key that is missing or null, keeps the field's current value, so
    // both fields stay "" when nothing was passed.
    substitute.detailId = substitute.getIntent().getExtras() == null ? substitute.detailId : substitute.getIntent().getExtras().getString("detailId", substitute.detailId);
    substitute.pageTitle = substitute.getIntent().getExtras() == null ? substitute.pageTitle : substitute.getIntent().getExtras().getString("pageTitle", substitute.pageTitle);
  }
}
