/*
 * Sets PersonalitySettingActivity's accountService by looking up the AccountService implementation
 * through the router; inject must run before the activity reads that field, since initData uses it
 * to get the current user id.
 */
package com.torbenia.wwdz.personal.selfdom.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torbenia.wwdz.common.service.AccountService;

public class PersonalitySettingActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PersonalitySettingActivity substitute = (PersonalitySettingActivity) target;
        substitute.accountService = ARouter.getInstance().navigation(AccountService.class);
    }
}
