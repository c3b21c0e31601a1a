/*
 * Defines an MVP contract for a message screen: a view interface that receives the conversation
 * list, the system message list and floating-window data, and a presenter that fetches each source
 * asynchronously and forwards the outcome to the attached view. Every callback checks getV() for
 * null first, because the view can be absent by the time a response arrives. The presenter also
 * keeps an optional header view. The loadConversation success path switches that header to
 * content, and showError, showLoad and showContent forward to it. They do nothing until
 * setHeadView has supplied a non-null header.
 */
package com.torbenia.wwdz.message.fragment.contact;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.helper.FloatHelper;
import com.torbenia.wwdz.common.model.FloatModel;
import com.torbenia.wwdz.common.model.FloatType;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.common.service.ICallBack;
import com.torbenia.wwdz.common.utils.ExceptionUploadUtil;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.message.model.SystemMessageModel;
import com.torbenia.wwdz.message.service.IMessageService;
import com.torbenia.wwdz.message.uikit.modules.conversation.ConversationManagerKit;
import com.torbenia.wwdz.message.uikit.modules.conversation.ConversationProvider;
import com.torbenia.wwdz.message.wedgit.IMessageCenterHeader;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import java.util.List;

public class MessageContact {

    private static final String TAG = "MessageContact";

    /**
     * Callbacks carry a success flag plus a payload whose type depends on the outcome, so
     * implementations must check the flag before casting.
     */
    public interface IView extends IBaseView {

        /**
         * Called with the boxed integer error code on failure, and with the ConversationProvider
         * on success.
         */
        void getImListData(boolean isSuccess, Object obj);

        /**
         * Called with the whole failed response on failure, and with only the list taken from
         * getData() on success.
         */
        void getSystemMessageData(boolean isSuccess, Object object);

        /**
         * Called with null on error. It is never called when the helper succeeds with a null
         * result.
         */
        void onFloatData(boolean isOk,List<FloatModel> floatModelList);
    }

    public static class Present extends BasePresent<IView> {

        /**
         * Stays null until setHeadView is called, and the show methods below skip any call while
         * it is null.
         */
        private IMessageCenterHeader mHeadView;

        /**
         * Calls the conversationList endpoint. Both branches reset the page state to content
         * before notifying the view, so the loading state clears on failure as well as on success.
         */
        public void getSystemMessageData() {
            WwdzServiceManager.getInstance()
                    .create(IMessageService.class)
                    .conversationList()
                    .subscribe(new WwdzObserver<WwdzNetResponse<List<SystemMessageModel>>>(AppUtil.get().getApplication()) {

                        @Override
                        public void onFailure(WwdzNetErrorType type, WwdzNetResponse<List<SystemMessageModel>> response) {
                            if (getV() != null) {
                                getV().showPageState(PageState.content());
                                getV().getSystemMessageData(false, response);
                            }
                        }

                        @Override
                        public void onSuccess(WwdzNetResponse<List<SystemMessageModel>> response) {
                            if (getV() != null) {
                                getV().showPageState(PageState.content());
                                getV().getSystemMessageData(true, response.getData());
                            }
                        }
                    });
        }

        public void getFloatWindowData() {
            FloatHelper.getFloatWindowData(FloatType.EXCHANGE, new FloatHelper.IFloatCallback() {
                @Override
                public void onError(String msg) {
                    if (getV() != null) {
                        getV().onFloatData(false,null);
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    // A null result notifies the view of nothing at all, neither success nor
                    // failure, so a view waiting on this call keeps its previous state.
                    if(result != null && getV() != null) {
                        // The cast relies on FloatHelper delivering a List<FloatModel> for the
                        // EXCHANGE type. Generics are erased, so a mismatched element type would
                        // only fail later, when the view reads an element.
                        List<FloatModel> floatData = (List<FloatModel>)result;
                        getV().onFloatData(true,floatData);
                    }
                }
            });
        }

        public void loadConversation() {
            ConversationManagerKit.getInstance()
                    .loadConversation(new ICallBack() {
                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            // The view is notified first, and the IM error is then reported
                            // through ExceptionUploadUtil whether or not a view is attached.
                            if (getV() != null) {
                                getV().getImListData(false, errCode);
                            }
                            //埋点
                            ExceptionUploadUtil.addIMException(module, errCode, errMsg);
                        }

                        @Override
                        public void onSuccess(Object data) {
                            // Assumes the IM kit passes a ConversationProvider on success. Any
                            // other object throws ClassCastException here.
                            ConversationProvider provider = (ConversationProvider) data;
                            LogUtils.d("MessageContact；会话列表请求onSuccess：" + provider.getDataSource());
                            // The header switches to content before the view check, so it updates
                            // even when no view is attached.
                            showContent();
                            if (getV() != null) {
                                getV().getImListData(true, provider);
                            }
                        }
                    });
        }

        public void setHeadView(IMessageCenterHeader mHeadView) {
            this.mHeadView = mHeadView;
        }

        /**
         * Passes the error code straight to the header, which decides how to display it.
         */
        public void showError(int code) {
            if (mHeadView != null) {
                mHeadView.showError(code);
            }
        }

        public void showLoad() {
            if (mHeadView != null) {
                mHeadView.showLoading();
            }
        }

        public void showContent() {
            if (mHeadView != null) {
                mHeadView.showContent();
            }
        }
    }
}
