/*
 * Wraps the chat page content layout, whose root is a ConstraintLayout, and exposes its scrolling
 * chat list, unread-count label and LiveApproachView as typed fields. Both inflate overloads end
 * in bind, which looks up every child by id once. The caller gets either a binding with every
 * field filled or an exception naming the first view it could not find.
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

import com.torbenia.wwdz.common.view.MaxHeightRecyclerView;
import com.torbenia.wwdz.live.R;
import com.torbenia.wwdz.live.view.LiveApproachView;

public final class LiveViewChatPageContentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaxHeightRecyclerView rvLiveChat;

  @NonNull
  public final TextView tvLiveChatUnreadNum;

  @NonNull
  public final LiveApproachView viewLiveApproach;

  private LiveViewChatPageContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaxHeightRecyclerView rvLiveChat, @NonNull TextView tvLiveChatUnreadNum,
      @NonNull LiveApproachView viewLiveApproach) {
    this.rootView = rootView;
    this.rvLiveChat = rvLiveChat;
    this.tvLiveChatUnreadNum = tvLiveChatUnreadNum;
    this.viewLiveApproach = viewLiveApproach;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewChatPageContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveViewChatPageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // done by hand below, so bind always receives the layout's own root rather than the parent.
    // When attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.live_view_chat_page_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveViewChatPageContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order. If both rv_live_chat and tv_live_chat_unread_num were
      // absent, only rv_live_chat would be reported.
      id = R.id.rv_live_chat;
      MaxHeightRecyclerView rvLiveChat = rootView.findViewById(id);
      if (rvLiveChat == null) {
        break missingId;
      }

      id = R.id.tv_live_chat_unread_num;
      TextView tvLiveChatUnreadNum = rootView.findViewById(id);
      if (tvLiveChatUnreadNum == null) {
        break missingId;
      }

      id = R.id.view_live_approach;
      LiveApproachView viewLiveApproach = rootView.findViewById(id);
      if (viewLiveApproach == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here rather than the NullPointerException below.
      return new LiveViewChatPageContentBinding((ConstraintLayout) rootView, rvLiveChat,
          tvLiveChatUnreadNum, viewLiveApproach);
    }
    // Example: if only tv_live_chat_unread_num is absent, id still holds
    // R.id.tv_live_chat_unread_num, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
