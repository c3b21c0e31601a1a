/*
 * Fills the routed fields of a ShopHomeFragment. inject casts the target, copies the shopId,
 * excudeItemId and shopName strings from its arguments Bundle, and looks up a
 * SocialBusinessService through ARouter.
 */
package com.torbenia.wwdz.product.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torbenia.wwdz.common.service.SocialBusinessService;

public class ShopHomeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopHomeFragment substitute = (ShopHomeFragment)target;
    // The fragment's arguments must be set before inject runs, or getArguments() returns null and
    // this line throws. A key missing from the Bundle leaves its field null.
    substitute.shopId = substitute.getArguments().getString("shopId");
    substitute.excudeItemId = substitute.getArguments().getString("excudeItemId");
    substitute.shopName = substitute.getArguments().getString("shopName");
    substitute.socialBusinessService = ARouter.getInstance().navigation(SocialBusinessService.class);
  }
}
