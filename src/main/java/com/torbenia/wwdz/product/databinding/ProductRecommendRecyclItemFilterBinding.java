/*
 * Inflates the product_recommend_recycl_item_filter layout and binds a RecyclerView and a TextView
 * under its ConstraintLayout root. The inflate overloads hand the root to bind, which finds both
 * children or throws, so a constructed binding always holds non-null views. Adapters and views use
 * the fields directly.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.product.R;

public final class ProductRecommendRecyclItemFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFilterList;

  @NonNull
  public final TextView tvFilterText;

  private ProductRecommendRecyclItemFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFilterList, @NonNull TextView tvFilterText) {
    this.rootView = rootView;
    this.rvFilterList = rvFilterList;
    this.tvFilterText = tvFilterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRecommendRecyclItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRecommendRecyclItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching is done
    // separately so that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.product_recommend_recycl_item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRecommendRecyclItemFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // rv_filter_list is looked up before tv_filter_text, so when both are missing the exception
    // names rv_filter_list.
    missingId: {
      id = R.id.rv_filter_list;
      RecyclerView rvFilterList = rootView.findViewById(id);
      if (rvFilterList == null) {
        break missingId;
      }

      id = R.id.tv_filter_text;
      TextView tvFilterText = rootView.findViewById(id);
      if (tvFilterText == null) {
        break missingId;
      }

      // Reached only once both lookups succeed; the cast fails if the layout root is not a
      // ConstraintLayout.
      return new ProductRecommendRecyclItemFilterBinding((ConstraintLayout) rootView, rvFilterList,
          tvFilterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
