/*
 * Wraps the live page content layout, a ConstraintLayout root whose top, chat and bottom child
 * views are exposed as final fields. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind. Both inflate paths end in bind, so
 * every instance has passed the same child checks. getRoot hands back the ConstraintLayout for
 * placing in a fragment or container.
 */
package com.torbenia.wwdz.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.live.R;
import com.torbenia.wwdz.live.view.LivePageChatView;
import com.torbenia.wwdz.live.view.LivePageContentBottomView;
import com.torbenia.wwdz.live.view.LivePageContentTopView;

public final class LiveFragmentPageContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LivePageContentBottomView viewLiveContentBottom;

    @NonNull
    public final LivePageChatView viewLiveContentChat;

    @NonNull
    public final LivePageContentTopView viewLiveContentTop;

    private LiveFragmentPageContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull LivePageContentBottomView viewLiveContentBottom,
            @NonNull LivePageChatView viewLiveContentChat,
            @NonNull LivePageContentTopView viewLiveContentTop) {
        this.rootView = rootView;
        this.viewLiveContentBottom = viewLiveContentBottom;
        this.viewLiveContentChat = viewLiveContentChat;
        this.viewLiveContentTop = viewLiveContentTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveFragmentPageContentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container, and false keeps
        // this path from ever touching that null parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveFragmentPageContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params, and attaching is done separately
        // below. That way bind receives the inflated root, not the parent that inflate returns
        // when its attach flag is true.
        View root = inflater.inflate(R.layout.live_fragment_page_content, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveFragmentPageContentBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Each lookup sets id before calling findViewById, so a break leaves id naming the child
        // that was not found. For example, if only the chat view is absent, id is
        // R.id.view_live_content_chat at the throw, and the top view is never looked up.
        missingId: {
            id = R.id.view_live_content_bottom;
            LivePageContentBottomView viewLiveContentBottom = rootView.findViewById(id);
            if (viewLiveContentBottom == null) {
                break missingId;
            }

            id = R.id.view_live_content_chat;
            LivePageChatView viewLiveContentChat = rootView.findViewById(id);
            if (viewLiveContentChat == null) {
                break missingId;
            }

            id = R.id.view_live_content_top;
            LivePageContentTopView viewLiveContentTop = rootView.findViewById(id);
            if (viewLiveContentTop == null) {
                break missingId;
            }

            // Reached only when all three children exist. The cast requires the root itself to be
            // a ConstraintLayout and throws ClassCastException otherwise.
            return new LiveFragmentPageContentBinding((ConstraintLayout) rootView,
                    viewLiveContentBottom, viewLiveContentChat, viewLiveContentTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
