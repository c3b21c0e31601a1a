/*
 * Binds the search filter layout: a ConstraintLayout root with a confirm TextView, a reset
 * TextView and a RecyclerView for the filter list. bind checks the three children in the order
 * confirm, list, reset, and throws a NullPointerException naming the first one absent. inflate
 * builds the tree and delegates to bind. Nothing here sets an adapter, layout manager or listener;
 * the binding only holds references for the caller to configure.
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

public final class ProductRecommendViewSearchFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searchFilterConfirmTv;

  /**
   * Returned exactly as found, with no adapter or layout manager attached by bind.
   */
  @NonNull
  public final RecyclerView searchFilterListRv;

  @NonNull
  public final TextView searchFilterResetTv;

  private ProductRecommendViewSearchFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView searchFilterConfirmTv, @NonNull RecyclerView searchFilterListRv,
      @NonNull TextView searchFilterResetTv) {
    this.rootView = rootView;
    this.searchFilterConfirmTv = searchFilterConfirmTv;
    this.searchFilterListRv = searchFilterListRv;
    this.searchFilterResetTv = searchFilterResetTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRecommendViewSearchFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the throw below, and id keeps the value of the lookup
    // that failed.
    missingId: {
      id = R.id.search_filter_confirm_tv;
      TextView searchFilterConfirmTv = (TextView) rootView.findViewById(id);
      if (searchFilterConfirmTv == null) {
        break missingId;
      }

      id = R.id.search_filter_list_rv;
      RecyclerView searchFilterListRv = (RecyclerView) rootView.findViewById(id);
      if (searchFilterListRv == null) {
        break missingId;
      }

      id = R.id.search_filter_reset_tv;
      TextView searchFilterResetTv = (TextView) rootView.findViewById(id);
      if (searchFilterResetTv == null) {
        break missingId;
      }

      return new ProductRecommendViewSearchFilterBinding((ConstraintLayout) rootView,
          searchFilterConfirmTv, searchFilterListRv, searchFilterResetTv);
    }
    // For example, if search_filter_list_rv is absent, the break after its lookup leaves id set to
    // it, and the message reads "Missing required view with ID: " followed by that ID's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductRecommendViewSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from the inflater and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRecommendViewSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent
    // type. addView below runs only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.product_recommend_view_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
