/*
 * Wraps the pusher info layout, a ConstraintLayout root holding two TextViews, a ViewStub and a
 * LivePageContentTopView, and exposes each as a typed field. inflate builds the tree and passes
 * its root to bind. bind resolves the four ids in order and throws on the first one it cannot
 * find. The ViewStub is held as the stub itself, not as whatever it may later inflate.
 */
package com.torbenia.wwdz.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.live.R;
import com.torbenia.wwdz.live.view.LivePageContentTopView;

public final class LiveViewPusherInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvInfoStartCountdown;

  @NonNull
  public final TextView tvInfoStartLive;

  /**
   * Holds the ViewStub reference. Once a ViewStub is inflated it removes itself from the tree, so
   * this field still points at the detached stub afterwards.
   */
  @NonNull
  public final ViewStub viewInfoChat;

  @NonNull
  public final LivePageContentTopView viewInfoPusherTop;

  private LiveViewPusherInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvInfoStartCountdown, @NonNull TextView tvInfoStartLive,
      @NonNull ViewStub viewInfoChat, @NonNull LivePageContentTopView viewInfoPusherTop) {
    this.rootView = rootView;
    this.tvInfoStartCountdown = tvInfoStartCountdown;
    this.tvInfoStartLive = tvInfoStartLive;
    this.viewInfoChat = viewInfoChat;
    this.viewInfoPusherTop = viewInfoPusherTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewPusherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveViewPusherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand so that bind always gets the inflated root; when attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.live_view_pusher_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveViewPusherInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow declaration order. With several views absent, only the earliest in this
      // sequence is reported.
      id = R.id.tv_info_start_countdown;
      TextView tvInfoStartCountdown = rootView.findViewById(id);
      if (tvInfoStartCountdown == null) {
        break missingId;
      }

      id = R.id.tv_info_start_live;
      TextView tvInfoStartLive = rootView.findViewById(id);
      if (tvInfoStartLive == null) {
        break missingId;
      }

      id = R.id.view_info_chat;
      // bind expects the stub still in place: if it has already been inflated, the stub is no
      // longer in the tree and this lookup may return null, which ends bind with the exception
      // below.
      ViewStub viewInfoChat = rootView.findViewById(id);
      if (viewInfoChat == null) {
        break missingId;
      }

      id = R.id.view_info_pusher_top;
      LivePageContentTopView viewInfoPusherTop = rootView.findViewById(id);
      if (viewInfoPusherTop == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a ConstraintLayout.
      return new LiveViewPusherInfoBinding((ConstraintLayout) rootView, tvInfoStartCountdown,
          tvInfoStartLive, viewInfoChat, viewInfoPusherTop);
    }
    // Example: a missing view_info_pusher_top passes the first three checks and produces a message
    // naming view_info_pusher_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
