/*
 * Shows a chat conversation as a vertical RecyclerView list backed by an in-memory list of
 * MessageInfo. Callers fill the list with setDataSource or append with addMessage; each change
 * notifies the private adapter and scrolls to the newest item. Every row is bound by
 * MessageHolder, which picks an image view, a custom view drawn by the
 * IOnCustomMessageDrawListener, or a text view. The holder also sends clicks on the avatar, the
 * failed-status icon and the bubble back to the OnItemClickListener. Long-press menus come from
 * showItemPopMenu, which copies text or removes a message from the local list.
 */
package com.torbenia.wwdz.message.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.message.custom.CustomMessageDraw;
import com.torbenia.wwdz.message.databinding.MessageAdapterContentImageBinding;
import com.torbenia.wwdz.message.databinding.MessageAdapterContentTextBinding;
import com.torbenia.wwdz.message.databinding.MessageAdapterItemContentBinding;
import com.torbenia.wwdz.message.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.torbenia.wwdz.message.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.torbenia.wwdz.message.uikit.modules.message.MessageInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 聊天消息列表：文本、图片与自定义消息（由 IOnCustomMessageDrawListener 绘制）
 */
public class MessageLayout extends RecyclerView {

    /**
     * The list the adapter reads from. It is returned live by getDataSource, so edits made through
     * that reference bypass adapter notifications.
     */
    private final List<MessageInfo> mDataSource = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private IOnCustomMessageDrawListener mOnCustomMessageDrawListener;

    public MessageLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MessageListAdapter());
        // The layout starts with a CustomMessageDraw as its drawer; setOnCustomMessageDrawListener
        // replaces it, and null turns custom drawing off.
        mOnCustomMessageDrawListener = new CustomMessageDraw(context);
    }

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);

        void onResend(View view, int position, MessageInfo messageInfo);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        mOnCustomMessageDrawListener = listener;
    }

    public List<MessageInfo> getDataSource() {
        return mDataSource;
    }

    public void setDataSource(List<MessageInfo> messages) {
        mDataSource.clear();
        mDataSource.addAll(messages);
        // Full refresh first, then jump to the last row so the newest message is visible.
        getAdapter().notifyDataSetChanged();
        scrollToEnd();
    }

    /**
     * Appends one message unless it is null or already present. An empty-list argument to
     * setDataSource and a null here are both handled without error.
     */
    public void addMessage(MessageInfo message) {
        if (message == null) {
            return;
        }
        for (MessageInfo m : mDataSource) {
            // && binds tighter than ||, so an item is a duplicate if it is the same object, or if
            // its id is non-empty and equal. Locally built messages keep the default empty id, so
            // two distinct unsent messages with id "" are both kept.
            if (m == message || !m.getId().isEmpty() && m.getId().equals(message.getId())) {
                return;
            }
        }
        mDataSource.add(message);
        getAdapter().notifyItemInserted(mDataSource.size() - 1);
        scrollToEnd();
    }

    /**
     * MessageInfo does not override equals, so indexOf finds the item by reference; an
     * equal-looking copy is not found and nothing is refreshed.
     */
    public void updateMessage(MessageInfo message) {
        int index = mDataSource.indexOf(message);
        if (index >= 0) {
            getAdapter().notifyItemChanged(index);
        }
    }

    public void scrollToEnd() {
        if (!mDataSource.isEmpty()) {
            scrollToPosition(mDataSource.size() - 1);
        }
    }

    /**
     * 长按菜单：复制（文本）、删除（本地）
     */
    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
        PopupMenu menu = new PopupMenu(getContext(), view);
        // Copy is offered only for text messages; every type gets Delete.
        if (messageInfo.getMsgType() == MessageInfo.MSG_TYPE_TEXT) {
            menu.getMenu().add(0, 1, 0, "复制");
        }
        menu.getMenu().add(0, 2, 1, "删除");
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the string form of extra, which holds the text for text messages.
                clipboard.setPrimaryClip(ClipData.newPlainText("message", String.valueOf(messageInfo.getExtra())));
            } else {
                // The position is looked up again at click time, because the list may have changed
                // while the menu was open.
                int i = mDataSource.indexOf(messageInfo);
                if (i >= 0) {
                    mDataSource.remove(i);
                    getAdapter().notifyItemRemoved(i);
                }
            }
            return true;
        });
        menu.show();
    }

    private class MessageListAdapter extends RecyclerView.Adapter<MessageHolder> {

        @NonNull
        @Override
        public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // One view type for all messages; the content area is filled per message in bind.
            return new MessageHolder(MessageAdapterItemContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
            holder.bind(mDataSource.get(position));
        }

        @Override
        public int getItemCount() {
            return mDataSource.size();
        }
    }

    /**
     * Row holder that also acts as the container a custom drawer adds its view to, through
     * addMessageContentView.
     */
    private class MessageHolder extends RecyclerView.ViewHolder implements ICustomMessageViewGroup {

        private final MessageAdapterItemContentBinding binding;

        MessageHolder(MessageAdapterItemContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(MessageInfo info) {
            // msgTime is in seconds, so it is multiplied by 1000 to get the milliseconds Date
            // expects.
            binding.chatTimeTv.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(info.getMsgTime() * 1000)));
            binding.leftUserIconView.setVisibility(info.isSelf() ? GONE : VISIBLE);
            binding.rightUserIconView.setVisibility(info.isSelf() ? VISIBLE : GONE);
            // Only the left avatar gets a URL; the right avatar for own messages is left as laid
            // out.
            if (!info.isSelf()) {
                binding.leftUserIconView.setIconUrl(info.getFaceUrl());
            }
            binding.userNameTv.setText(info.getFromNickName());
            binding.messageSendingPb.setVisibility(info.getStatus() == MessageInfo.MSG_STATUS_SENDING ? VISIBLE : GONE);
            binding.messageStatusIv.setVisibility(info.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL ? VISIBLE : GONE);
            // Listeners are set again on every bind so each lambda captures this row's current
            // message; the position is read when clicked, not when bound.
            binding.messageStatusIv.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onResend(v, getAdapterPosition(), info);
                }
            });
            binding.leftUserIconView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onUserIconClick(v, getAdapterPosition(), info);
                }
            });
            binding.msgContentFl.setOnLongClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // 与列表头部计数一致：位置从 1 开始
                    mOnItemClickListener.onMessageLongClick(v, getAdapterPosition() + 1, info);
                }
                return true;
            });
            // Holders are recycled, so the previous message's content view must be removed before
            // new content is added.
            binding.msgContentFl.removeAllViews();
            if (info.getMsgType() == MessageInfo.MSG_TYPE_IMAGE) {
                // Inflated with attachToParent true, so the image layout is added straight into
                // the content frame.
                MessageAdapterContentImageBinding image = MessageAdapterContentImageBinding.inflate(LayoutInflater.from(getContext()), binding.msgContentFl, true);
                image.ivMessageImageHor.setTag(info.getDataPath());
                ImageLoader.show(ImageLoader.Builder.withString(getContext(), info.getDataPath()).build(), image.ivMessageImageHor);
            } else if (info.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM && mOnCustomMessageDrawListener != null) {
                // The drawer is expected to call addMessageContentView on this holder; if it adds
                // nothing, the text fallback below still runs.
                mOnCustomMessageDrawListener.onDraw(this, info);
            }
            // Fallback for anything that left the frame empty: text, video and file messages, and
            // custom ones with no drawer. For example, a video built by MessageInfoUtil shows its
            // extra "[视频]" as text.
            if (binding.msgContentFl.getChildCount() == 0) {
                MessageAdapterContentTextBinding text = MessageAdapterContentTextBinding.inflate(LayoutInflater.from(getContext()), binding.msgContentFl, true);
                text.msgBodyTv.setText(String.valueOf(info.getExtra()));
            }
        }

        @Override
        public void addMessageContentView(View view) {
            // Clears first so a custom view replaces, rather than joins, whatever the frame holds.
            binding.msgContentFl.removeAllViews();
            binding.msgContentFl.addView(view);
        }
    }
}
