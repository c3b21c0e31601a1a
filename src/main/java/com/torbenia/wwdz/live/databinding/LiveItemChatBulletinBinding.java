/*
 * Wraps the chat bulletin item layout, a ConstraintLayout root with a single TextView. Both
 * inflate methods end in bind, which throws a NullPointerException naming tv_item_chat_bulletin if
 * that TextView is not found under the root.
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

public final class LiveItemChatBulletinBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvItemChatBulletin;

    private LiveItemChatBulletinBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvItemChatBulletin) {
        this.rootView = rootView;
        this.tvItemChatBulletin = tvItemChatBulletin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveItemChatBulletinBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root is inflated without container layout
        // params and is never added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveItemChatBulletinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the next step so that bind always receives the inflated root. With
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.live_item_chat_bulletin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveItemChatBulletinBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // With one lookup, the only way out through the break is a missing tv_item_chat_bulletin,
        // so id always holds that value at the throw.
        missingId: {
            id = R.id.tv_item_chat_bulletin;
            TextView tvItemChatBulletin = rootView.findViewById(id);
            if (tvItemChatBulletin == null) {
                break missingId;
            }

            // The cast demands a ConstraintLayout root; any other root type throws
            // ClassCastException.
            return new LiveItemChatBulletinBinding((ConstraintLayout) rootView, tvItemChatBulletin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
