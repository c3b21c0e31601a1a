/*
 * Callback for the conversation menu. ConversationMenuView passes the position it was given and
 * the conversation on each delete or pin tap.
 */
package com.torbenia.wwdz.message.wedgit;

import com.torbenia.wwdz.message.uikit.modules.conversation.base.ConversationInfo;

public interface IConversationMenuListener {
    /**
     * 删除
     * @param conversationInfo
     */
    void onDeleteClick(int postion, ConversationInfo conversationInfo);

    /**
     * 置顶
     * @param conversationInfo
     */
    void onTopClick(int postion, ConversationInfo conversationInfo);
}
