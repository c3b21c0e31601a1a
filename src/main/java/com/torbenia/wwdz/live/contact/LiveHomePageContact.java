/*
 * Holds the presenter and view contract for the live room page. Each Present method wraps a roomId
 * in a parameter map, calls the matching ILiveService endpoint through WwdzServiceManager and
 * subscribes an observer. The info and chat results are delivered to the attached IView, while the
 * room-entry call ignores its outcome. Failures reach the view as null, so the view decides what a
 * missing result means.
 */
package com.torbenia.wwdz.live.contact;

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

public class LiveHomePageContact {
    public static class Present extends BasePresent<IView> {

        /**
         * @param roomId 进入房间
         */
        public void intoRoom(String roomId) {
            // The request parameters are a map holding the single roomId key.
            Map<String, Object> params = new HashMap<>();
            params.put("roomId", roomId);
            WwdzServiceManager.getInstance()
                    .create(ILiveService.class)
                    .intoRoom(params)
                    .subscribe(new WwdzObserver<WwdzNetResponse<Boolean>>(null) {
                        @Override
                        public void onFailure(WwdzNetErrorType type, WwdzNetResponse<Boolean> result) {

                        }

                        @Override
                        public void onSuccess(WwdzNetResponse<Boolean> response) {

                        }
                    });

        }

        /**
         * @param roomId 获取直播信息
         */
        public void getLiveBaseInfo(String roomId) {
            Map<String, Object> params = new HashMap<>();
            params.put("roomId", roomId);
            WwdzServiceManager.getInstance()
                    .create(ILiveService.class)
                    .getBaseInfo(params)
                    .subscribe(new WwdzObserver<WwdzNetResponse<LiveInfoModel>>(null) {
                        @Override
                        public void onFailure(WwdzNetErrorType type, WwdzNetResponse<LiveInfoModel> result) {
                            // getV() is checked because the response may arrive after the view has
                            // been detached; in that case the result is dropped.
                            if (null != getV()) {
                                // A failure is passed on as a null model, the same path a success
                                // without data takes.
                                getV().onLiveInfo(null);
                            }
                        }

                        @Override
                        public void onSuccess(WwdzNetResponse<LiveInfoModel> response) {
                            if (null != getV()) {
                                getV().onLiveInfo(response.getData());
                            }
                        }
                    });

        }

        /**
         * @param roomId 获取历史聊天记录
         */
        public void getLatestChat(String roomId) {
            Map<String, Object> params = new HashMap<>();
            params.put("roomId", roomId);
            WwdzServiceManager.getInstance()
                    .create(ILiveService.class)
                    .getLatestChat(params)
                    .subscribe(new WwdzObserver<WwdzNetResponse<List<LiveChatTextModel>>>(null) {
                        @Override
                        public void onFailure(WwdzNetErrorType type, WwdzNetResponse<List<LiveChatTextModel>> result) {
                            // As with the info request, an error becomes a null list for the view
                            // to handle.
                            if (null != getV()) {
                                getV().onChatHistoryMsg(null);
                            }
                        }

                        @Override
                        public void onSuccess(WwdzNetResponse<List<LiveChatTextModel>> response) {
                            if (null != getV()) {
                                getV().onChatHistoryMsg(response.getData());
                            }
                        }
                    });

        }

    }

    /**
     * Implemented by the page that shows the live room; either callback may receive null.
     */
    public interface IView extends IBaseView {
        void onLiveInfo(LiveInfoModel liveInfo);

        void onChatHistoryMsg(List<LiveChatTextModel> chatMsgList);
    }
}
