/*
 * Wraps the clear-screen chat item layout, a ConstraintLayout root holding one TextView that is
 * exposed as a field. Both inflate methods end in bind, so an instance exists only after that
 * TextView has been found.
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

public final class LiveItemChatClearScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvItemChatClearScreen;

    private LiveItemChatClearScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvItemChatClearScreen) {
        this.rootView = rootView;
        this.tvItemChatClearScreen = tvItemChatClearScreen;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveItemChatClearScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller must add getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveItemChatClearScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag passed to the inflater is fixed at false. attachToParent is honoured
        // below by addView, so a true flag with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.live_item_chat_clear_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveItemChatClearScreenBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // findViewById searches the root and its descendants. If tv_item_chat_clear_screen is
        // absent, the break leaves id set to it for the message.
        missingId: {
            id = R.id.tv_item_chat_clear_screen;
            TextView tvItemChatClearScreen = rootView.findViewById(id);
            if (tvItemChatClearScreen == null) {
                break missingId;
            }

            // Requires the root itself to be a ConstraintLayout. Another root type throws
            // ClassCastException even though the child was found.
            return new LiveItemChatClearScreenBinding((ConstraintLayout) rootView,
                    tvItemChatClearScreen);
        }
        // The message carries the resource's full name rather than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
