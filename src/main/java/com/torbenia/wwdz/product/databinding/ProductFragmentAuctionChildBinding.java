/*
 * Binds a ConstraintLayout-rooted layout that holds a RecyclerView and a refresh layout. inflate
 * inflates the layout, attaches it to the given parent if asked, and passes the root to bind. bind
 * finds both children by id in a fixed order and builds the instance only when both exist.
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

public final class ProductFragmentAuctionChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAuctionChild;

  @NonNull
  public final WwdzRefreshLayout wrlAuctionRefresh;

  private ProductFragmentAuctionChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAuctionChild, @NonNull WwdzRefreshLayout wrlAuctionRefresh) {
    this.rootView = rootView;
    this.rvAuctionChild = rvAuctionChild;
    this.wrlAuctionRefresh = wrlAuctionRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductFragmentAuctionChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes are dropped. A caller that adds the view elsewhere gets that
    // container's default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductFragmentAuctionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_fragment_auction_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductFragmentAuctionChildBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.rv_auction_child;
      RecyclerView rvAuctionChild = rootView.findViewById(id);
      if (rvAuctionChild == null) {
        break missingId;
      }

      // The refresh layout is looked up only after the RecyclerView is found, so when both are
      // missing the message names rv_auction_child.
      id = R.id.wrl_auction_refresh;
      WwdzRefreshLayout wrlAuctionRefresh = rootView.findViewById(id);
      if (wrlAuctionRefresh == null) {
        break missingId;
      }

      return new ProductFragmentAuctionChildBinding((ConstraintLayout) rootView, rvAuctionChild,
          wrlAuctionRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
