/*
 * Binds the base_activity_media_preview layout, a ConstraintLayout holding a close row, a position
 * TextView and a ViewPager. The one-argument inflate delegates with no parent. The three-argument
 * inflate inflates the layout, optionally attaches it, then hands the root to bind. bind resolves
 * the three children in order and either builds the binding or throws, naming the first id it
 * could not find.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.torbenia.wwdz.common.R;

public final class BaseActivityMediaPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final ViewPager vpPreview;

  private BaseActivityMediaPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llClose, @NonNull TextView tvPosition, @NonNull ViewPager vpPreview) {
    this.rootView = rootView;
    this.llClose = llClose;
    this.tvPosition = tvPosition;
    this.vpPreview = vpPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even when not attaching so that it can provide layout params for the root.
    // If attachToParent is true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.base_activity_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityMediaPreviewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // If tv_position is absent, llClose is found first, id then holds R.id.tv_position, and the
      // message reports that resource's full name in package:id/tv_position form; vp_preview is
      // not checked.
      id = R.id.ll_close;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.vp_preview;
      ViewPager vpPreview = rootView.findViewById(id);
      if (vpPreview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new BaseActivityMediaPreviewBinding((ConstraintLayout) rootView, llClose, tvPosition,
          vpPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
