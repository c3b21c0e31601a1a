/*
 * Drives the live-room screen. It enters the room and fetches the room info; once that answer
 * arrives, it starts playback and loads the chat history into the content view. Calls chain
 * through presenter callbacks, so the initial chat request follows the info reply, whether that
 * reply succeeded or not. Refresh requests from the home view and event code 7004 re-enter the
 * same chain, and the player pauses and resumes with the fragment's lifecycle.
 */
package com.torbenia.wwdz.live.fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.base.BaseFragment;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.live.contact.LiveHomePageContact;
import com.torbenia.wwdz.live.databinding.LiveFragmentHomePageBinding;
import com.torbenia.wwdz.live.model.LiveInfoModel;
import com.torbenia.wwdz.live.model.chat.LiveChatTextModel;
import com.torbenia.wwdz.live.view.LiveHomePageView;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import java.util.List;

/**
 * @desc 直播详情页fragment
 */
@Route(path = "/live/fragment/homePage")
public class LivePageHomeFragment extends BaseFragment<LiveHomePageContact.Present, LiveFragmentHomePageBinding> implements LiveHomePageContact.IView, LiveHomePageView.OnLiveHomeInterface {
    public static final String TAG = "LivePageHomeFragment";

    /**
     * roomId and activityId are filled from the fragment arguments by the generated injector.
     */
    @Autowired
    public String roomId;//直播房间id
    @Autowired
    public String activityId;//活动id
    /**
     * Set in initView, so onResume resumes the player only after the view has been set up.
     */
    private boolean isFirstPage = false;

    @Override
    public void initView() {
        isFirstPage = true;
        binding.viewHomePage.setOnLiveHomeInterface(this);
    }

    @Override
    public void initData() {
        getP().intoRoom(roomId);//进入房间
        getLiveData();
    }

    private void getLiveData() {
        getP().getLiveBaseInfo(roomId);//刷新直播数据
    }


    @Override
    public void onChatHistoryMsg(List<LiveChatTextModel> chatMsgList) {
        //设置公告
        if (null != binding.viewHomePage.getLivePageContentView()) {
            // The chat view and the bulletin are set up even when the history list is null or
            // empty.
            binding.viewHomePage.getLivePageContentView().initLiveChat();
            if (null != binding.viewHomePage.getLivePageContentView().getLiveChatView()) {
                binding.viewHomePage.getLivePageContentView().getLiveChatView().setBulletinMsg();
            }
        }
        //获取历史聊天列表
        if (null == chatMsgList || chatMsgList.size() <= 0) {
            return;
        }
        // Messages are appended in list order, each as a nickname and its text.
        for (LiveChatTextModel liveImChatTextMsg : chatMsgList) {
            if (null != binding.viewHomePage.getLivePageContentView()) {
                binding.viewHomePage.getLivePageContentView().addTextMsg(liveImChatTextMsg.getUnick(), liveImChatTextMsg.getMsg());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.viewHomePage.onDestroy();
    }

    @Override
    public void onLiveInfo(LiveInfoModel liveInfo) {
        if (WwdzCommonUtils.isNotEmpty(liveInfo)) {
            binding.viewHomePage.setRoomId(liveInfo.getRoomId());
            binding.viewHomePage.startPlay(liveInfo.getPlayUrl());
            binding.viewHomePage.getLivePageContentView().setActivityId(activityId);
            binding.viewHomePage.getLivePageContentView().setLiveData(liveInfo);
        } else {
            // With a null or empty model, playback is not started and only a toast is shown; the
            // chat request below still runs.
            ToastUtil.showToast("获取直播见信息错误");
        }

        getP().getLatestChat(roomId);//获取聊天记录
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.viewHomePage.pause();
    }

    @Override
    public void onReceiveEvent(EventMessage eventMsg) {
        super.onReceiveEvent(eventMsg);
        int code = eventMsg.getCode();

        // 7004: refresh the chat messages
        if (code == 7004) {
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
