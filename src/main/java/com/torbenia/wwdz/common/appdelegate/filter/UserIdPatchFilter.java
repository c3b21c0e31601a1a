package com.torbenia.wwdz.common.appdelegate.filter;

import com.torbenia.wwdz.common.appdelegate.model.HotfixRules;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.service.ServiceUtil;

/**
 * 用户：no user list means every user; with a list, only those logged-in users.
 */
public class UserIdPatchFilter implements IPatchFilter {
    @Override
    public boolean filter(HotfixRules rules) {
        if (rules.getUserIds() == null || rules.getUserIds().isEmpty()) {
            return true;
        }
        AccountService accountService = ServiceUtil.getAccountService();
        return accountService != null && rules.getUserIds().contains(accountService.getUserId());
    }
}
