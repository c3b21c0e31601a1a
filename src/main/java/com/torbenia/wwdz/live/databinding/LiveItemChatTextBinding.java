/*
 * Wraps the plain-text chat item layout, a ConstraintLayout root with one TextView. inflate
 * creates the view tree and optionally adds it to a parent. bind then checks for the TextView
 * before building the binding, whose fields never change afterwards.
 */
package com.torbenia.wwdz.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.live.R;

public final class LiveItemChatTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvItemChatText;

    private LiveItemChatTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvItemChatText) {
        this.rootView = rootView;
        this.tvItemChatText = tvItemChatText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveItemChatTextBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the returned root has no container layout params until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveItemChatTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives layout params only; the view is added below if requested.
        View root = inflater.inflate(R.layout.live_item_chat_text, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveItemChatTextBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // A missing tv_item_chat_text breaks out here with id still holding that value, which is
        // then turned into a resource name.
        missingId: {
            id = R.id.tv_item_chat_text;
            TextView tvItemChatText = rootView.findViewById(id);
            if (tvItemChatText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new LiveItemChatTextBinding((ConstraintLayout) rootView, tvItemChatText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
