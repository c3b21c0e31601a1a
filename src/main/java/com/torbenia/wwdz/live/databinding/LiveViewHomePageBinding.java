/*
 * Wraps the home page layout, a ConstraintLayout holding a ViewPager, a LiveLoadingView and a
 * LiveTXVideoView, and exposes those children as typed fields. inflate creates the view tree and
 * hands its root to bind, which resolves the three ids in order. bind returns a binding only when
 * all three are found, and otherwise throws with the name of the first missing id.
 */
package com.torbenia.wwdz.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.torbenia.wwdz.live.R;
import com.torbenia.wwdz.live.view.LiveLoadingView;
import com.torbenia.wwdz.live.view.LiveTXVideoView;

public final class LiveViewHomePageBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager viewLiveFloat;

  @NonNull
  public final LiveLoadingView viewLiveLoad;

  @NonNull
  public final LiveTXVideoView viewLiveVideo;

  private LiveViewHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager viewLiveFloat, @NonNull LiveLoadingView viewLiveLoad,
      @NonNull LiveTXVideoView viewLiveVideo) {
    this.rootView = rootView;
    this.viewLiveFloat = viewLiveFloat;
    this.viewLiveLoad = viewLiveLoad;
    this.viewLiveVideo = viewLiveVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveViewHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call, so the returned view is the layout's root and not
    // the parent; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.live_view_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveViewHomePageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a break always carries the id that just
      // failed.
      id = R.id.view_live_float;
      ViewPager viewLiveFloat = rootView.findViewById(id);
      if (viewLiveFloat == null) {
        break missingId;
      }

      id = R.id.view_live_load;
      LiveLoadingView viewLiveLoad = rootView.findViewById(id);
      if (viewLiveLoad == null) {
        break missingId;
      }

      id = R.id.view_live_video;
      LiveTXVideoView viewLiveVideo = rootView.findViewById(id);
      if (viewLiveVideo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a ConstraintLayout.
      return new LiveViewHomePageBinding((ConstraintLayout) rootView, viewLiveFloat, viewLiveLoad,
          viewLiveVideo);
    }
    // Example: a layout without view_live_video gets past the first two lookups, breaks at the
    // third, and reports view_live_video's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
