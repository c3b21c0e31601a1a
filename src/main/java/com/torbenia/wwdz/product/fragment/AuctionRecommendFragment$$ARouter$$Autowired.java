/*
 * Fills AuctionRecommendFragment's injected field from its arguments: inject casts the target to
 * that fragment and copies the int argument keyed "pageType" into its pageType field, after
 * looking up the SerializationService through ARouter.
 */
package com.torbenia.wwdz.product.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class AuctionRecommendFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuctionRecommendFragment substitute = (AuctionRecommendFragment)target;
    substitute.pageType = substitute.getArguments().getInt("pageType");
  }
}
