/*
 * Looks up the serialization and message services through the ARouter instance and writes the
 * message service into the target activity's public service field, which its IM test button relies
 * on.
 */
package com.torbenia.wwdz.efficiency.debug;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.torbenia.wwdz.common.service.MessageService;

import com.alibaba.android.arouter.launcher.ARouter;

public class AppDebugActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AppDebugActivity substitute = (AppDebugActivity)target;
        substitute.service = ARouter.getInstance().navigation(MessageService.class);
    }
}
