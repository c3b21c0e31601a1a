/*
 * Wraps the pusher playback layout, a ConstraintLayout root holding a LiveTXVideoView, a
 * LiveSeekBarZoomView and a LiveWeakNetworkView, and exposes them as typed fields. Both inflate
 * overloads pass the inflated root to bind. bind looks up each child once, in order, and stops
 * with a NullPointerException at the first id that has no view.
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
import com.torbenia.wwdz.live.view.LiveSeekBarZoomView;
import com.torbenia.wwdz.live.view.LiveTXVideoView;
import com.torbenia.wwdz.live.view.pusher.LiveWeakNetworkView;

public final class LiveViewPusherPlayBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LiveTXVideoView viewLivePusher;

  @NonNull
  public final LiveSeekBarZoomView viewLiveZoom;

  @NonNull
  public final LiveWeakNetworkView viewWeakNetwork;

  private LiveViewPusherPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveTXVideoView viewLivePusher, @NonNull LiveSeekBarZoomView viewLiveZoom,
      @NonNull LiveWeakNetworkView viewWeakNetwork) {
    this.rootView = rootView;
    this.viewLivePusher = viewLivePusher;
    this.viewLiveZoom = viewLiveZoom;
    this.viewWeakNetwork = viewWeakNetwork;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewPusherPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveViewPusherPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the view passed to bind is always the layout
    // root; parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.live_view_pusher_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveViewPusherPlayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is set before its lookup so that the failure path knows which view was missing; a
      // view of the wrong class under an id throws ClassCastException instead.
      id = R.id.view_live_pusher;
      LiveTXVideoView viewLivePusher = rootView.findViewById(id);
      if (viewLivePusher == null) {
        break missingId;
      }

      id = R.id.view_live_zoom;
      LiveSeekBarZoomView viewLiveZoom = rootView.findViewById(id);
      if (viewLiveZoom == null) {
        break missingId;
      }

      id = R.id.view_weak_network;
      LiveWeakNetworkView viewWeakNetwork = rootView.findViewById(id);
      if (viewWeakNetwork == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a ConstraintLayout.
      return new LiveViewPusherPlayBinding((ConstraintLayout) rootView, viewLivePusher,
          viewLiveZoom, viewWeakNetwork);
    }
    // Example: if view_live_zoom is absent, the first lookup succeeds, the second breaks, and the
    // message names view_live_zoom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
