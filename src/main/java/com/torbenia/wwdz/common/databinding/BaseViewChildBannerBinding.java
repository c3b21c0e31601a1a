/*
 * Binds the base_view_child_banner layout, a ConstraintLayout holding a single SingeBannerView, to
 * typed fields. Both inflate overloads inflate the layout and end in bind, which requires the
 * banner_iv view and throws an exception naming it when it is absent.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.view.banner.SingeBannerView;

public final class BaseViewChildBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SingeBannerView bannerIv;

  private BaseViewChildBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SingeBannerView bannerIv) {
    this.rootView = rootView;
    this.bannerIv = bannerIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewChildBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewChildBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the layout root; parent, if given, only
    // contributes layout parameters until the view is added below.
    View root = inflater.inflate(R.layout.base_view_child_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewChildBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.banner_iv;
      SingeBannerView bannerIv = rootView.findViewById(id);
      if (bannerIv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the banner
      // lookup has succeeded.
      return new BaseViewChildBannerBinding((ConstraintLayout) rootView, bannerIv);
    }
    // With only one lookup, id can only be R.id.banner_iv when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
