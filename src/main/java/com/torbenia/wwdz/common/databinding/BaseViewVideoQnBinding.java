/*
 * Binds a layout holding one `PLVideoView` under a `ConstraintLayout` root. `inflate` builds
 * `R.layout.base_view_video_qn` and passes the root to `bind`, which requires that single view and
 * keeps both it and the root.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pili.pldroid.player.widget.PLVideoView;
import com.torbenia.wwdz.common.R;

public final class BaseViewVideoQnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as `PLVideoView`, so the lookup in `bind` casts whatever view carries `view_qn_video` to
   * that class.
   */
  @NonNull
  public final PLVideoView viewQnVideo;

  private BaseViewVideoQnBinding(@NonNull ConstraintLayout rootView,
      @NonNull PLVideoView viewQnVideo) {
    this.rootView = rootView;
    this.viewQnVideo = viewQnVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewVideoQnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewVideoQnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for the root's layout params; `addView` runs afterwards on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.base_view_video_qn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewVideoQnBinding bind(@NonNull View rootView) {
    // With one required view, a single check replaces the labeled block used for several ids.
    int id = R.id.view_qn_video;
    PLVideoView viewQnVideo = rootView.findViewById(id);
    if (viewQnVideo == null) {
      // The message names the id in package:id/entry form.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This cast throws `ClassCastException` if the layout's root is not a `ConstraintLayout`.
    return new BaseViewVideoQnBinding((ConstraintLayout) rootView, viewQnVideo);
  }
}
