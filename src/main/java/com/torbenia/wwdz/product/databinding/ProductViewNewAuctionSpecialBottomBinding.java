/*
 * Gives typed access to the four named children of the product_view_new_auction_special_bottom
 * layout. The three-argument inflate builds the layout and hands its root to bind, and the
 * one-argument form delegates to it with no parent. bind looks the children up by id and either
 * returns a filled holder or throws, so every public field is non-null.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.product.R;

public final class ProductViewNewAuctionSpecialBottomBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAuctionMyBid;

  @NonNull
  public final TextView tvAuctionBBidCount;

  @NonNull
  public final TextView tvAuctionRules;

  @NonNull
  public final TextView tvAuctionWShare;

  private ProductViewNewAuctionSpecialBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAuctionMyBid, @NonNull TextView tvAuctionBBidCount,
      @NonNull TextView tvAuctionRules, @NonNull TextView tvAuctionWShare) {
    this.rootView = rootView;
    this.llAuctionMyBid = llAuctionMyBid;
    this.tvAuctionBBidCount = tvAuctionBBidCount;
    this.tvAuctionRules = tvAuctionRules;
    this.tvAuctionWShare = tvAuctionWShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductViewNewAuctionSpecialBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the returned view is the layout root, not the parent; the parent
    // only supplies layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.product_view_new_auction_special_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductViewNewAuctionSpecialBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductViewNewAuctionSpecialBottomBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Order of lookups sets which id is reported: a null at tv_auction_rules, after the first two
    // succeed, leaves id at R.id.tv_auction_rules and skips the return.
    missingId: {
      id = R.id.ll_auction_my_bid;
      LinearLayout llAuctionMyBid = rootView.findViewById(id);
      if (llAuctionMyBid == null) {
        break missingId;
      }

      id = R.id.tv_auction_b_bid_count;
      TextView tvAuctionBBidCount = rootView.findViewById(id);
      if (tvAuctionBBidCount == null) {
        break missingId;
      }

      id = R.id.tv_auction_rules;
      TextView tvAuctionRules = rootView.findViewById(id);
      if (tvAuctionRules == null) {
        break missingId;
      }

      id = R.id.tv_auction_w_share;
      TextView tvAuctionWShare = rootView.findViewById(id);
      if (tvAuctionWShare == null) {
        break missingId;
      }

      return new ProductViewNewAuctionSpecialBottomBinding((ConstraintLayout) rootView,
          llAuctionMyBid, tvAuctionBBidCount, tvAuctionRules, tvAuctionWShare);
    }
    // Reached only through a break; the thrown message carries the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
