/*
 * Holds the conversation list and tells the attached adapter about each change. Replacing,
 * deleting and clearing all go through notifyChanged. A change made before any adapter is attached
 * is not lost: it is picked up when setDataProvider does its own refresh.
 */
package com.torbenia.wwdz.message.uikit.modules.conversation;

import com.torbenia.wwdz.message.uikit.modules.conversation.base.ConversationInfo;
import com.torbenia.wwdz.message.uikit.modules.conversation.interfaces.IConversationAdapter;
import com.torbenia.wwdz.message.uikit.modules.conversation.interfaces.IConversationProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表数据：变化时通知所附的适配器
 */
public class ConversationProvider implements IConversationProvider {

    /**
     * Returned live by getDataSource; edits made directly to it send no notification.
     */
    private final List<ConversationInfo> mDataSource = new ArrayList<>();
    private IConversationAdapter mAdapter;

    @Override
    public List<ConversationInfo> getDataSource() {
        return mDataSource;
    }

    public void setDataSource(List<ConversationInfo> dataSource) {
        mDataSource.clear();
        mDataSource.addAll(dataSource);
        notifyChanged();
    }

    public void deleteConversation(ConversationInfo info) {
        // ConversationInfo does not override equals, so only the same object is removed, and a
        // refresh happens only when something was removed.
        if (mDataSource.remove(info)) {
            notifyChanged();
        }
    }

    public void clear() {
        mDataSource.clear();
        notifyChanged();
    }

    @Override
    public void attachAdapter(IConversationAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * With no adapter attached, changes are kept silently.
     */
    private void notifyChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSourceChanged();
        }
    }
}
