/*
 * Contract for the anchor-side pusher page. Present asks ILiveService.getBaseInfoForAnchor, which
 * takes no room id, for the current anchor's room info and passes it to IView.setPusherData. A
 * failure is reported as setPusherData(null), so the view must handle null. setRoomId stores the
 * given id on the presenter.
 */
package com.torbenia.wwdz.live.contact;

import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.live.model.LiveInfoModel;
import com.torbenia.wwdz.live.serice.ILiveService;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

public  class LivePusherPageContact {
    public  interface  IView extends IBaseView {
        /**
         * 填入当前主播页面数据
         * @param liveInfoModel
         */
        void setPusherData(LiveInfoModel liveInfoModel);
    }

    public static class Present extends BasePresent<IView> {

        private String roomId;

        /**
         * 获取主播页面数据
         */
        public void getLivePusherData(){
            WwdzServiceManager.getInstance().create(ILiveService.class)
            .getBaseInfoForAnchor().subscribe(new WwdzObserver<WwdzNetResponse<LiveInfoModel>>(null) {
                @Override
                public void onFailure(WwdzNetErrorType type, WwdzNetResponse<LiveInfoModel> error) {
                    // As with a success, the result goes to the view only while getV() is not
                    // null.
                    if(getV() != null) {
                        getV().setPusherData(null);
                    }
                }

                @Override
                public void onSuccess(WwdzNetResponse<LiveInfoModel> response) {
                    // The data is read before the view check and passed on without a null check.
                    LiveInfoModel data = response.getData();
                    if (getV() != null) {
                        getV().setPusherData(data);
                    }
                }
            });
        }



        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }
    }
}
