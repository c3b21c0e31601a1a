/*
 * Binds a contact row whose root is a RelativeLayout. inflate builds the views from the
 * message_contact_selecable_adapter_item layout and passes the root to bind. bind finds the check
 * box, unread counter, avatar, city text and divider by id and keeps them in final public fields.
 * Callers either inflate fresh views or call bind on a view already inflated from the same layout.
 * A missing id stops binding with an exception that names that id.
 */
package com.torbenia.wwdz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.message.R;
import com.torbenia.wwdz.message.uikit.component.UnreadCountTextView;

public final class MessageContactSelecableAdapterItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox contactCheckBox;

    @NonNull
    public final UnreadCountTextView conversationUnread;

    @NonNull
    public final ImageView ivAvatar;

    /**
     * Not found by id: bind stores the root view here, so this field and getRoot return the same
     * object.
     */
    @NonNull
    public final RelativeLayout selectableContactItem;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final View viewLine;

    private MessageContactSelecableAdapterItemBinding(@NonNull RelativeLayout rootView,
            @NonNull CheckBox contactCheckBox, @NonNull UnreadCountTextView conversationUnread,
            @NonNull ImageView ivAvatar, @NonNull RelativeLayout selectableContactItem, @NonNull TextView tvCity,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.contactCheckBox = contactCheckBox;
        this.conversationUnread = conversationUnread;
        this.ivAvatar = ivAvatar;
        this.selectableContactItem = selectableContactItem;
        this.tvCity = tvCity;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageContactSelecableAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageContactSelecableAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while the attach argument stays false lets the inflater build layout
        // params from the parent without adding the view. The explicit addView below does the
        // attaching, so the view is added at most once.
        View root = inflater.inflate(R.layout.message_contact_selecable_adapter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageContactSelecableAdapterItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id in id, so a break out of this labeled block leaves the
        // id of the first view that is absent. Example: if contact_check_box and
        // conversation_unread resolve but ivAvatar does not, the message names ivAvatar and the
        // later ids are never searched.
        missingId: {
            id = R.id.contact_check_box;
            CheckBox contactCheckBox = rootView.findViewById(id);
            if (contactCheckBox == null) {
                break missingId;
            }

            id = R.id.conversation_unread;
            UnreadCountTextView conversationUnread = rootView.findViewById(id);
            if (conversationUnread == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            // The root is cast rather than searched for. A root that is not a RelativeLayout makes
            // this cast throw ClassCastException instead of the missing-view exception.
            RelativeLayout selectableContactItem = (RelativeLayout) rootView;

            id = R.id.tvCity;
            TextView tvCity = rootView.findViewById(id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            return new MessageContactSelecableAdapterItemBinding((RelativeLayout) rootView, contactCheckBox,
                    conversationUnread, ivAvatar, selectableContactItem, tvCity, viewLine);
        }
        // getResourceName returns the full name, in the form package:type/entry, so the message
        // identifies the view instead of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
