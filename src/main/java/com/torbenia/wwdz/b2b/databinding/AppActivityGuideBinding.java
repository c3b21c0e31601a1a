/*
 * View binding for the guide activity layout. It looks up the page indicator container and the
 * pager by id and holds them as final fields. inflate always inflates the layout unattached and
 * adds the root to the parent itself only when asked. bind fails fast, naming the missing id's
 * resource, if either child is absent.
 */
package com.torbenia.wwdz.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.torbenia.wwdz.b2b.R;

public final class AppActivityGuideBinding implements ViewBinding {
  /**
   * Layout root, cast to ConstraintLayout in bind; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final ViewPager vpGuide;

  private AppActivityGuideBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llPoint,
      @NonNull ViewPager vpGuide) {
    this.rootView = rootView;
    this.llPoint = llPoint;
    this.vpGuide = vpGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the view manually keeps the inflated root, rather than the
    // parent, as the object handed to bind.
    View root = inflater.inflate(R.layout.app_activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and the first null breaks out with id still holding that view's
    // id. For example, a layout without vp_guide reports exactly that id.
    missingId: {
      id = R.id.ll_point;
      LinearLayout llPoint = rootView.findViewById(id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.vp_guide;
      ViewPager vpGuide = rootView.findViewById(id);
      if (vpGuide == null) {
        break missingId;
      }

      return new AppActivityGuideBinding((ConstraintLayout) rootView, llPoint, vpGuide);
    }
    // getResourceName turns the numeric id into its qualified resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
