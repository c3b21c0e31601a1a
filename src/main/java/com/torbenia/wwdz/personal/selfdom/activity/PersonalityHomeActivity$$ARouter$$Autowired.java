/*
 * Fills PersonalityHomeActivity's routed fields from its launch intent and from the router's
 * service registry. inject reads userId and userIdUrl from the intent extras, then looks up the
 * SocialBusinessService implementation and assigns it to the activity.
 */
package com.torbenia.wwdz.personal.selfdom.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torbenia.wwdz.common.service.SocialBusinessService;

public class PersonalityHomeActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PersonalityHomeActivity substitute = (PersonalityHomeActivity) target;
        // Each field keeps its current value when the intent has no extras, and getString with a
        // default does the same when the key is missing.
        substitute.userId = substitute.getIntent().getExtras() == null ? substitute.userId : substitute.getIntent().getExtras().getString("userId", substitute.userId);
        substitute.userIdUrl = substitute.getIntent().getExtras() == null ? substitute.userIdUrl : substitute.getIntent().getExtras().getString("userIdUrl", substitute.userIdUrl);
        substitute.service = ARouter.getInstance().navigation(SocialBusinessService.class);
    }
}
