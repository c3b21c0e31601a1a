/*
 * Vertical RecyclerView for the conversation list that works only with a ConversationListAdapter.
 * Once that adapter is set, the header and listener methods pass straight through to it. Before
 * setAdapter, or after one of any other type, those calls do nothing, so the adapter must be set
 * first.
 */
package com.torbenia.wwdz.message.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.message.uikit.modules.conversation.interfaces.IConversationAdapter;
import com.torbenia.wwdz.message.wedgit.IConversationClickListener;
import com.torbenia.wwdz.message.wedgit.IConversationMenuListener;
import com.torbenia.wwdz.message.wedgit.IMessageCenterHeader;

/**
 * 会话列表
 */
public class ConversationListLayout extends RecyclerView {

    private ConversationListAdapter mAdapter;

    public ConversationListLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Adapters of any other IConversationAdapter type are ignored, and the previous adapter stays
     * in place.
     */
    public void setAdapter(IConversationAdapter adapter) {
        if (adapter instanceof ConversationListAdapter) {
            mAdapter = (ConversationListAdapter) adapter;
            super.setAdapter(mAdapter);
        }
    }

    /**
     * Returns this same view.
     */
    public ConversationListLayout getListLayout() {
        return this;
    }

    /**
     * The header is used only if it is also a View; otherwise the call is ignored.
     */
    public void addHeaderView(IMessageCenterHeader header) {
        if (mAdapter != null && header instanceof View) {
            mAdapter.setHeaderView((View) header);
        }
    }

    public void removeHeaderView() {
        if (mAdapter != null) {
            mAdapter.setHeaderView(null);
        }
    }

    public void setConversationClickListener(IConversationClickListener listener) {
        if (mAdapter != null) {
            mAdapter.setConversationClickListener(listener);
        }
    }

    public void setConversationMenuListener(IConversationMenuListener listener) {
        if (mAdapter != null) {
            mAdapter.setConversationMenuListener(listener);
        }
    }
}
