/*
 * Wraps the product_view_vs_for_you layout, whose root is a ForYouRecommendView, with no child
 * lookups. inflate creates it and passes it to bind, which casts the root and stores it twice.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.view.foryorrecommend.ForYouRecommendView;
import com.torbenia.wwdz.product.R;

public final class ProductViewVsForYouBinding implements ViewBinding {
  @NonNull
  private final ForYouRecommendView rootView;

  /**
   * Same object as rootView; bind passes the one cast view for both.
   */
  @NonNull
  public final ForYouRecommendView viewForYou;

  private ProductViewVsForYouBinding(@NonNull ForYouRecommendView rootView,
      @NonNull ForYouRecommendView viewForYou) {
    this.rootView = rootView;
    this.viewForYou = viewForYou;
  }

  @Override
  @NonNull
  public ForYouRecommendView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductViewVsForYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductViewVsForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_view_vs_for_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductViewVsForYouBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null root is rejected here with a named exception
    // rather than failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    ForYouRecommendView forYouRecommendView = (ForYouRecommendView) rootView;

    return new ProductViewVsForYouBinding((ForYouRecommendView) rootView, forYouRecommendView);
  }
}
