/*
 * Copies the fragment's arguments into its injected fields by key. getArguments must be non-null.
 * A missing key leaves the Bundle default: 0 for the ints, null for the strings and false for
 * mySelf.
 */
package com.torbenia.wwdz.article.bargain.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class BargainAreaChildFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BargainAreaChildFragment substitute = (BargainAreaChildFragment)target;
    substitute.pageType = substitute.getArguments().getInt("pageType");
    substitute.detailId = substitute.getArguments().getString("detailId");
    substitute.tabType = substitute.getArguments().getString("tabType");
    substitute.userId = substitute.getArguments().getString("userId");
    substitute.mySelf = substitute.getArguments().getBoolean("mySelf");
    substitute.position = substitute.getArguments().getInt("position");
  }
}
