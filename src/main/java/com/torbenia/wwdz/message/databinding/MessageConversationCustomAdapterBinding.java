/*
 * Binds a simpler conversation row with a LinearLayout root, inflated from
 * message_conversation_custom_adapter. Five views are found by id, and the root itself serves as
 * itemLeft. The object keeps every reference in final fields. Its icon is a plain ImageView and
 * its unread counter an UnreadCountTextView. Code that fills these rows must therefore use this
 * binding's field types, not those of the swipeable conversation row.
 */
package com.torbenia.wwdz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.message.R;
import com.torbenia.wwdz.message.uikit.component.UnreadCountTextView;

public final class MessageConversationCustomAdapterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView conversationIcon;

    @NonNull
    public final TextView conversationLastMsg;

    @NonNull
    public final TextView conversationTime;

    @NonNull
    public final TextView conversationTitle;

    @NonNull
    public final UnreadCountTextView conversationUnread;

    /**
     * Same object as rootView: bind assigns the root here instead of searching for an item_left
     * id.
     */
    @NonNull
    public final LinearLayout itemLeft;

    private MessageConversationCustomAdapterBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView conversationIcon, @NonNull TextView conversationLastMsg,
            @NonNull TextView conversationTime, @NonNull TextView conversationTitle,
            @NonNull UnreadCountTextView conversationUnread, @NonNull LinearLayout itemLeft) {
        this.rootView = rootView;
        this.conversationIcon = conversationIcon;
        this.conversationLastMsg = conversationLastMsg;
        this.conversationTime = conversationTime;
        this.conversationTitle = conversationTitle;
        this.conversationUnread = conversationUnread;
        this.itemLeft = itemLeft;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageConversationCustomAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageConversationCustomAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, whatever attachToParent is. The optional addView
        // below is the only place the root joins parent, and a true attachToParent requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.message_conversation_custom_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageConversationCustomAdapterBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so the exception names the first view found missing.
        // Example: if conversation_time is absent, icon and last_msg have resolved, the break
        // leaves id at conversation_time, and title and unread are never checked.
        missingId: {
            id = R.id.conversation_icon;
            ImageView conversationIcon = rootView.findViewById(id);
            if (conversationIcon == null) {
                break missingId;
            }

            id = R.id.conversation_last_msg;
            TextView conversationLastMsg = rootView.findViewById(id);
            if (conversationLastMsg == null) {
                break missingId;
            }

            id = R.id.conversation_time;
            TextView conversationTime = rootView.findViewById(id);
            if (conversationTime == null) {
                break missingId;
            }

            id = R.id.conversation_title;
            TextView conversationTitle = rootView.findViewById(id);
            if (conversationTitle == null) {
                break missingId;
            }

            id = R.id.conversation_unread;
            UnreadCountTextView conversationUnread = rootView.findViewById(id);
            if (conversationUnread == null) {
                break missingId;
            }

            // Taken from the root by cast, so this view cannot be missing. A root that is not a
            // LinearLayout throws ClassCastException here, before the constructor runs.
            LinearLayout itemLeft = (LinearLayout) rootView;

            return new MessageConversationCustomAdapterBinding((LinearLayout) rootView, conversationIcon,
                    conversationLastMsg, conversationTime, conversationTitle, conversationUnread, itemLeft);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
