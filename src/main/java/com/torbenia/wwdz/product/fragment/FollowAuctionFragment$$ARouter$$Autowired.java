/*
 * Fills FollowAuctionFragment's injected fields: inject casts the target, copies the int argument
 * keyed "position" into position, and sets accountService from ARouter's lookup of AccountService,
 * which the fragment checks for null before using.
 */
package com.torbenia.wwdz.product.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.torbenia.wwdz.common.service.AccountService;

import com.alibaba.android.arouter.launcher.ARouter;

public class FollowAuctionFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FollowAuctionFragment substitute = (FollowAuctionFragment)target;
    substitute.position = substitute.getArguments().getInt("position");
    substitute.accountService = ARouter.getInstance().navigation(AccountService.class);
  }
}
