package com.torbenia.wwdz.article.bargain.adapter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.torbenia.wwdz.common.service.AccountService;

import f.b.a.a.b.a;

public class BargainAreaAdapter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a.c().g(SerializationService.class);
    BargainAreaAdapter substitute = (BargainAreaAdapter)target;
    substitute.accountService = a.c().g(AccountService.class);
  }
}
