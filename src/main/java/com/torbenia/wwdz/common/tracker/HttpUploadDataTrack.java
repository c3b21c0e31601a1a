/*
 * Uploads batches of stored tracking records to the server. Each batch is split in two:
 * app-business and app-extra-info events are Base64-encoded and sent through the signed log
 * endpoint, and all other events go as plain text through the unsigned one. Every request names
 * the fixed log store, and its outcome is reported to the UploadDataTrack base class: onFail with
 * that request's records, or onSuccess. A successful response may carry the client IP, which is
 * cached and pushed into the tracker's basic parameters.
 */
package com.torbenia.wwdz.common.tracker;

import android.app.Application;
import android.text.TextUtils;

import com.torbenia.tracker.TrackApi;
import com.torbenia.tracker.db.TrackDataDB;
import com.torbenia.tracker.impl.UploadDataTrack;
import com.torbenia.tracker.model.EventType;
import com.torbenia.wwdz.common.tracker.service.TrackerService;
import com.torbenia.wwdz.lib.encrypt.base.Base64;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import io.reactivex.Observable;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class HttpUploadDataTrack extends UploadDataTrack {

    private Application application;
    private static final String STORE_NAME = "scjs_log";
    private String ip;
    public HttpUploadDataTrack(Application application) {
        this.application = application;
    }

    @Override
    public void onUploadData(List<TrackDataDB> list) {
        // A null or empty batch sends nothing.
        if (list == null || list.size() == 0) {
            return;
        }
        List<TrackDataDB> tempList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            TrackDataDB trackDataDB = list.get(i);
            // 需要签名的数据
            if (EventType.APP_BUSINESS.getEvent().equals(trackDataDB.getEvent()) || EventType.APP_EXTRAINFO.getEvent().equals(trackDataDB.getEvent())) {
                tempList.add(trackDataDB);
                // Records are removed from the caller's list, and stepping i back keeps the next
                // record from being skipped. For example, with [A, B] both signed, removing A at
                // i=0 shifts B to index 0, and i-- followed by i++ checks index 0 again. After the
                // loop, list holds only unsigned records.
                list.remove(i);
                i--;
            }
        }
        // 上报没签名的数据
        if (list.size() > 0) {
            // The two halves go out as independent requests, so one can fail while the other
            // succeeds.
            uploadData(list, false);
        }
        // 上报签名数据
        if (tempList.size() > 0) {
            uploadData(tempList, true);
        }
    }

    /**
     * @param list   上报的数据
     * @param isSign 是否需要签名
     **/
    private void uploadData(List<TrackDataDB> list, boolean isSign) {
        TrackerService trackerService = WwdzServiceManager.getInstance().create(TrackerService.class);
        LogRequest request = new LogRequest();
        request.logsTore = STORE_NAME;
        String data = TrackApi.get().convertToUploadData(list);
        Observable<WwdzNetResponse> call;
        // Signed payloads are the UTF-8 bytes of the converted string, Base64-encoded with NO_WRAP
        // so the result has no line breaks. Unsigned payloads send the converted string unchanged.
        if (isSign) {
            // 需要签名时转成Base64字符串
            request.data = Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), android.util.Base64.NO_WRAP);
            // 上报接口
            call = trackerService.uploadSignLog(request);
        } else {
            request.data = data;
            // 上报接口
            call = trackerService.uploadLog(request);
        }
        call.subscribe(new WwdzObserver<WwdzNetResponse>(application) {
            @Override
            public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse response) {
                // Only this request's sublist is handed back on failure, so the signed and
                // unsigned halves are retried or kept separately.
                HttpUploadDataTrack.this.onFail(list);
            }

            @Override
            public void onSuccess(WwdzNetResponse response) {
                HttpUploadDataTrack.this.onSuccess();
                String responseIp = response.getClientIp();
                // ip starts out null, so the first non-empty client IP is always applied. Later
                // IPs are applied only when they differ, which avoids repeating configBasicMap
                // calls.
                if (!TextUtils.isEmpty(responseIp) && !responseIp.equals(ip)) {
                    ip = responseIp;
                    TrackUtil.get().configBasicMap("ip", ip);
                }
            }
        });
    }
}
