/*
 * Adapts conversation data from an IConversationProvider into RecyclerView rows, with an optional
 * header row placed before all conversations. Setting a provider attaches this adapter to it, so
 * provider changes come back through notifyDataSourceChanged as a full refresh. Adapter positions
 * are offset by one when a header is set. Each conversation row shows title, last message, time,
 * unread count and icon, and passes its data index to the swipe menu.
 */
package com.torbenia.wwdz.message.uikit.modules.conversation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.message.databinding.MessageConversationAdapterBinding;
import com.torbenia.wwdz.message.uikit.modules.conversation.base.ConversationInfo;
import com.torbenia.wwdz.message.uikit.modules.conversation.interfaces.IConversationAdapter;
import com.torbenia.wwdz.message.uikit.modules.conversation.interfaces.IConversationProvider;
import com.torbenia.wwdz.message.wedgit.IConversationClickListener;
import com.torbenia.wwdz.message.wedgit.IConversationMenuListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 会话列表：可带一个头部（系统消息），其后每行一个会话
 */
public class ConversationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IConversationAdapter {

    /**
     * Only position 0 can be TYPE_HEADER, and only while a header view is set.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;

    private IConversationProvider mProvider;
    private View mHeaderView;
    private IConversationClickListener mClickListener;
    private IConversationMenuListener mMenuListener;

    /**
     * Registers this adapter with the provider before refreshing, so later provider changes reach
     * notifyDataSourceChanged.
     */
    @Override
    public void setDataProvider(IConversationProvider provider) {
        mProvider = provider;
        provider.attachAdapter(this);
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSourceChanged() {
        notifyDataSetChanged();
    }

    /**
     * Passing null removes the header and shifts every conversation up by one position.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyDataSetChanged();
    }

    public void setConversationClickListener(IConversationClickListener listener) {
        mClickListener = listener;
    }

    public void setConversationMenuListener(IConversationMenuListener listener) {
        mMenuListener = listener;
    }

    private int headerCount() {
        return mHeaderView == null ? 0 : 1;
    }

    /**
     * Converts an adapter position to a data index: with a header, position 1 maps to index 0;
     * without one, positions map directly.
     */
    public ConversationInfo getItem(int position) {
        return mProvider.getDataSource().get(position - headerCount());
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // With no provider set, only the header row (if any) is shown.
        return headerCount() + (mProvider == null ? 0 : mProvider.getDataSource().size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // A View may have only one parent, so the header is detached from wherever it was
            // before RecyclerView adds it.
            if (mHeaderView.getParent() != null) {
                ((ViewGroup) mHeaderView.getParent()).removeView(mHeaderView);
            }
            // RecyclerView rows need RecyclerView.LayoutParams; the header spans the full width
            // and wraps its height.
            mHeaderView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(mHeaderView) {
            };
        }
        return new ItemHolder(MessageConversationAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header holder needs no binding; only conversation rows are filled.
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).bind(getItem(position), position - headerCount());
        }
    }

    private class ItemHolder extends RecyclerView.ViewHolder {
        private final MessageConversationAdapterBinding binding;

        ItemHolder(MessageConversationAdapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(ConversationInfo info, int position) {
            binding.conversationTitle.setText(info.getTitle());
            binding.conversationLastMsg.setText(info.getLastMessage());
            // lastMessageTime is in seconds and is converted to milliseconds for Date.
            binding.conversationTime.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(info.getLastMessageTime() * 1000)));
            binding.conversationUnread.setNum(info.getUnRead());
            binding.conversationIcon.setConversation(info);
            // The menu receives the data index, not the adapter position, so it matches the
            // provider's list even when a header is shown.
            binding.sessionMenuView.updateOptions(position, info, mMenuListener);
            binding.itemLeft.setOnClickListener(v -> {
                if (mClickListener != null) {
                    mClickListener.onItemClick(info);
                }
            });
        }
    }
}
