/*
 * Hosts the anchor's push page. roomId from the route goes to both the page view and the
 * presenter, and the presenter's result comes back through setPusherData. The page view's top
 * action calls liveClose, which asks for confirmation and then calls the close API with the
 * current roomId. The activity finishes only when that call succeeds.
 */
package com.torbenia.wwdz.live.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.dialog.WwdzCommonDialog;
import com.torbenia.wwdz.common.utils.NetErrorUtil;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.live.contact.LivePusherApiContact;
import com.torbenia.wwdz.live.contact.LivePusherPageContact;
import com.torbenia.wwdz.live.databinding.LiveActivityPusherBinding;
import com.torbenia.wwdz.live.listener.ILiveTopActionListener;
import com.torbenia.wwdz.live.model.LiveCloseModel;
import com.torbenia.wwdz.live.model.LiveInfoModel;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

/**
 * 主播推流页：加载主播的直播间信息，交给 LivePusherPageView 预览、推流；关播时关闭直播间
 */
@Route(path = "/live/activity/pusher")
public class LivePusherActivity extends BaseActivity<LivePusherPageContact.Present, LiveActivityPusherBinding>
        implements LivePusherPageContact.IView, ILiveTopActionListener {

    /**
     * Filled by the generated injector from the "roomId" extra, then overwritten in setPusherData
     * by the id the server returns.
     */
    @Autowired
    public String roomId;

    public static void log(String msg) {
    }

    @Override
    public String getPageTitle() {
        return "直播推流";
    }

    @Override
    public void initView() {
        // setScreen runs first. The page view then gets the listener and the route's roomId before
        // any server data exists.
        setScreen();
        binding.viewPusherPage.setILiveTopActionListener(this);
        binding.viewPusherPage.setRoomId(roomId);
    }

    @Override
    public void initData() {
        // The presenter must hold roomId before getLivePusherData runs, so setRoomId has to come
        // first.
        getP().setRoomId(roomId);
        getP().getLivePusherData();
    }

    @Override
    public void setPusherData(LiveInfoModel liveInfoModel) {
        // A null model means loading failed, so the page closes instead of showing a push view
        // with no room.
        if (liveInfoModel == null) {
            ToastUtil.showToast("获取直播间信息失败");
            finish();
            return;
        }
        // The server's id replaces the route's id, so closeLive later closes the room the server
        // named.
        roomId = liveInfoModel.getRoomId();
        binding.viewPusherPage.setRoomId(roomId);
        binding.viewPusherPage.setLiveInfo(liveInfoModel);
    }

    @Override
    public void liveClose() {
        // Only the confirm action reaches closeLive. The left action just dismisses the dialog and
        // the live keeps running.
        WwdzCommonDialog.newInstance()
                .setContent("确定结束直播吗?")
                .setLeftAction("取消")
                .setCommonAction("确定")
                .setCommonActionListener(dialog -> closeLive())
                .show(this);
    }

    private void closeLive() {
        LivePusherApiContact.toCloseLive(roomId, new WwdzObserver<WwdzNetResponse<LiveCloseModel>>(null) {
            @Override
            public void onFailure(WwdzNetErrorType errorType, @Nullable WwdzNetResponse<LiveCloseModel> response) {
                NetErrorUtil.toastErrorMessage(response);
            }

            @Override
            public void onSuccess(@NonNull WwdzNetResponse<LiveCloseModel> response) {
                LiveCloseModel data = response.getData();
                // The message is shown only when flag is true and msg is non-null, but the page
                // finishes on every successful response, including one with null data.
                if (data != null && data.isFlag() && data.getMsg() != null) {
                    ToastUtil.showToast(data.getMsg());
                }
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.viewPusherPage.getPlayView().onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isFinishing is false when the activity is recreated for a configuration change, so the
        // page view is torn down only on a real exit.
        if (isFinishing()) {
            binding.viewPusherPage.onDestroy(true);
        }
    }
}
