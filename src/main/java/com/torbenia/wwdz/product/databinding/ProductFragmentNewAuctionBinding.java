/*
 * Binds a ConstraintLayout-rooted auction layout that contains a refresh layout, a frame
 * container, a title text and a bid button view. Both inflate overloads end in bind, which checks
 * the four ids in declaration order. bind either builds the instance with all four views or throws
 * a NullPointerException naming the first absent id, so no partly filled instance is created.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.view.refresh.WwdzRefreshLayout;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.view.newauction.AuctionTopBidBtnView;

public final class ProductFragmentNewAuctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WwdzRefreshLayout auctionRefresh;

  /**
   * Typed as a FrameLayout, so a view with id fl_new_auction of any other class fails the implicit
   * cast in bind with ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final FrameLayout flNewAuction;

  @NonNull
  public final TextView tvAuctionTitle;

  @NonNull
  public final AuctionTopBidBtnView viewBidLayout;

  private ProductFragmentNewAuctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull WwdzRefreshLayout auctionRefresh, @NonNull FrameLayout flNewAuction,
      @NonNull TextView tvAuctionTitle, @NonNull AuctionTopBidBtnView viewBidLayout) {
    this.rootView = rootView;
    this.auctionRefresh = auctionRefresh;
    this.flNewAuction = flNewAuction;
    this.tvAuctionTitle = tvAuctionTitle;
    this.viewBidLayout = viewBidLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductFragmentNewAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductFragmentNewAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of parent, which is what
    // bind and its ConstraintLayout cast require.
    View root = inflater.inflate(R.layout.product_fragment_new_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductFragmentNewAuctionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.auction_refresh;
      WwdzRefreshLayout auctionRefresh = rootView.findViewById(id);
      if (auctionRefresh == null) {
        break missingId;
      }

      id = R.id.fl_new_auction;
      FrameLayout flNewAuction = rootView.findViewById(id);
      if (flNewAuction == null) {
        break missingId;
      }

      id = R.id.tv_auction_title;
      TextView tvAuctionTitle = rootView.findViewById(id);
      if (tvAuctionTitle == null) {
        break missingId;
      }

      id = R.id.view_bid_layout;
      AuctionTopBidBtnView viewBidLayout = rootView.findViewById(id);
      if (viewBidLayout == null) {
        break missingId;
      }

      return new ProductFragmentNewAuctionBinding((ConstraintLayout) rootView, auctionRefresh,
          flNewAuction, tvAuctionTitle, viewBidLayout);
    }
    // Runs only after a break, when id holds the last constant assigned. For example, it holds
    // R.id.tv_auction_title when the refresh layout and frame were found but the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
