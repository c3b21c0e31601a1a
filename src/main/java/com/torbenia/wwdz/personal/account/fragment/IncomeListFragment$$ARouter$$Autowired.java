package com.torbenia.wwdz.personal.account.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import f.b.a.a.b.a;

/**
 * Copies the router arguments into an IncomeListFragment. The fragment must have an arguments
 * Bundle, and a missing "type" key reads as 0.
 */
public class IncomeListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a.c().g(SerializationService.class);
    IncomeListFragment substitute = (IncomeListFragment)target;
    substitute.type = substitute.getArguments().getInt("type");
  }
}
