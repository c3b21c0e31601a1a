/*
 * Fills the routed fields of an AuctionHomeFragment by fetching the serialization service and
 * AccountService through the router and reading position and detailId from the fragment's argument
 * bundle.
 */
package com.torbenia.wwdz.product.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torbenia.wwdz.common.service.AccountService;

public class AuctionHomeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuctionHomeFragment substitute = (AuctionHomeFragment)target;
    // The target must already have an arguments bundle, because getArguments() is dereferenced
    // directly for each key.
    substitute.position = substitute.getArguments().getInt("position");
    substitute.detailId = substitute.getArguments().getString("detailId");
    substitute.accountService = ARouter.getInstance().navigation(AccountService.class);
  }
}
