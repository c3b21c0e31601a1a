/*
 * Binds a swipeable conversation row whose root is a ConstraintLayout. inflate creates the views
 * from message_conversation_adapter and hands the root to bind. bind finds ten views by id in a
 * fixed order and passes them, with the root, to the private constructor. Each field is set once
 * and is final, so callers can keep the binding and reach any row view without searching again. A
 * layout that lacks any of these ids fails at bind time, not later when a field is first used.
 */
package com.torbenia.wwdz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.view.SwipeMenuLayout;
import com.torbenia.wwdz.common.view.UnreadNumTextView;
import com.torbenia.wwdz.message.R;
import com.torbenia.wwdz.message.uikit.modules.conversation.base.ConversationIconView;
import com.torbenia.wwdz.message.wedgit.ConversationMenuView;

public final class MessageConversationAdapterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView conversationAtMsg;

    @NonNull
    public final ConversationIconView conversationIcon;

    @NonNull
    public final TextView conversationLastMsg;

    @NonNull
    public final TextView conversationTime;

    @NonNull
    public final TextView conversationTitle;

    @NonNull
    public final UnreadNumTextView conversationUnread;

    /**
     * Unlike the other row bindings, itemLeft here is found by id rather than taken from the root,
     * so the layout must carry the item_left id.
     */
    @NonNull
    public final ConstraintLayout itemLeft;

    @NonNull
    public final ConversationMenuView sessionMenuView;

    @NonNull
    public final SwipeMenuLayout swipeMenuLayout;

    @NonNull
    public final View viewLine;

    private MessageConversationAdapterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView conversationAtMsg,
            @NonNull ConversationIconView conversationIcon, @NonNull TextView conversationLastMsg,
            @NonNull TextView conversationTime, @NonNull TextView conversationTitle,
            @NonNull UnreadNumTextView conversationUnread, @NonNull ConstraintLayout itemLeft,
            @NonNull ConversationMenuView sessionMenuView, @NonNull SwipeMenuLayout swipeMenuLayout,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.conversationAtMsg = conversationAtMsg;
        this.conversationIcon = conversationIcon;
        this.conversationLastMsg = conversationLastMsg;
        this.conversationTime = conversationTime;
        this.conversationTitle = conversationTitle;
        this.conversationUnread = conversationUnread;
        this.itemLeft = itemLeft;
        this.sessionMenuView = sessionMenuView;
        this.swipeMenuLayout = swipeMenuLayout;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater creates no layout params for the root. The root's layout
     * attributes take effect only once some container gives it params.
     */
    @NonNull
    public static MessageConversationAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageConversationAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach argument passed to the inflater is always false; parent only supplies layout
        // params. Attaching happens solely through the addView below, which needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.message_conversation_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageConversationAdapterBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and id always holds the last id tried, so a break reports
        // the first view that is missing. Example: with item_left absent, the six lookups before
        // it succeed, id equals item_left when the block exits, and the remaining three ids are
        // never searched.
        missingId: {
            id = R.id.conversation_at_msg;
            TextView conversationAtMsg = rootView.findViewById(id);
            if (conversationAtMsg == null) {
                break missingId;
            }

            id = R.id.conversation_icon;
            ConversationIconView conversationIcon = rootView.findViewById(id);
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
            UnreadNumTextView conversationUnread = rootView.findViewById(id);
            if (conversationUnread == null) {
                break missingId;
            }

            id = R.id.item_left;
            ConstraintLayout itemLeft = rootView.findViewById(id);
            if (itemLeft == null) {
                break missingId;
            }

            id = R.id.session_menu_view;
            ConversationMenuView sessionMenuView = rootView.findViewById(id);
            if (sessionMenuView == null) {
                break missingId;
            }

            id = R.id.swipe_menu_layout;
            SwipeMenuLayout swipeMenuLayout = rootView.findViewById(id);
            if (swipeMenuLayout == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // The root is cast without a check. If the inflated root is not a ConstraintLayout,
            // this throws ClassCastException after all ten lookups have succeeded.
            return new MessageConversationAdapterBinding((ConstraintLayout) rootView, conversationAtMsg,
                    conversationIcon, conversationLastMsg, conversationTime, conversationTitle, conversationUnread,
                    itemLeft, sessionMenuView, swipeMenuLayout, viewLine);
        }
        // Reached only through a break, because the block ends in a return. The
        // NullPointerException carries the full resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
