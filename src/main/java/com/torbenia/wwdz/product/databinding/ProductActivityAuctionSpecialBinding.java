/*
 * Binds five views of the product_activity_auction_special layout to final fields under a
 * ConstraintLayout root: an AuctionBannerOrResourceView, an AuctionSpecialBottomView, a
 * RecyclerView, an AuctionSpecialNumView and a WwdzRefreshLayout. inflate builds the layout and
 * passes its root to bind. bind looks up each view by id, stops at the first absent one, and
 * otherwise calls the private constructor once with every reference.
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

import com.torbenia.wwdz.common.view.refresh.WwdzRefreshLayout;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.view.newauction.AuctionBannerOrResourceView;
import com.torbenia.wwdz.product.view.newauction.AuctionSpecialBottomView;
import com.torbenia.wwdz.product.view.newauction.AuctionSpecialNumView;

public final class ProductActivityAuctionSpecialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AuctionBannerOrResourceView viewSpecialBanner;

  @NonNull
  public final AuctionSpecialBottomView viewSpecialBottom;

  @NonNull
  public final RecyclerView viewSpecialData;

  @NonNull
  public final AuctionSpecialNumView viewSpecialNum;

  @NonNull
  public final WwdzRefreshLayout viewSpecialRefresh;

  private ProductActivityAuctionSpecialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AuctionBannerOrResourceView viewSpecialBanner,
      @NonNull AuctionSpecialBottomView viewSpecialBottom, @NonNull RecyclerView viewSpecialData,
      @NonNull AuctionSpecialNumView viewSpecialNum,
      @NonNull WwdzRefreshLayout viewSpecialRefresh) {
    this.rootView = rootView;
    this.viewSpecialBanner = viewSpecialBanner;
    this.viewSpecialBottom = viewSpecialBottom;
    this.viewSpecialData = viewSpecialData;
    this.viewSpecialNum = viewSpecialNum;
    this.viewSpecialRefresh = viewSpecialRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductActivityAuctionSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate; the result has no parent until the caller adds getRoot
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductActivityAuctionSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only informs the root's layout params here; adding the root is left to
    // the attachToParent check below.
    View root = inflater.inflate(R.layout.product_activity_auction_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductActivityAuctionSpecialBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // The five findViewById calls search rootView and its descendants in field order, so a layout
    // lacking both view_special_num and view_special_refresh reports only view_special_num.
    missingId: {
      id = R.id.view_special_banner;
      AuctionBannerOrResourceView viewSpecialBanner = rootView.findViewById(id);
      if (viewSpecialBanner == null) {
        break missingId;
      }

      id = R.id.view_special_bottom;
      AuctionSpecialBottomView viewSpecialBottom = rootView.findViewById(id);
      if (viewSpecialBottom == null) {
        break missingId;
      }

      id = R.id.view_special_data;
      RecyclerView viewSpecialData = rootView.findViewById(id);
      if (viewSpecialData == null) {
        break missingId;
      }

      id = R.id.view_special_num;
      AuctionSpecialNumView viewSpecialNum = rootView.findViewById(id);
      if (viewSpecialNum == null) {
        break missingId;
      }

      id = R.id.view_special_refresh;
      WwdzRefreshLayout viewSpecialRefresh = rootView.findViewById(id);
      if (viewSpecialRefresh == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ProductActivityAuctionSpecialBinding((ConstraintLayout) rootView, viewSpecialBanner,
          viewSpecialBottom, viewSpecialData, viewSpecialNum, viewSpecialRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
