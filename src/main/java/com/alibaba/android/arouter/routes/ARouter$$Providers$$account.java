/*
 * Lets the router find the account service by its interface. The key is the interface's full name,
 * and a by-type lookup resolves it to path /account/serviceImpl in group account, built on
 * AccountServiceImpl.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.torbenia.wwdz.account.serviceImpl.AccountServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$account implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key must equal the interface's full class name, because that is the string a by-type
    // lookup searches for. The path must also be registered in the account group for the lookup to
    // complete.
    providers.put("com.torbenia.wwdz.common.service.AccountService", RouteMeta.build(RouteType.PROVIDER, AccountServiceImpl.class, "/account/serviceImpl", "account", null, -1, Integer.MIN_VALUE));
  }
}
