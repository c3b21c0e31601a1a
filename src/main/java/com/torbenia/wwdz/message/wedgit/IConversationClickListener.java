/*
 * Callback that receives the ConversationInfo of a clicked conversation item.
 */
package com.torbenia.wwdz.message.wedgit;

import com.torbenia.wwdz.message.uikit.modules.conversation.base.ConversationInfo;

public interface IConversationClickListener {

    void onItemClick(ConversationInfo conversationInfo);
}
