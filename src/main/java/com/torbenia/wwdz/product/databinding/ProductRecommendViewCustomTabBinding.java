/*
 * Inflates product_recommend_view_custom_tab, a ConstraintLayout holding one required TextView,
 * and exposes it as customTabTextTv. Both inflate methods end in bind, which either returns a
 * complete binding or throws naming the absent view.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.product.R;

public final class ProductRecommendViewCustomTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customTabTextTv;

  private ProductRecommendViewCustomTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customTabTextTv) {
    this.rootView = rootView;
    this.customTabTextTv = customTabTextTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRecommendViewCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRecommendViewCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately keeps the returned view equal to the inflated root, which bind expects
    // to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.product_recommend_view_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRecommendViewCustomTabBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // With a single required child, a break here can only mean custom_tab_text_tv was not found,
    // and id holds that ID.
    missingId: {
      id = R.id.custom_tab_text_tv;
      TextView customTabTextTv = rootView.findViewById(id);
      if (customTabTextTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ProductRecommendViewCustomTabBinding((ConstraintLayout) rootView, customTabTextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
