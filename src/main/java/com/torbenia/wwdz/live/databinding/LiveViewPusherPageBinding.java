/*
 * Wraps the pusher page layout, a FrameLayout root holding a LivePusherInfoView and a
 * LivePusherVideoView, and exposes both as typed fields. inflate builds the tree and bind resolves
 * the two ids in order. bind either returns a complete binding or throws naming the first id it
 * could not find.
 */
package com.torbenia.wwdz.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.live.R;
import com.torbenia.wwdz.live.view.pusher.LivePusherInfoView;
import com.torbenia.wwdz.live.view.pusher.LivePusherVideoView;

public final class LiveViewPusherPageBinding implements ViewBinding {
  /**
   * Typed as FrameLayout here, unlike the ConstraintLayout roots used by the other bindings in
   * this package.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LivePusherInfoView viewPusherInfo;

  @NonNull
  public final LivePusherVideoView viewPusherPlay;

  private LiveViewPusherPageBinding(@NonNull FrameLayout rootView,
      @NonNull LivePusherInfoView viewPusherInfo, @NonNull LivePusherVideoView viewPusherPlay) {
    this.rootView = rootView;
    this.viewPusherInfo = viewPusherInfo;
    this.viewPusherPlay = viewPusherPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewPusherPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveViewPusherPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the root to it is done below, so bind gets
    // the inflated root.
    View root = inflater.inflate(R.layout.live_view_pusher_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveViewPusherPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // view_pusher_info is checked first, so if both children are absent, only view_pusher_info
      // is reported.
      id = R.id.view_pusher_info;
      LivePusherInfoView viewPusherInfo = rootView.findViewById(id);
      if (viewPusherInfo == null) {
        break missingId;
      }

      id = R.id.view_pusher_play;
      LivePusherVideoView viewPusherPlay = rootView.findViewById(id);
      if (viewPusherPlay == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a FrameLayout.
      return new LiveViewPusherPageBinding((FrameLayout) rootView, viewPusherInfo, viewPusherPlay);
    }
    // Example: if only view_pusher_play is absent, id holds R.id.view_pusher_play when the block
    // is left, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
