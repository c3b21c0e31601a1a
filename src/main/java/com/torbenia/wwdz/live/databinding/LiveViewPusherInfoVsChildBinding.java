/*
 * Wraps a layout whose root ConstraintLayout is itself exposed as clPusherChat, next to two
 * ImageViews and a LivePageChatView. inflate hands the inflated root to bind. bind takes the root
 * as clPusherChat without any id lookup, then resolves the remaining three ids in order and throws
 * on the first one missing.
 */
package com.torbenia.wwdz.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.live.R;
import com.torbenia.wwdz.live.view.LivePageChatView;

public final class LiveViewPusherInfoVsChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object that getRoot returns; it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout clPusherChat;

  @NonNull
  public final ImageView ivLivePusherSetting;

  @NonNull
  public final ImageView ivLivePusherShare;

  @NonNull
  public final LivePageChatView viewPusherChat;

  private LiveViewPusherInfoVsChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPusherChat, @NonNull ImageView ivLivePusherSetting,
      @NonNull ImageView ivLivePusherShare, @NonNull LivePageChatView viewPusherChat) {
    this.rootView = rootView;
    this.clPusherChat = clPusherChat;
    this.ivLivePusherSetting = ivLivePusherSetting;
    this.ivLivePusherShare = ivLivePusherShare;
    this.viewPusherChat = viewPusherChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewPusherInfoVsChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveViewPusherInfoVsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, so bind receives the layout's root; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.live_view_pusher_info_vs_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveViewPusherInfoVsChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before id is ever assigned, so a root of the wrong type fails here with
      // ClassCastException and never reaches the missing-id path.
      ConstraintLayout clPusherChat = (ConstraintLayout) rootView;

      // From here on, each lookup sets id first, so any break reports the id that just failed.
      id = R.id.iv_live_pusher_setting;
      ImageView ivLivePusherSetting = rootView.findViewById(id);
      if (ivLivePusherSetting == null) {
        break missingId;
      }

      id = R.id.iv_live_pusher_share;
      ImageView ivLivePusherShare = rootView.findViewById(id);
      if (ivLivePusherShare == null) {
        break missingId;
      }

      id = R.id.view_pusher_chat;
      LivePageChatView viewPusherChat = rootView.findViewById(id);
      if (viewPusherChat == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding root and once as clPusherChat.
      return new LiveViewPusherInfoVsChildBinding((ConstraintLayout) rootView, clPusherChat,
          ivLivePusherSetting, ivLivePusherShare, viewPusherChat);
    }
    // Example: if view_pusher_chat is missing, both ImageView lookups succeed, the third lookup
    // breaks, and the message names view_pusher_chat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
