/*
 * Wraps the zoom control layout, a RelativeLayout root holding two ImageViews, a
 * VerticalRangeSeekBar and a plain background View, and exposes them as typed fields. inflate
 * creates the tree and calls bind. bind resolves the four ids in a fixed order and throws a
 * NullPointerException naming the first one absent.
 */
package com.torbenia.wwdz.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.live.R;
import com.torbenia.wwdz.live.view.seekbar.VerticalRangeSeekBar;

public final class LiveViewSeekBarZoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCameraSwitch;

  @NonNull
  public final ImageView ivSeekBarJia;

  @NonNull
  public final VerticalRangeSeekBar sbVertical;

  /**
   * Declared as a plain View, so any view type under v_seek_bg satisfies this lookup; only its
   * absence can make it fail.
   */
  @NonNull
  public final View vSeekBg;

  private LiveViewSeekBarZoomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCameraSwitch, @NonNull ImageView ivSeekBarJia,
      @NonNull VerticalRangeSeekBar sbVertical, @NonNull View vSeekBg) {
    this.rootView = rootView;
    this.ivCameraSwitch = ivCameraSwitch;
    this.ivSeekBarJia = ivSeekBarJia;
    this.sbVertical = sbVertical;
    this.vSeekBg = vSeekBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewSeekBarZoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveViewSeekBarZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params; attaching happens below, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.live_view_seek_bar_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveViewSeekBarZoomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order. If iv_camera_switch and sb_vertical were both missing,
      // only iv_camera_switch would be named.
      id = R.id.iv_camera_switch;
      ImageView ivCameraSwitch = rootView.findViewById(id);
      if (ivCameraSwitch == null) {
        break missingId;
      }

      id = R.id.iv_seek_bar_jia;
      ImageView ivSeekBarJia = rootView.findViewById(id);
      if (ivSeekBarJia == null) {
        break missingId;
      }

      id = R.id.sb_vertical;
      // A view under sb_vertical that is not a VerticalRangeSeekBar throws ClassCastException on
      // this assignment rather than taking the missing-id path.
      VerticalRangeSeekBar sbVertical = rootView.findViewById(id);
      if (sbVertical == null) {
        break missingId;
      }

      id = R.id.v_seek_bg;
      View vSeekBg = rootView.findViewById(id);
      if (vSeekBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a RelativeLayout.
      return new LiveViewSeekBarZoomBinding((RelativeLayout) rootView, ivCameraSwitch, ivSeekBarJia,
          sbVertical, vSeekBg);
    }
    // Example: a layout lacking v_seek_bg gets through three lookups, breaks at the fourth, and
    // the message names v_seek_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
