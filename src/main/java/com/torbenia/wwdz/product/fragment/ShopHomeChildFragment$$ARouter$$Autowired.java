/*
 * Copies the fragment's arguments Bundle into the type, shopId and excudeItemId fields of
 * ShopHomeChildFragment. getInt returns 0 for a missing key, which replaces the field's own
 * default.
 */
package com.torbenia.wwdz.product.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopHomeChildFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopHomeChildFragment substitute = (ShopHomeChildFragment)target;
    // getArguments() must be non-null before inject runs.
    substitute.type = substitute.getArguments().getInt("type");
    substitute.shopId = substitute.getArguments().getString("shopId");
    substitute.excudeItemId = substitute.getArguments().getString("excudeItemId");
  }
}
