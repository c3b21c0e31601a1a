/*
 * Registers the message module's provider with ARouter. The key is the fully qualified service
 * interface name, so a lookup by that interface resolves to MessageServiceImpl at path
 * /message/serviceImpl in group message.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.torbenia.wwdz.message.service.MessageServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$message implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Map.put keeps one value per key, so a later put with this interface name would replace this
    // entry.
    providers.put("com.torbenia.wwdz.common.service.MessageService", RouteMeta.build(RouteType.PROVIDER, MessageServiceImpl.class, "/message/serviceImpl", "message", null, -1, Integer.MIN_VALUE));
  }
}
