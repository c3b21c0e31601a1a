/*
 * Binds the product_dialog_auction_rules layout: a DialogTitleView, a RedBtnView and a
 * RecyclerView under a ConstraintLayout root. Callers use inflate to build the tree or bind for an
 * existing one. bind resolves the three ids in field order and only then constructs the holder of
 * final fields.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.view.DialogTitleView;
import com.torbenia.wwdz.product.view.RedBtnView;

public final class ProductDialogAuctionRulesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DialogTitleView dtvAuctionRules;

  @NonNull
  public final RedBtnView rbvKnow;

  @NonNull
  public final RecyclerView recycleView;

  private ProductDialogAuctionRulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogTitleView dtvAuctionRules, @NonNull RedBtnView rbvKnow,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.dtvAuctionRules = dtvAuctionRules;
    this.rbvKnow = rbvKnow;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDialogAuctionRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree; the caller adds getRoot to a parent afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDialogAuctionRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. The separate addView attaches only when the caller's flag is true,
    // and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.product_dialog_auction_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDialogAuctionRulesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // For a tree lacking recycle_view, the first two lookups succeed and the break leaves id at
    // R.id.recycle_view for the error text.
    missingId: {
      id = R.id.dtv_auction_rules;
      DialogTitleView dtvAuctionRules = rootView.findViewById(id);
      if (dtvAuctionRules == null) {
        break missingId;
      }

      id = R.id.rbv_know;
      RedBtnView rbvKnow = rootView.findViewById(id);
      if (rbvKnow == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type throws ClassCastException
      // after all three views are found.
      return new ProductDialogAuctionRulesBinding((ConstraintLayout) rootView, dtvAuctionRules,
          rbvKnow, recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
