/*
 * Fills ForumChildFragment's @Autowired fields: tabType, detailId and showInterestDialog come from
 * the fragment's argument bundle, and accountService comes from ARouter's service lookup.
 */
package com.torbenia.wwdz.article.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.torbenia.wwdz.common.service.AccountService;

import com.alibaba.android.arouter.launcher.ARouter;

public class ForumChildFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ForumChildFragment substitute = (ForumChildFragment)target;
    // The fragment must have arguments. A missing string key gives null and replaces the field's
    // empty default, while a missing showInterestDialog gives false.
    substitute.tabType = substitute.getArguments().getString("tabType");
    substitute.detailId = substitute.getArguments().getString("detailId");
    substitute.accountService = ARouter.getInstance().navigation(AccountService.class);
    substitute.showInterestDialog = substitute.getArguments().getBoolean("showInterestDialog");
  }
}
