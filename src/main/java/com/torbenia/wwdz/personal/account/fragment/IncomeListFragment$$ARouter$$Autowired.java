/*
 * Copies the int stored under "type" in an IncomeListFragment's arguments into its type field,
 * after fetching ARouter's SerializationService into a field.
 */
package com.torbenia.wwdz.personal.account.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class IncomeListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IncomeListFragment substitute = (IncomeListFragment)target;
    // getArguments() must be non-null here; Bundle.getInt returns 0 when the "type" key is absent.
    substitute.type = substitute.getArguments().getInt("type");
  }
}
