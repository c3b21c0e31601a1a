/*
 * Conversation list screen: exposes its list view and handles pinning and deleting a conversation.
 */
package com.torbenia.wwdz.message.uikit.modules.conversation.interfaces;

import com.torbenia.wwdz.message.uikit.modules.conversation.ConversationListLayout;
import com.torbenia.wwdz.message.uikit.modules.conversation.base.ConversationInfo;

/**
 * 会话列表界面
 */
public interface IConversationLayout {

    ConversationListLayout getConversationList();

    void setConversationTop(int position, ConversationInfo conversation);

    void deleteConversation(int position, ConversationInfo conversation);
}
