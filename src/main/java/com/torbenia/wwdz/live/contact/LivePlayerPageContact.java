/*
 * Contract for the viewer-side player page: IView declares the callbacks, and Present sends room
 * requests through the ILiveService obtained from WwdzServiceManager, forwarding each result to
 * the attached view. getLiveBaseInfo and getLatestChat report a failure by passing null to the
 * same callback used for success, so the view must treat null as no data. Each forwarding callback
 * first checks getV() and drops the result when it is null. getLatestChat reuses the request
 * helper in LivePusherApiContact instead of building its own call.
 */
package com.torbenia.wwdz.live.contact;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.live.model.LiveInfoModel;
import com.torbenia.wwdz.live.model.chat.LiveChatTextModel;
import com.torbenia.wwdz.live.serice.ILiveService;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public  class LivePlayerPageContact {

    /**
     * Receives the results Present fetches; both methods may be called with null.
     */
    public  interface IView extends IBaseView {

        /**
         * 获取直播房间信息
         * @param data
         */
        void onLiveInfo(LiveInfoModel data);

        /**
         * 获取直播弹幕记录信息
         * @param data
         */
        void onChatHistoryMsg(List<LiveChatTextModel> data);
    }

    public static class Present extends BasePresent<IView>{

        /**
         * 进入直播间
         * @param roomId
         */
        public void intoRoom(String roomId){
            // The request body is a single "roomId" entry; HashMap also accepts a null roomId as
            // the value.
            Map<String,Object> map = new HashMap<>();
            map.put("roomId",roomId);
            WwdzServiceManager.getInstance().create(ILiveService.class)
            .intoRoom(map).subscribe(new WwdzObserver<WwdzNetResponse<Boolean>>(null) {
                // Both outcomes of entering the room are ignored, so the caller gets no signal
                // whether entry succeeded.
                @Override
                public void onFailure(WwdzNetErrorType type, WwdzNetResponse<Boolean> error) {

                }

                @Override
                public void onSuccess(WwdzNetResponse<Boolean> response) {

                }
            });
        }

        public void getLiveBaseInfo(String roomId){
            Map<String,Object> map = new HashMap<>();
            map.put("roomId",roomId);
            WwdzServiceManager.getInstance().create(ILiveService.class)
            .getBaseInfo(map).subscribe(new WwdzObserver<WwdzNetResponse<LiveInfoModel>>(null) {
                @Override
                public void onFailure(WwdzNetErrorType type, WwdzNetResponse<LiveInfoModel> error) {
                    // A failure is sent to the same callback as a success, with null marking it.
                    if (getV() != null) {
                        getV().onLiveInfo(null);
                    }
                }

                @Override
                public void onSuccess(WwdzNetResponse<LiveInfoModel> response) {
                    if (getV() != null) {
                        // The payload is handed over without a null check, so a successful
                        // response with null data looks to the view like a failure.
                        getV().onLiveInfo(response.getData());
                    }
                }
            });
        }

        public void getLatestChat(String roomId){
            // Only the observer is defined here; the request map and the service call are built by
            // LivePusherApiContact.getLatestChat.
            LivePusherApiContact.getLatestChat(roomId, new WwdzObserver<WwdzNetResponse<List<LiveChatTextModel>>>(null) {
                @Override
                public void onFailure(WwdzNetErrorType type, @Nullable WwdzNetResponse<List<LiveChatTextModel>> error) {
                    if (getV() != null) {
                        getV().onChatHistoryMsg(null);
                    }
                }

                @Override
                public void onSuccess(@NonNull WwdzNetResponse<List<LiveChatTextModel>> response) {
                    if (getV() != null) {
                        getV().onChatHistoryMsg(response.getData());
                    }
                }
            });
        }
    }
}
