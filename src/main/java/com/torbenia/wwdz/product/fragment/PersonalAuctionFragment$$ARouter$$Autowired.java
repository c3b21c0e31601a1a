/*
 * Copies the fragment's arguments Bundle into the itemId, userId and mySelf fields of
 * PersonalAuctionFragment. A missing string key gives null and a missing boolean key gives false.
 */
package com.torbenia.wwdz.product.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonalAuctionFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonalAuctionFragment substitute = (PersonalAuctionFragment)target;
    // The fragment must have been given an arguments Bundle before inject runs, since every read
    // goes through getArguments().
    substitute.itemId = substitute.getArguments().getString("itemId");
    substitute.userId = substitute.getArguments().getString("userId");
    substitute.mySelf = substitute.getArguments().getBoolean("mySelf");
  }
}
