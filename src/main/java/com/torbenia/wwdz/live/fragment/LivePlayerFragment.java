/*
 * Shows one live room, chosen by the injected roomId. initData enters the room and asks the
 * presenter for its base info, and the presenter answers through onLiveInfo. A status of 1 starts
 * playback and then requests recent chat, which comes back through onChatHistoryMsg; a status of 3
 * or 2 only sets a loading state. An IM login-success event, or the page view's refresh callbacks,
 * re-request chat or base info. Pause, resume and destroy are passed on to the page view.
 */
package com.torbenia.wwdz.live.fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.base.BaseFragment;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.live.contact.LivePlayerPageContact;
import com.torbenia.wwdz.live.databinding.LiveFragmentHomePageBinding;
import com.torbenia.wwdz.live.model.LiveInfoModel;
import com.torbenia.wwdz.live.model.LiveStatus;
import com.torbenia.wwdz.live.model.chat.LiveChatTextModel;
import com.torbenia.wwdz.live.view.LiveLoadingView;
import com.torbenia.wwdz.live.view.player.LivePlayerPageView;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import java.util.List;

@Route(path = "/live/fragment/homePage")
public class LivePlayerFragment extends BaseFragment<LivePlayerPageContact.Present, LiveFragmentHomePageBinding> implements LivePlayerPageContact.IView, LivePlayerPageView.OnLiveHomeInterface {
    public static final String TAG = "LivePageHomeFragment";

    /**
     * Filled from the "roomId" argument by the generated injector and used for the enter-room,
     * base-info and chat requests; it is null if the argument was missing.
     */
    @Autowired
    public String roomId;// 直播间id
    /**
     * Passed to the content view only when the room is live.
     */
    @Autowired
    public String activityId;// 预热间id
    /**
     * Set only in initView, so onResume resumes the player only after the view has been set up.
     */
    private boolean isFirstPage = false;// 直播首次进入页面

    /**
     * Shared by initData and onRefreshAll; the answer comes back in onLiveInfo.
     */
    private void getLiveData() {
        getP().getLiveBaseInfo(roomId);
    }

    @Override
    public void initData() {
        // Enters the room before fetching its info; onRefreshAll later repeats only the info
        // request, not this call.
        getP().intoRoom(roomId);
        getLiveData();
    }

    @Override
    public void initView() {
        isFirstPage = true;
        // Lets the page view call onRefreshAll and onRefreshIm on this fragment.
        binding.viewHomePage.setOnLiveHomeInterface(this);
    }

    @Override
    public void onChatHistoryMsg(List<LiveChatTextModel> chatList) {
        // Chat is set up even when the history is null or empty, because this runs before the
        // early return below.
        if (binding.viewHomePage.getLivePageContentView() != null) {
            binding.viewHomePage.getLivePageContentView().initLiveChat();
        }
        if (chatList == null || chatList.size() <= 0) {
            return;
        }
        // Messages are added in list order; the content view is checked again on each pass.
        for (LiveChatTextModel model : chatList) {
            if (binding.viewHomePage.getLivePageContentView() != null) {
                binding.viewHomePage.getLivePageContentView().addTextMsg(model.getUnick(), model.getMsg());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is still used after super.onDestroyView(), so the page view is shut down
        // last.
        binding.viewHomePage.onDestroy();
    }


    @Override
    public void onLiveInfo(LiveInfoModel liveInfoModel) {
        // A null or empty model skips every status branch and only shows the error toast.
        if (WwdzCommonUtils.isNotEmpty(liveInfoModel)) {
            int liveStatus = liveInfoModel.getLiveStatus();
            // The raw status is compared with the LiveStatus codes: 1 plays the stream, 3 shows
            // the ended state, and 2 shows the preview state. Any other value, including 0 when
            // the field was absent, changes nothing.
            if (liveStatus == LiveStatus.LIVE_BEING.getLiveState()) {// 直播
                binding.viewHomePage.setRoomId(liveInfoModel.getRoomId());
                binding.viewHomePage.startPlay(liveInfoModel.getPlayUrl());
                binding.viewHomePage.getLivePageContentView().setActivityId(activityId);
                // The chat request after this happens only in the live branch, so onChatHistoryMsg
                // arrives after playback has started.
                binding.viewHomePage.getLivePageContentView().setLiveData(liveInfoModel);
                // 获取im缓存
                getP().getLatestChat(roomId);
            } else if (liveStatus == LiveStatus.LIVE_NO.getLiveState()) {// 直播结束
                binding.viewHomePage.setLoadingState(LiveLoadingView.LiveLoadingState.LIVE_END);
            } else if (liveStatus == LiveStatus.LIVE_PREVIEW.getLiveState()) {// 预热
                binding.viewHomePage.setLoadingState(LiveLoadingView.LiveLoadingState.LIVE_PREVIEW);
            }
        } else {
            ToastUtil.showToast("获取直播间信息错误");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.viewHomePage.pause();
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        // The base class handles the event first; only IM_LOGIN_SUCCESS_REFRESH reloads chat here.
        super.onReceiveEvent(eventMessage);
        // 聊天刷新事件
        if (eventMessage.getCode() == EventCodes.IM_LOGIN_SUCCESS_REFRESH) {
            onRefreshIm();
        }
    }

    @Override
    public void onRefreshAll() {
        getLiveData();
    }

    @Override
    public void onRefreshIm() {
        getP().getLatestChat(roomId);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstPage) {
            binding.viewHomePage.resume();
        }
    }
}
