/*
 * Reports this device's push registration to the server and later withdraws it.
 * saveUuidRelationB2b sends four values: the push client id read from shared preferences, the
 * device UDID, the user id, and whether notifications are switched on. delRelationB2b sends only
 * the client id and the UDID, so the server can drop the link. Each method builds a body map,
 * creates IPushService through WwdzServiceManager and subscribes at once, then discards whatever
 * the server returns.
 */
package com.torbenia.wwdz.common.helper;

import androidx.core.app.NotificationManagerCompat;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.lib.utils.VersionUtils;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class PushHelper {
    /**
     * Shared-preferences key that both methods read. The stored client id is sent unchanged in
     * every request.
     */
    public static final String SKEY_CLIENTID = "clientid";

    /**
     * 上传客户端获得的uuid、clientId、通知开关状态和用户id
     * @param userId 用户id
     */
    public static void saveUuidRelationB2b(String userId) {
        String clientId = WwdzSPUtils.get().getString(SKEY_CLIENTID);
        boolean areNotificationsEnabled = NotificationManagerCompat.from(AppUtil.get().getApplication()).areNotificationsEnabled();
        // The server takes an int flag rather than a boolean: 1 when the app may post
        // notifications, otherwise 0.
        int isOpenGt = 0;
        if (areNotificationsEnabled) {
            isOpenGt = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", VersionUtils.get().getUDID());
        params.put("clientId", clientId);
        params.put("isOpenGt", isOpenGt);
        params.put("userId", userId);
        // The request is fired and forgotten. The method returns before any response arrives, and
        // callers get no signal of success or failure.
        WwdzServiceManager.getInstance().create(IPushService.class)
                .saveUuidRelationB2b(params)
                .subscribe(new WwdzObserver<WwdzNetResponse<Boolean>>(AppUtil.get().getApplication()) {
                    @Override
                    public void onSuccess(WwdzNetResponse<Boolean> response) {
                        // 上传客户端获得的clientId、uuid、用户id添加成功
                    }

                    // A failed upload is dropped, and nothing here retries it.
                    @Override
                    public void onFailure(WwdzNetErrorType type, WwdzNetResponse<Boolean> response) {

                    }
                });
    }

    /**
     * 清空之前上传的的uuid数据
     */
    public static void delRelationB2b() {
        // Removal is keyed on the same client id and UDID that saveUuidRelationB2b sends. No user
        // id is included.
        String clientId = WwdzSPUtils.get().getString(SKEY_CLIENTID);
        Map<String, Object> params = new HashMap<>();
        params.put("clientId", clientId);
        params.put("uuid", VersionUtils.get().getUDID());
        WwdzServiceManager.getInstance().create(IPushService.class)
                .delRelationB2b(params)
                .subscribe(new WwdzObserver<WwdzNetResponse<Boolean>>(AppUtil.get().getApplication()) {
                    @Override
                    public void onSuccess(WwdzNetResponse<Boolean> response) {

                    }

                    @Override
                    public void onFailure(WwdzNetErrorType type, WwdzNetResponse<Boolean> response) {

                    }
                });
    }

    /**
     * Retrofit endpoints for both calls. Each one posts the map as the request body and expects a
     * Boolean payload.
     */
    public interface IPushService {
        /**
         * 保存uuid关联到B2B字典
         */
        @NetConfig
        @POST("/idportal/idRelation/saveUuidRelationB2b")
        Observable<WwdzNetResponse<Boolean>> saveUuidRelationB2b(@Body Map<String, Object> map);
        /**
         * 解除uuid关联
         */
        @NetConfig
        @POST("/idportal/idRelation/delRelationB2b")
        Observable<WwdzNetResponse<Boolean>> delRelationB2b(@Body Map<String, Object> map);
    }
}
