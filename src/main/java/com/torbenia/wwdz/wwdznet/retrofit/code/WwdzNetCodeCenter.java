package com.torbenia.wwdz.wwdznet.retrofit.code;

import com.torbenia.wwdz.wwdznet.WwdzNetAdapter;
import com.torbenia.wwdz.wwdznet.WwdzNetConstant;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;
import com.torbenia.wwdz.wwdznet.utils.LogUtils;

/**
 * Checks gateway codes before a response reaches its observer.
 */
public class WwdzNetCodeCenter {

    private static final WwdzNetCodeCenter INSTANCE = new WwdzNetCodeCenter();

    public static WwdzNetCodeCenter getInstance() {
        return INSTANCE;
    }

    /**
     * Returns false when the code is a gateway code taken care of here: an invalid token (unless
     * the api's NetConfig turns checkToken off) or a forced update.
     */
    public boolean verify(int code, String apiPath, String message) {
        WwdzNetAdapter adapter = WwdzServiceManager.getInstance().getWwdzNetAdapter();
        if (code == Codes.TOKEN_INVALID.code) {
            NetConfig netConfig = WwdzNetConstant.wwdzNetConfigHashMap.get(apiPath == null ? "" : apiPath);
            if (netConfig != null && !netConfig.checkToken()) {
                return true;
            }
            LogUtils.d("WwdzNet", "token invalid apiPath:" + apiPath);
            return !adapter.checkToken(apiPath);
        }
        if (code == Codes.FORCE_UPDATE.code) {
            adapter.updateApp(message);
            return false;
        }
        return true;
    }
}
