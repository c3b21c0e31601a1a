/*
 * Binds the product_dialog_auction_new_rules layout, holding a DialogTitleView and a TextView
 * under a ConstraintLayout root. bind looks up the two views in order, and inflate also calls bind
 * on the tree it creates. If either view is absent, bind throws a NullPointerException naming it.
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
import com.torbenia.wwdz.product.view.DialogTitleView;

public final class ProductDialogAuctionNewRulesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DialogTitleView dtvAuctionRules;

  /**
   * Declared here as a TextView, while the same rbv_know id is a RedBtnView in
   * ProductDialogAuctionRulesBinding, so each binding follows its own layout.
   */
  @NonNull
  public final TextView rbvKnow;

  private ProductDialogAuctionNewRulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogTitleView dtvAuctionRules, @NonNull TextView rbvKnow) {
    this.rootView = rootView;
    this.dtvAuctionRules = dtvAuctionRules;
    this.rbvKnow = rbvKnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDialogAuctionNewRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDialogAuctionNewRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.product_dialog_auction_new_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDialogAuctionNewRulesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.dtv_auction_rules;
      DialogTitleView dtvAuctionRules = rootView.findViewById(id);
      if (dtvAuctionRules == null) {
        break missingId;
      }

      id = R.id.rbv_know;
      TextView rbvKnow = rootView.findViewById(id);
      if (rbvKnow == null) {
        break missingId;
      }

      // Reached only with both views found; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ProductDialogAuctionNewRulesBinding((ConstraintLayout) rootView, dtvAuctionRules,
          rbvKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
