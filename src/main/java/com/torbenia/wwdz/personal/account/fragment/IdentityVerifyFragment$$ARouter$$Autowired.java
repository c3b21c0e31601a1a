/*
 * Fills IdentityVerifyFragment's prefilled name and ID-card number from its arguments, then looks
 * up the AccountService through ARouter. The target must be that fragment with arguments set. The
 * two strings may be null when the keys are absent.
 */
package com.torbenia.wwdz.personal.account.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.torbenia.wwdz.common.service.AccountService;

import com.alibaba.android.arouter.launcher.ARouter;

public class IdentityVerifyFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IdentityVerifyFragment substitute = (IdentityVerifyFragment)target;
    substitute.identityVerifyName = substitute.getArguments().getString("identityVerifyName");
    substitute.identityVerifyCardNum = substitute.getArguments().getString("identityVerifyCardNum");
    substitute.accountService = ARouter.getInstance().navigation(AccountService.class);
  }
}
