/*
 * Shows the message center: a header of system messages, a list of IM conversations, a floating
 * window and a notification banner. onLazyLoad asks the presenter for system messages and
 * float-window data. Then, depending on the IM login state, it either loads conversations or takes
 * the error path that clears them. Results arrive through getImListData, getSystemMessageData and
 * onFloatData, and the first IM result builds the adapter and header. The isLoadMessageData flag
 * gates reloads from resume, visibility and login events; pull-to-refresh reloads regardless.
 * Clicks open chats through MessageService, while deletes and pinning go to
 * ConversationManagerKit.
 */
package com.torbenia.wwdz.message.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torbenia.wwdz.common.base.BaseLazyFragment;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.model.FloatModel;
import com.torbenia.wwdz.common.service.MessageService;
import com.torbenia.wwdz.common.utils.EventBusUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.message.databinding.MessageFragmentIndexBinding;
import com.torbenia.wwdz.message.fragment.contact.MessageContact;
import com.torbenia.wwdz.message.uikit.modules.conversation.ConversationListAdapter;
import com.torbenia.wwdz.message.uikit.modules.conversation.ConversationListLayout;
import com.torbenia.wwdz.message.uikit.modules.conversation.ConversationManagerKit;
import com.torbenia.wwdz.message.uikit.modules.conversation.base.ConversationInfo;
import com.torbenia.wwdz.message.uikit.modules.conversation.interfaces.IConversationAdapter;
import com.torbenia.wwdz.message.uikit.modules.conversation.interfaces.IConversationLayout;
import com.torbenia.wwdz.message.uikit.modules.conversation.interfaces.IConversationProvider;
import com.torbenia.wwdz.message.utils.IMConstants;
import com.torbenia.wwdz.message.utils.IMMsgFilter;
import com.torbenia.wwdz.message.wedgit.IConversationClickListener;
import com.torbenia.wwdz.message.wedgit.IConversationMenuListener;
import com.torbenia.wwdz.message.wedgit.IMessageCenterHeader;
import com.torbenia.wwdz.message.wedgit.MessageHeadView;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Objects;

/**
 * 消息列表
 */
@Route(path = "/message/fragment/index")
public class MessageFragment extends BaseLazyFragment<MessageContact.Present, MessageFragmentIndexBinding> implements MessageContact.IView,
        OnRefreshListener, IConversationLayout,
        IConversationClickListener, IConversationMenuListener {

    private static final String TAG = "MessageFragment";
    /**
     * Built in addHeadView on the first IM list result and null until then, so system messages
     * that arrive earlier are not shown in a header.
     */
    private IMessageCenterHeader mHeadView;
    /**
     * Set to true by the first system-message result, success or not, and never reset; it
     * suppresses the loading state and permits reloads from resume, visibility and login events.
     */
    private boolean isLoadMessageData = false;
    /**
     * Stays null until the first getImListData call; its null value is what triggers building the
     * adapter and header exactly once.
     */
    private IConversationAdapter adapter = null;
    @Autowired
    public MessageService messageService;


    private void addHeadView() {
        // If the fragment is not enabled, no header is built and mHeadView stays null, so later
        // header updates are skipped.
        if (!isFragmentEnable()) {
            return;
        }
        FragmentActivity activity = getActivity();
        // getActivity returns null when the fragment is detached, and this check turns that into
        // an immediate exception.
        Objects.requireNonNull(activity);
        mHeadView = new MessageHeadView(activity);
        if (getP() != null) {
            getP().setHeadView(mHeadView);
            // The adapter is attached to the list only when a presenter exists; the header and
            // listeners below are wired either way.
            binding.viewConversationList.setAdapter(adapter);
        }
        // A retry tapped on the header passes its error code to retryLoad.
        mHeadView.setRetryListener(this::retryLoad);

        // The existing header is removed before the new one is added.
        binding.viewConversationList.removeHeaderView();
        binding.viewConversationList.addHeaderView(mHeadView);
        binding.viewConversationList.setConversationClickListener(this);
        binding.viewConversationList.setConversationMenuListener(this);
    }

    private void clearIm() {
        ConversationManagerKit.getInstance().deleteAllConversations();
    }

    private void getImData() {
        // Login state V2TIM_STATUS_LOGOUT takes the error path, which shows the error and deletes
        // all local conversations instead of loading them.
        if (messageService.getImLoginState() == V2TIMManager.V2TIM_STATUS_LOGOUT) {
            imLoginError();
        } else if (getP() != null) {
            getP().loadConversation();
        }
    }


    private void imLoginError() {
        // The error is shown only when a presenter exists, but the local conversations are cleared
        // in every case.
        if (getP() != null) {
            getP().showError(IMConstants.CODE_IM_CONNECTION_FAIL);
        }
        clearIm();
    }

    /**
     * errorCode is the code passed back by the header's retry. Network-error codes reload the
     * conversation list; any other code starts a new automatic IM login.
     */
    private void retryLoad(int errorCode) {
        // The loading state is shown before either retry branch.
        getP().showLoad();
        if (IMMsgFilter.isImNetworkError(errorCode)) {
            getImData();
        } else {
            // No callback is passed, so this method does not wait for the login result.
            messageService.autoImLogin(null);
        }

    }


    /**
     * 加载系统消息与悬浮窗数据
     */
    private void loadData() {
        // Both requests are skipped together when there is no presenter.
        if (getP() != null) {
            getP().getSystemMessageData();
            getP().getFloatWindowData();
        }
    }

    private void unInit() {
        // Clears the conversation kit's state; runs on destroy and on the logout event.
        ConversationManagerKit.getInstance().clear();
    }

    /**
     * 长按会话列表删除点击事件回调
     * @param position 触发长按的位置
     * @param conversation 长按会话相关信息
     */
    @Override
    public void deleteConversation(int position, ConversationInfo conversation) {
        ConversationManagerKit.getInstance().deleteConversation(position, conversation);
    }

    /**
     * 获取会话列表的base类
     * @return
     */
    @Override
    public ConversationListLayout getConversationList() {
        // Returns the inner list layout of the conversation view, not the outer view itself.
        return binding.viewConversationList.getListLayout();
    }

    /**
     * im会话列表对接
     * @param isLogin
     * @param data
     */
    @Override
    public void getImListData(boolean isLogin, Object data) {
        // The content state is shown before the result is inspected, so the loading state ends
        // even on failure.
        showPageState(PageState.content());
        if (adapter == null) {
            adapter = new ConversationListAdapter();
            addHeadView();
        }

        // Example: isLogin true with a provider sets the list data; isLogin false with non-null
        // data shows the connection-fail error; null data changes nothing beyond the page state.
        if (isLogin && data != null) {
            // When logged in, data must be an IConversationProvider, or the cast throws
            // ClassCastException.
            adapter.setDataProvider((IConversationProvider) data);
        } else if (data != null) {
            getP().showError(IMConstants.CODE_IM_CONNECTION_FAIL);
        }
    }

    /**
     * 消息列表
     * @param success
     * @param data
     */
    @Override
    public void getSystemMessageData(boolean success, Object data) {
        // The flag is set before the success check, so a failed response still enables later
        // reloads.
        isLoadMessageData = true;
        if (!success || data == null) {
            return;
        }
        List list = (List) data;
        if (mHeadView != null) {
            // The header receives the raw list only if it has been built.
            mHeadView.updateHeadMessageList(list);
        }

    }


    @Override
    public void initView() {
        // Pull-to-refresh is routed to onRefresh.
        binding.wrlMessage.setOnRefreshListener(this);
    }

    /**
     * 删除会话点击事件回调
     * @param position
     * @param conversation
     */
    @Override
    public void onDeleteClick(int position, ConversationInfo conversation) {
        if (conversation != null) {
            // The position and conversation are passed unchanged to ConversationManagerKit.
            deleteConversation(position, conversation);
            // MESSAGE_IM_REFRESH is sent only when a non-null conversation was passed for deletion.
            EventBusUtil.sendEvent(new EventMessage<>(EventCodes.MESSAGE_IM_REFRESH));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The kit is cleared after the base class has finished destroying.
        unInit();
    }

    /**
     * 悬浮窗回调
     * @param success  是否请求成功
     * @param result   悬浮窗数据
     */
    @Override
    public void onFloatData(boolean success, List<FloatModel> result) {
        // A failure or an empty list returns early, and the floating view keeps whatever it showed
        // before.
        if (!success || !WwdzCommonUtils.isNotEmpty(result)) {
            return;
        }
        binding.viewFloat.setFloatData(result, true, "");
        // The float view is attached to the conversation list only after its data has been set.
        binding.viewFloat.attachRecyclerView(binding.viewConversationList);
    }


    @Override
    public String getPageTitle() {
        return "b2b消息";
    }

    /**
     * Intentionally empty; loading starts in onLazyLoad.
     */
    @Override
    public void initData() {
    }

    @Override
    public void onItemClick(ConversationInfo conversation) {
        // 进入聊天界面
        LogUtils.d("会话列表：" + conversation);
        // conversation is used without a null check.
        messageService.toChatAct(conversation.getId());
    }

    @Override
    public void onLazyLoad() {
        // The loading state appears only until the first system-message result; after that,
        // reloads keep the current content on screen.
        if (!isLoadMessageData) {
            showPageState(PageState.loading());
        }
        // System messages and float data are requested first, then the IM conversations.
        loadData();
        getImData();
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        // LOGOUT_SUCCESS_CODE clears the conversation kit. IM_FORCE_OFFLINE_CODE takes the
        // login-error path. IM_LOGIN_SUCCESS_REFRESH reloads only after the first load, and only
        // while visible.
        switch (eventMessage.getCode()) {
            case EventCodes.LOGOUT_SUCCESS_CODE:
                unInit();
                break;
            case EventCodes.IM_FORCE_OFFLINE_CODE:
                imLoginError();
                break;
            case EventCodes.IM_LOGIN_SUCCESS_REFRESH:
                // Same gate as onResume and setUserVisibleHint.
                if (isLoadMessageData && getUserVisibleHint()) {
                    onLazyLoad();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh indicator is finished at once, before any data comes back.
        refreshLayout.finishRefresh();
        onLazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume reloads only after the first load and while the visible hint is true; the first
        // load itself is left to lazy loading.
        if (isLoadMessageData && getUserVisibleHint()) {
            onLazyLoad();
        }
        // The banner text is reset on every resume.
        binding.viewNotify.setNotifyData("打开消息提醒，重要消息不错过！");
    }

    /**
     * 置顶点击事件回调
     * @param position    触发置顶的位置
     * @param conversation 置顶会话相关信息
     */
    @Override
    public void onTopClick(int position, ConversationInfo conversation) {
        // 设置置顶
        if (conversation != null) {
            // A null conversation is ignored, and nothing is pinned.
            setConversationTop(position,conversation);
        }

    }



    /**
     * 设置置顶
     * @param position    触发置顶的位置
     * @param conversation 置顶会话相关信息
     */
    @Override
    public void setConversationTop(int position, ConversationInfo conversation) {
        // Pinning is delegated to ConversationManagerKit with the given position.
        ConversationManagerKit.getInstance().setConversationTop(position, conversation);

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //判断用户可见时调用懒加载
        JumpUrlSpliceUtil.MESSAGE_VISIBLE_TO_USER = isVisibleToUser;
        // Becoming visible reloads only after the first load has set the flag.
        if (isLoadMessageData && isVisibleToUser) {
            onLazyLoad();
        }
    }


}
