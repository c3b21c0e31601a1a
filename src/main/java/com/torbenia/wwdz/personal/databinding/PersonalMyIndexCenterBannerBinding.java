/*
 * Wraps the personal_my_index_center_banner layout, a ConstraintLayout holding one
 * WheelBannerView, in a holder with a typed viewBanner field. inflate creates the views and bind
 * resolves the single child, throwing a NullPointerException with the resource name of view_banner
 * when it is absent.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.view.banner.WheelBannerView;
import com.torbenia.wwdz.personal.R;

public final class PersonalMyIndexCenterBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WheelBannerView viewBanner;

  private PersonalMyIndexCenterBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull WheelBannerView viewBanner) {
    this.rootView = rootView;
    this.viewBanner = viewBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalMyIndexCenterBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalMyIndexCenterBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout parameters only; the root is added to it afterwards just
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.personal_my_index_center_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalMyIndexCenterBannerBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.view_banner;
      WheelBannerView viewBanner = rootView.findViewById(id);
      if (viewBanner == null) {
        break missingId;
      }

      // Reached only when viewBanner was found; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new PersonalMyIndexCenterBannerBinding((ConstraintLayout) rootView, viewBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
