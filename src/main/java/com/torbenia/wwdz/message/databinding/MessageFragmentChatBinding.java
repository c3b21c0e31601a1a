/*
 * Binds the chat screen layout message_fragment_chat, whose ConstraintLayout root holds one
 * ChatLayout found by id. Callers inflate the layout or bind an existing view. They then reach the
 * chat view through chatLayout and the root through getRoot.
 */
package com.torbenia.wwdz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.message.R;
import com.torbenia.wwdz.message.uikit.modules.chat.ChatLayout;

public final class MessageFragmentChatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ChatLayout chatLayout;

    private MessageFragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull ChatLayout chatLayout) {
        this.rootView = rootView;
        this.chatLayout = chatLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageFragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageFragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent only for layout params. The explicit addView decides whether
        // the root is attached.
        View root = inflater.inflate(R.layout.message_fragment_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageFragmentChatBinding bind(@NonNull View rootView) {
        int id;
        // With one required view, the labeled block has a single exit. Either chat_layout resolves
        // and the binding is returned, or the break leads to an exception naming chat_layout.
        missingId: {
            id = R.id.chat_layout;
            ChatLayout chatLayout = rootView.findViewById(id);
            if (chatLayout == null) {
                break missingId;
            }

            return new MessageFragmentChatBinding((ConstraintLayout) rootView, chatLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
