/*
 * Fills the h5 and title fields of a PrivacyH5Activity from the string extras with the same keys
 * on its launching intent. Each field keeps its current value when the extras bundle is absent or
 * lacks the key.
 */
package com.torbenia.wwdz.personal.privacy;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PrivacyH5Activity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PrivacyH5Activity substitute = (PrivacyH5Activity)target;
        substitute.h5 = substitute.getIntent().getExtras() == null ? substitute.h5 : substitute.getIntent().getExtras().getString("h5", substitute.h5);
        substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    }
}
