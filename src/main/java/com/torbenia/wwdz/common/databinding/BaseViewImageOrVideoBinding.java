/*
 * Wraps an inflated base_view_image_or_video layout, where a LinearLayout root holds a
 * RecyclerView. The root is returned by getRoot() and also stored as llImageOrVideo, so both refer
 * to the same object. bind finds the RecyclerView by id and throws if it is absent.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;

public final class BaseViewImageOrVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llImageOrVideo;

  @NonNull
  public final RecyclerView rvImageOrVideo;

  private BaseViewImageOrVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llImageOrVideo, @NonNull RecyclerView rvImageOrVideo) {
    this.rootView = rootView;
    this.llImageOrVideo = llImageOrVideo;
    this.rvImageOrVideo = rvImageOrVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewImageOrVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewImageOrVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToRoot false the call returns the layout root
    // that bind casts, and addView attaches it afterwards when requested.
    View root = inflater.inflate(R.layout.base_view_image_or_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewImageOrVideoBinding bind(@NonNull View rootView) {
    // The cast is done outside the labelled block, so a non-LinearLayout root fails with
    // ClassCastException before the RecyclerView lookup runs.
    LinearLayout llImageOrVideo = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.rv_image_or_video;
      RecyclerView rvImageOrVideo = rootView.findViewById(id);
      if (rvImageOrVideo == null) {
        break missingId;
      }

      return new BaseViewImageOrVideoBinding((LinearLayout) rootView, llImageOrVideo,
          rvImageOrVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
