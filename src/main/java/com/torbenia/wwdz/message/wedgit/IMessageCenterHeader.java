/*
 * Contract for the message-center header: it takes a retry listener and system messages, and it
 * switches between loading, content and error states.
 */
package com.torbenia.wwdz.message.wedgit;

import com.torbenia.wwdz.message.model.SystemMessageModel;

import java.util.List;

public interface IMessageCenterHeader {

    void setRetryListener(IMessageCenterRetryListener retryListener);
    void updateHeadMessageList(List<SystemMessageModel> systemMessageModelList);
    void setOpenMessageNoticeView();
    void showLoading();
    void showContent();
    void showError(int errorCode);


}
