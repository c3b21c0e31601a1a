/*
 * Binds a panel item layout with one text view, where the root doubles as a named field. bind
 * casts the given view to ConstraintLayout for bidOtherPanelItemCl, looks up only
 * bid_other_panel_item_tv, and either builds the instance or throws a NullPointerException naming
 * that id.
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

public final class ProductRecommendRecyclItemBidOtherPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind takes it from the root instead of searching
   * by id.
   */
  @NonNull
  public final ConstraintLayout bidOtherPanelItemCl;

  @NonNull
  public final TextView bidOtherPanelItemTv;

  private ProductRecommendRecyclItemBidOtherPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bidOtherPanelItemCl, @NonNull TextView bidOtherPanelItemTv) {
    this.rootView = rootView;
    this.bidOtherPanelItemCl = bidOtherPanelItemCl;
    this.bidOtherPanelItemTv = bidOtherPanelItemTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRecommendRecyclItemBidOtherPanelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRecommendRecyclItemBidOtherPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_recommend_recycl_item_bid_other_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRecommendRecyclItemBidOtherPanelBinding bind(@NonNull View rootView) {
    // No lookup happens here, so this line cannot raise the missing-view error. A root of another
    // class fails at this cast with ClassCastException before any id is checked.
    ConstraintLayout bidOtherPanelItemCl = (ConstraintLayout) rootView;

    int id;
    // With a single lookup, the only id this block can be left with is bid_other_panel_item_tv.
    missingId: {
      id = R.id.bid_other_panel_item_tv;
      TextView bidOtherPanelItemTv = rootView.findViewById(id);
      if (bidOtherPanelItemTv == null) {
        break missingId;
      }

      return new ProductRecommendRecyclItemBidOtherPanelBinding((ConstraintLayout) rootView,
          bidOtherPanelItemCl, bidOtherPanelItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
