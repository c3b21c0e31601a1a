/*
 * Keeps typed references to the six child views of the message_fragment_index layout and to its
 * ConstraintLayout root. Either inflate overload builds the view tree and hands it to bind, which
 * can also be used on an existing tree. bind looks up each child by ID and stops at the first one
 * it cannot find, throwing a NullPointerException with that ID's resource name. When all six are
 * present it constructs the binding. Callers then read the public fields directly.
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

import com.torbenia.wwdz.common.view.FloatWindowBundleView;
import com.torbenia.wwdz.common.view.NotificationDriftView;
import com.torbenia.wwdz.common.view.refresh.WwdzRefreshLayout;
import com.torbenia.wwdz.message.R;
import com.torbenia.wwdz.message.uikit.modules.conversation.ConversationListLayout;

public final class MessageFragmentIndexBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts its argument to ConstraintLayout, so a layout whose top view
     * is another class fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvMessageTitle;

    /**
     * Declared as a plain View, so any view class carrying the v_line ID satisfies the lookup.
     */
    @NonNull
    public final View vLine;

    @NonNull
    public final ConversationListLayout viewConversationList;

    @NonNull
    public final FloatWindowBundleView viewFloat;

    @NonNull
    public final NotificationDriftView viewNotify;

    @NonNull
    public final WwdzRefreshLayout wrlMessage;

    private MessageFragmentIndexBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull TextView tvMessageTitle, @NonNull View vLine,
                                        @NonNull ConversationListLayout viewConversationList,
                                        @NonNull FloatWindowBundleView viewFloat,
                                        @NonNull NotificationDriftView viewNotify,
                                        @NonNull WwdzRefreshLayout wrlMessage) {
        this.rootView = rootView;
        this.tvMessageTitle = tvMessageTitle;
        this.vLine = vLine;
        this.viewConversationList = viewConversationList;
        this.viewFloat = viewFloat;
        this.viewNotify = viewNotify;
        this.wrlMessage = wrlMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageFragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the result detached, so the root's layout params are
        // not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageFragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot is always false here so that attaching happens only through the explicit
        // addView below. The parent still lets the inflater derive layout params for the root. If
        // attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.message_fragment_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageFragmentIndexBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step records its ID in id before searching, so a break reports exactly the view
        // that failed. For example, if tv_message_title and v_line are found but
        // view_conversation_list returns null, the block exits with id equal to
        // R.id.view_conversation_list. view_float, view_notify and wrl_message are then never
        // searched.
        missingId: {
            id = R.id.tv_message_title;
            TextView tvMessageTitle = rootView.findViewById(id);
            if (tvMessageTitle == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.view_conversation_list;
            // findViewById's generic result is cast to the declared type on assignment. A view
            // with this ID but of an unrelated class therefore throws a ClassCastException instead
            // of reaching the missing-ID path.
            ConversationListLayout viewConversationList = rootView.findViewById(id);
            if (viewConversationList == null) {
                break missingId;
            }

            id = R.id.view_float;
            FloatWindowBundleView viewFloat = rootView.findViewById(id);
            if (viewFloat == null) {
                break missingId;
            }

            id = R.id.view_notify;
            NotificationDriftView viewNotify = rootView.findViewById(id);
            if (viewNotify == null) {
                break missingId;
            }

            id = R.id.wrl_message;
            WwdzRefreshLayout wrlMessage = rootView.findViewById(id);
            if (wrlMessage == null) {
                break missingId;
            }

            // Reached only after all six lookups returned non-null views.
            return new MessageFragmentIndexBinding((ConstraintLayout) rootView, tvMessageTitle,
                    vLine, viewConversationList, viewFloat, viewNotify, wrlMessage);
        }
        // Turns the numeric ID into a readable package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
