/*
 * Binds the shop home bottom layout, a ConstraintLayout root holding two RedBtnView instances
 * under the tv_go_home and tv_go_share IDs. bind finds both, tv_go_home first, and throws with the
 * missing ID's resource name if either lookup returns null. inflate creates the tree and passes it
 * to bind.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.view.RedBtnView;

public final class ProductRecommendViewShopHomeBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RedBtnView, so the layout must declare that class or a subclass under tv_go_home for
   * the cast in bind to succeed.
   */
  @NonNull
  public final RedBtnView tvGoHome;

  @NonNull
  public final RedBtnView tvGoShare;

  private ProductRecommendViewShopHomeBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull RedBtnView tvGoHome, @NonNull RedBtnView tvGoShare) {
    this.rootView = rootView;
    this.tvGoHome = tvGoHome;
    this.tvGoShare = tvGoShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRecommendViewShopHomeBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_go_home;
      RedBtnView tvGoHome = (RedBtnView) rootView.findViewById(id);
      if (tvGoHome == null) {
        break missingId;
      }

      id = R.id.tv_go_share;
      RedBtnView tvGoShare = (RedBtnView) rootView.findViewById(id);
      if (tvGoShare == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout. Any other root type throws ClassCastException
      // here.
      return new ProductRecommendViewShopHomeBottomBinding((ConstraintLayout) rootView, tvGoHome,
          tvGoShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductRecommendViewShopHomeBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRecommendViewShopHomeBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with layout params for parent but not attached, and added only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.product_recommend_view_shop_home_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
