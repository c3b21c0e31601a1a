/*
 * Keeps the switchable-account list as a JSON array under the "switch_account" preference, and
 * acts only while Builder.isChangeEnvironmentState() is true. checkAccount seeds that preference
 * from the switch_account.json asset when it is empty. addAccount puts a newly logged-in account
 * at the front of the list. AccountSwitchActivity reads the same key to fill its list.
 */
package com.torbenia.wwdz.account.ui.switchaccount;

import android.content.Context;
import android.text.TextUtils;

import com.torbenia.wwdz.account.model.UserInfoModel;
import com.torbenia.wwdz.account.utils.AccountUtil;
import com.torbenia.wwdz.common.model.AccountSwitchModel;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.util.Builder;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzFileUtils;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @describe:账号切换工具类
 */
public class AccountSwitchUtil {
    private static final String TAG = "AccountSwitchUtil";
    /**
     * An existing non-empty preference is left untouched; only an empty one is filled from the
     * asset, so entries added by addAccount survive later calls.
     */
    public static void checkAccount(Context context){
        if (Builder.isChangeEnvironmentState()) {//是否显示账号信息
            String json = WwdzSPUtils.get().getString("switch_account", "");
            LogUtils.e("switch_account" + "json = " + json);
            List<AccountSwitchModel> list;
            if (TextUtils.isEmpty(json)){
                String assetsJson = WwdzFileUtils.readAssetsFile(context.getApplicationContext(),"switch_account.json");
                LogUtils.e("switch_account" + "assetsJson = " + assetsJson);
                list = WwdzGsonUtils.getBeanList(assetsJson, AccountSwitchModel.class);
                LogUtils.e("switch_account" + "list = "+ Arrays.toString(list.toArray()));
                WwdzSPUtils.get().putString("switch_account", WwdzGsonUtils.toJson(list));
            }
        }
    }

    /**
     * 保存本次登录账号到切换账号枚举端
     * @param mobile
     * @param authCode
     */
    public static void addAccount(String mobile, String authCode){
        if ((Builder.isChangeEnvironmentState()) && "656565".equals(authCode)) {
            UserInfoModel userInfoModel = null;
            //保存到本地枚举端
            try {
                // User info is read only when present. With none, the new entry gets empty strings
                // for id, avatar and nickname, and only the phone is filled.
                if (WwdzCommonUtils.isNotEmpty(AccountUtil.get().getUserInfo())) {
                    userInfoModel = AccountUtil.get().getUserInfo();
                }

                String json = WwdzSPUtils.get().getString("switch_account", "");
                AccountSwitchModel accountSwitchModel = new AccountSwitchModel(WwdzCommonUtils
                        .isNotEmpty(userInfoModel) ? userInfoModel.getUserId() : "",
                        WwdzCommonUtils.isNotEmpty(userInfoModel) ? userInfoModel.getAvatar() : "",
                        WwdzCommonUtils.isNotEmpty(userInfoModel) ? userInfoModel.getUnick() : "",
                        mobile);
                LogUtils.e(TAG + "json：" + json);
                List<AccountSwitchModel> list = new ArrayList<>();

                if (TextUtils.isEmpty(json)){
                    // With no stored list, the new account becomes the only entry.
                    list.add(0, accountSwitchModel);
                } else {
                    list = WwdzGsonUtils.getBeanList(json, AccountSwitchModel.class);
                    LogUtils.e(TAG + "列表数据：" + list);
                    // Duplicates are judged by a plain text search of the stored JSON. A phone
                    // that already appears anywhere in it leaves the list unchanged, though the
                    // list is still written back below.
                    if (!json.contains(mobile)){
                        list.add(0, accountSwitchModel);
                    }
                }

                // Written even when nothing was added, which re-serialises the list parsed above.
                WwdzSPUtils.get().putString("switch_account", WwdzGsonUtils.toJson(list));
            } catch (Exception e) {
                // An exception before the write leaves the stored list as it was before the call,
                // and it is only logged.
                LogUtils.e(TAG + "；异常咯：" + e);
            }
        }
    }

}
