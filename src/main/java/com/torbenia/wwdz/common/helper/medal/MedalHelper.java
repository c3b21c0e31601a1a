/*
 * Fetches medal popup data and reports task events to the task center. getMedalData posts an
 * optional taskId and, on success, opens a MedalDialog over the current top activity. Whenever no
 * dialog is shown, it either calls the caller's listener or posts MAIN_SHOW_SHOP_GUIDE itself.
 * comTask posts a task event and calls back whether the request succeeds or fails, without passing
 * the response on.
 */
package com.torbenia.wwdz.common.helper.medal;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.utils.EventBusUtil;
import com.torbenia.wwdz.common.utils.PageStackManager;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @Description: 徽章帮助类
 */
public class MedalHelper {
    public static boolean isFirst = true;

    /**
     * 获取徽章数据
     *
     * @param taskId 任务id
     */
    public static void getMedalData(String taskId) {
        // With no listener, the paths that show no dialog fall back to posting
        // MAIN_SHOW_SHOP_GUIDE.
        getMedalData(taskId, null);
    }

    /**
     * 获取徽章数据
     *
     * @param taskId 任务id
     */
    public static void getMedalData(String taskId, DialogInterface.OnDismissListener listener) {
        Map<String, Object> paramMap = new HashMap<>();
        // An empty taskId sends an empty body.
        if (!TextUtils.isEmpty(taskId)) {
            paramMap.put("taskId", taskId);
        }
        WwdzServiceManager.getInstance().create(IMedalService.class)
                .getResourceDetail(paramMap)
                .subscribe(new WwdzObserver<WwdzNetResponse<MedalDialogModel>>(AppUtil.get().getApplication()) {

                    @Override
                    public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<MedalDialogModel> response) {
                        // On failure the listener, if any, is not called; only the shop-guide
                        // event is posted.
                        EventBusUtil.sendEvent(new EventMessage<>(EventCodes.MAIN_SHOW_SHOP_GUIDE));
                    }

                    @Override
                    public void onSuccess(WwdzNetResponse<MedalDialogModel> response) {
                        Activity activity = PageStackManager.getInstance().getTopActivity();
                        MedalDialogModel data = response.getData();
                        // Without a top activity, data or medalVO there is nothing to show. The
                        // listener then gets onDismiss(null) in place of a real dialog, or the
                        // event is posted when there is no listener. The two are exclusive here,
                        // while a shown dialog does both on dismiss.
                        if (activity == null || data == null || data.getMedalVO() == null ) {
                            if (listener != null) {
                                listener.onDismiss(null);
                            } else {
                                EventBusUtil.sendEvent(new EventMessage<>(EventCodes.MAIN_SHOW_SHOP_GUIDE));
                            }
                            return;
                        }
                        MedalDialog medalDialog = new MedalDialog(activity);
                        medalDialog.setData(data);
                        // The listener runs when the dialog is dismissed, alongside the
                        // MAIN_SHOW_SHOP_GUIDE event that MedalDialog.dismiss posts.
                        medalDialog.setOnDismissListener(listener);
                        medalDialog.show();
                    }

                });
    }

    /**
     * 上报任务事件
     *
     * @param taskId 任务id
     */
    public static void comTask(String taskId, OnMedalCallBack callback) {
        Map<String, Object> paramMap = new HashMap<>();
        // bizType, bizId and syn are added only together with a non-empty taskId; otherwise the
        // body is empty.
        if (!TextUtils.isEmpty(taskId)) {
            paramMap.put("taskId", taskId);
            paramMap.put("bizType", 2);
            paramMap.put("bizId", -1);
            paramMap.put("syn", true);
        }
        WwdzServiceManager.getInstance().create(IMedalService.class)
                .getTasl(paramMap)
                .subscribe(new WwdzObserver<WwdzNetResponse<MedalDialogModel>>(AppUtil.get().getApplication()) {

                    @Override
                    public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<MedalDialogModel> response) {
                        // The callback cannot tell failure from success: both paths call
                        // onSuccess, and the response is ignored.
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onSuccess(WwdzNetResponse<MedalDialogModel> response) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                });
    }


    /**
     * 徽章相关接口
     */
    public interface IMedalService {
        @NetConfig
        @POST("/b2b/medal/popupMedal")
        Observable<WwdzNetResponse<MedalDialogModel>> getResourceDetail(@Body Map<String, Object> paramMap);

        @NetConfig
        @POST("/b2b/task/center/add/event")
        Observable<WwdzNetResponse<MedalDialogModel>> getTasl(@Body Map<String, Object> paramMap);

    }

    public interface OnMedalCallBack {
        void onSuccess();
    }
}
