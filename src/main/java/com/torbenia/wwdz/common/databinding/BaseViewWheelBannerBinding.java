/*
 * Binds a layout with a `LinearLayout` root holding one `Banner` view. `inflate` builds
 * `R.layout.base_view_wheel_banner` and `bind` requires the `view_banner` id, throwing if it is
 * absent. `getRoot` returns the same root.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.torbenia.wwdz.common.R;

public final class BaseViewWheelBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the `Banner` class from the `com.youth.banner` library, so the id lookup casts to that
   * type.
   */
  @NonNull
  public final Banner viewBanner;

  private BaseViewWheelBannerBinding(@NonNull LinearLayout rootView, @NonNull Banner viewBanner) {
    this.rootView = rootView;
    this.viewBanner = viewBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewWheelBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has only its XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewWheelBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params to the root without attaching it; with `attachToParent` true,
    // a null parent fails at `addView`.
    View root = inflater.inflate(R.layout.base_view_wheel_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewWheelBannerBinding bind(@NonNull View rootView) {
    // A single lookup: when it returns null, the resource name of `id` is put in the exception
    // message.
    int id = R.id.view_banner;
    Banner viewBanner = rootView.findViewById(id);
    if (viewBanner == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to `LinearLayout` only after the banner is found.
    return new BaseViewWheelBannerBinding((LinearLayout) rootView, viewBanner);
  }
}
