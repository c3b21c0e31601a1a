/*
 * Links and unlinks this device's push client ID on the server. saveUuidRelationB2b reads the
 * stored client ID from shared preferences, checks whether notifications are enabled, and posts
 * those values with the device UDID and the given user ID. delRelationB2b posts only the client ID
 * and the UDID. Both are fire and forget: their observers ignore both success and failure.
 */
package com.torbenia.wwdz.common.service.helper;

import androidx.core.app.NotificationManagerCompat;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.lib.utils.VersionUtils;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

import d.b.j;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class PushHelper {
    /*用户推送ID Tag*/
    public static final String SKEY_CLIENTID = "clientid";

    /**
     * 保存uuid与clientid关联关系
     */
    public static void saveUuidRelationB2b(String userId) {
        String clientId = WwdzSPUtils.get().getString(SKEY_CLIENTID);
        // Sent as 1 when the app's notifications are enabled at call time and 0 otherwise, so the
        // server sees the permission state as of this call.
        int isOpenGt = NotificationManagerCompat.from(AppUtil.get().getApplication()).areNotificationsEnabled() ? 1 : 0;
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", VersionUtils.get().getUDID());
        params.put("clientId", clientId);
        params.put("isOpenGt", isOpenGt);
        params.put("userId", userId);

        WwdzServiceManager.getInstance()
                .create(IPushService.class)
                .saveUuidRelationB2b(params)
                .subscribe(new WwdzObserver<WwdzNetResponse<Boolean>>(AppUtil.get().getApplication()) {
                    // Empty handlers: nothing is retried or reported, and the caller gets no
                    // signal of the outcome.
                    @Override
                    public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<Boolean> response) {

                    }

                    @Override
                    public void onSuccess(WwdzNetResponse<Boolean> response) {

                    }
                });
    }

    /**
     * 删除uuid与clientid关联关系
     */
    public static void delRelationB2b() {
        // Unlike the save call, only clientId and uuid are sent, with no userId or isOpenGt.
        String clientId = WwdzSPUtils.get().getString(SKEY_CLIENTID);
        Map<String, Object> params = new HashMap<>();
        params.put("clientId", clientId);
        params.put("uuid", VersionUtils.get().getUDID());

        WwdzServiceManager.getInstance()
                .create(IPushService.class)
                .delRelationB2b(params)
                .subscribe(new WwdzObserver<WwdzNetResponse<Boolean>>(AppUtil.get().getApplication()) {
                    @Override
                    public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<Boolean> response) {

                    }

                    @Override
                    public void onSuccess(WwdzNetResponse<Boolean> response) {

                    }
                });
    }

    public interface IPushService {
        /**
         * 保存uuid与clientid关联关系
         */
        @NetConfig
        @POST("/idportal/idRelation/saveUuidRelationB2b")
        j<WwdzNetResponse<Boolean>> saveUuidRelationB2b(@Body Map<String, Object> params);

        /**
         * 删除uuid与clientid关联关系
         */
        @NetConfig
        @POST("/idportal/idRelation/delRelationB2b")
        j<WwdzNetResponse<Boolean>> delRelationB2b(@Body Map<String, Object> params);
    }
}
