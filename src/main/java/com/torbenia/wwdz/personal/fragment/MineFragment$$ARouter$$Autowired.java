package com.torbenia.wwdz.personal.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.torbenia.wwdz.common.service.AccountService;

import f.b.a.a.b.a;

public class MineFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a.c().g(SerializationService.class);
    MineFragment substitute = (MineFragment)target;
    substitute.accountService = a.c().g(AccountService.class);
  }
}
