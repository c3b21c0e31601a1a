/*
 * Inflates product_recommend_recycl_item_filter_child and binds a TextView and an ImageView inside
 * a ConstraintLayout root. The root is also exposed as clFilterChild. bind takes the root as
 * clFilterChild without a lookup, so only the two child IDs can be reported missing. Both inflate
 * overloads pass their result through bind.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.product.R;

public final class ProductRecommendRecyclItemFilterChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFilterChild;

  @NonNull
  public final TextView ivFilterChildName;

  @NonNull
  public final ImageView ivFilterChildSelect;

  private ProductRecommendRecyclItemFilterChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilterChild, @NonNull TextView ivFilterChildName,
      @NonNull ImageView ivFilterChildSelect) {
    this.rootView = rootView;
    this.clFilterChild = clFilterChild;
    this.ivFilterChildName = ivFilterChildName;
    this.ivFilterChildSelect = ivFilterChildSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRecommendRecyclItemFilterChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRecommendRecyclItemFilterChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false returns the item root instead of the parent. The root is then added
    // only on request, and a null parent with attach true fails at addView.
    View root = inflater.inflate(R.layout.product_recommend_recycl_item_filter_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRecommendRecyclItemFilterChildBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before each search, so the exception after the block names the first child not
    // found, checked name view first, then select view.
    missingId: {
      // clFilterChild is the root itself, cast rather than searched for. A layout whose root is
      // not a ConstraintLayout throws ClassCastException before any lookup.
      ConstraintLayout clFilterChild = (ConstraintLayout) rootView;

      id = R.id.iv_filter_child_name;
      TextView ivFilterChildName = rootView.findViewById(id);
      if (ivFilterChildName == null) {
        break missingId;
      }

      id = R.id.iv_filter_child_select;
      ImageView ivFilterChildSelect = rootView.findViewById(id);
      if (ivFilterChildSelect == null) {
        break missingId;
      }

      // rootView and clFilterChild refer to the same object, so getRoot() and clFilterChild return
      // one view.
      return new ProductRecommendRecyclItemFilterChildBinding((ConstraintLayout) rootView,
          clFilterChild, ivFilterChildName, ivFilterChildSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
