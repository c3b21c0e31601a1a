/*
 * Gives typed access to the product_view_new_auction_top_bid layout: an image view and two text
 * views under a ConstraintLayout root. inflate creates the layout and hands it to bind, which
 * resolves the three children by id and returns a holder, or throws naming the first id not found.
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

public final class ProductViewNewAuctionTopBidBinding implements ViewBinding {
  /**
   * Returned by getRoot; a root of any other type makes the cast in bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAuctionBidShare;

  @NonNull
  public final TextView tvAuctionBidCount;

  @NonNull
  public final TextView tvAuctionBidText;

  private ProductViewNewAuctionTopBidBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAuctionBidShare, @NonNull TextView tvAuctionBidCount,
      @NonNull TextView tvAuctionBidText) {
    this.rootView = rootView;
    this.ivAuctionBidShare = ivAuctionBidShare;
    this.tvAuctionBidCount = tvAuctionBidCount;
    this.tvAuctionBidText = tvAuctionBidText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductViewNewAuctionTopBidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductViewNewAuctionTopBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the layout root; the parent, if given, only
    // supplies layout params. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.product_view_new_auction_top_bid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductViewNewAuctionTopBidBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups stop at the first null: with iv_auction_bid_share present but tv_auction_bid_count
    // absent, id holds R.id.tv_auction_bid_count when the break reaches the throw.
    missingId: {
      id = R.id.iv_auction_bid_share;
      ImageView ivAuctionBidShare = rootView.findViewById(id);
      if (ivAuctionBidShare == null) {
        break missingId;
      }

      id = R.id.tv_auction_bid_count;
      TextView tvAuctionBidCount = rootView.findViewById(id);
      if (tvAuctionBidCount == null) {
        break missingId;
      }

      id = R.id.tv_auction_bid_text;
      TextView tvAuctionBidText = rootView.findViewById(id);
      if (tvAuctionBidText == null) {
        break missingId;
      }

      return new ProductViewNewAuctionTopBidBinding((ConstraintLayout) rootView, ivAuctionBidShare,
          tvAuctionBidCount, tvAuctionBidText);
    }
    // Resolves the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
