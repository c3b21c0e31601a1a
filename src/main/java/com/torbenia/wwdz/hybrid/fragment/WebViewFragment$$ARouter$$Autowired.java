/*
 * Fills a WebViewFragment's fields: the account service and a serialization service come from
 * ARouter lookups, and url and isEmbed are read from the fragment's argument Bundle, so the
 * fragment must have arguments before inject runs. A missing "url" leaves url null, and a missing
 * "isEmbed" leaves it false.
 */
package com.torbenia.wwdz.hybrid.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torbenia.wwdz.common.service.AccountService;

public class WebViewFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewFragment substitute = (WebViewFragment)target;
    substitute.accountService = ARouter.getInstance().navigation(AccountService.class);
    substitute.url = substitute.getArguments().getString("url");
    substitute.isEmbed = substitute.getArguments().getBoolean("isEmbed");
  }
}
