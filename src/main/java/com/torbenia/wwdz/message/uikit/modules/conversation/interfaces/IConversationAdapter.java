/*
 * Adapter side of the conversation list contract; it gets a provider and refreshes when told.
 */
package com.torbenia.wwdz.message.uikit.modules.conversation.interfaces;

/**
 * 会话列表的适配器
 */
public interface IConversationAdapter {

    void setDataProvider(IConversationProvider provider);

    void notifyDataSourceChanged();
}
