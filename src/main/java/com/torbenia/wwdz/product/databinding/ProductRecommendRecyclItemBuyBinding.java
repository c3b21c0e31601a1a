/*
 * Inflates the product_recommend_recycl_item_buy layout and keeps typed references to its
 * ConstraintLayout root and three child views: a plain View, an IndexItemBuyStyleView and an
 * ItemPublicHeadView. Both inflate overloads end in bind, so every instance is built by bind after
 * each child has been found. Callers then read the public final fields instead of calling
 * findViewById again.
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
import com.torbenia.wwdz.product.view.IndexItemBuyStyleView;
import com.torbenia.wwdz.product.view.ItemPublicHeadView;

public final class ProductRecommendRecyclItemBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View vLine;

  @NonNull
  public final IndexItemBuyStyleView viewBuy;

  @NonNull
  public final ItemPublicHeadView viewHead;

  private ProductRecommendRecyclItemBuyBinding(@NonNull ConstraintLayout rootView, @NonNull View vLine,
      @NonNull IndexItemBuyStyleView viewBuy, @NonNull ItemPublicHeadView viewHead) {
    this.rootView = rootView;
    this.vLine = vLine;
    this.viewBuy = viewBuy;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRecommendRecyclItemBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRecommendRecyclItemBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout params while
    // still returning the inflated root rather than the parent. The root is added by hand only
    // when asked. A true flag needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.product_recommend_recycl_item_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRecommendRecyclItemBuyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each ID is stored in id before its lookup, so a break leaves id naming the first missing
    // view in lookup order. If v_line is found but view_buy is not, the message names view_buy
    // even when view_head is also absent.
    missingId: {
      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.view_buy;
      IndexItemBuyStyleView viewBuy = rootView.findViewById(id);
      if (viewBuy == null) {
        break missingId;
      }

      id = R.id.view_head;
      ItemPublicHeadView viewHead = rootView.findViewById(id);
      if (viewHead == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ProductRecommendRecyclItemBuyBinding((ConstraintLayout) rootView, vLine, viewBuy,
          viewHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
