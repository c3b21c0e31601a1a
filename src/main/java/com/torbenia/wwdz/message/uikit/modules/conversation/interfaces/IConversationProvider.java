/*
 * Data side of the conversation list; it exposes the list and keeps one adapter to notify.
 */
package com.torbenia.wwdz.message.uikit.modules.conversation.interfaces;

import com.torbenia.wwdz.message.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

/**
 * 会话列表的数据
 */
public interface IConversationProvider {

    List<ConversationInfo> getDataSource();

    void attachAdapter(IConversationAdapter adapter);
}
