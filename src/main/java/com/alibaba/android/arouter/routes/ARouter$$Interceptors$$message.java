/*
 * Registers the message module's interceptor, IMInterceptor, under priority 1 in the map of
 * interceptor classes that the router loads at start.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.torbenia.wwdz.message.interceptor.IMInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$message implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // The key is the priority. The router's interceptor map rejects a second interceptor with the
    // same number and runs interceptors from the lowest number up. PROVIDER and FRAGMENT routes
    // bypass interceptors, so only activity navigation passes through this one.
    interceptors.put(1, IMInterceptor.class);
  }
}
