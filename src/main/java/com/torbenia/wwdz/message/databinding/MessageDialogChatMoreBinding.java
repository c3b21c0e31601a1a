/*
 * Binds the small dialog layout message_dialog_chat_more, whose LinearLayout root holds two text
 * views. inflate creates the views, and bind resolves both ids, so a caller gets either both
 * references or an exception.
 */
package com.torbenia.wwdz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.message.R;

public final class MessageDialogChatMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvChatAccusation;

    private MessageDialogChatMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvChatAccusation) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvChatAccusation = tvChatAccusation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageDialogChatMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageDialogChatMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.message_dialog_chat_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageDialogChatMoreBinding bind(@NonNull View rootView) {
        int id;
        // tv_cancel is searched first. If it is missing, the break skips tv_chat_accusation and
        // the message names tv_cancel. If only the second id is missing, the message names
        // tv_chat_accusation.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_chat_accusation;
            TextView tvChatAccusation = rootView.findViewById(id);
            if (tvChatAccusation == null) {
                break missingId;
            }

            // Both lookups succeeded. The cast requires the dialog layout's top element to be a
            // LinearLayout, or it throws ClassCastException.
            return new MessageDialogChatMoreBinding((LinearLayout) rootView, tvCancel, tvChatAccusation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
