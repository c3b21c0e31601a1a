/*
 * Binds a RelativeLayout-rooted auction home layout that holds a RecyclerView, a marquee view, a
 * refresh layout, a tab select view and a go-to-top view. inflate creates the tree and hands its
 * root to bind. bind resolves the five children by id and stops at the first one that is absent,
 * so only a complete set reaches the private constructor.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.view.AuctionTabSelectView;
import com.torbenia.wwdz.common.view.ListGoTopView;
import com.torbenia.wwdz.common.view.MarqueeView;
import com.torbenia.wwdz.common.view.refresh.WwdzRefreshLayout;
import com.torbenia.wwdz.product.R;

public final class ProductFragmentNewAuctionHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Here the cvp_auction_page id is bound as a RecyclerView, so this layout must declare a
   * RecyclerView under that id. The auction index binding binds the same id as a CustomViewPager
   * in its own layout.
   */
  @NonNull
  public final RecyclerView cvpAuctionPage;

  @NonNull
  public final MarqueeView marqueeLl;

  @NonNull
  public final WwdzRefreshLayout viewChildRefresh;

  @NonNull
  public final AuctionTabSelectView viewTabSelect;

  @NonNull
  public final ListGoTopView viewTop;

  private ProductFragmentNewAuctionHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView cvpAuctionPage, @NonNull MarqueeView marqueeLl,
      @NonNull WwdzRefreshLayout viewChildRefresh, @NonNull AuctionTabSelectView viewTabSelect,
      @NonNull ListGoTopView viewTop) {
    this.rootView = rootView;
    this.cvpAuctionPage = cvpAuctionPage;
    this.marqueeLl = marqueeLl;
    this.viewChildRefresh = viewChildRefresh;
    this.viewTabSelect = viewTabSelect;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to bind, the same instance on every call.
    return rootView;
  }

  @NonNull
  public static ProductFragmentNewAuctionHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductFragmentNewAuctionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_fragment_new_auction_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductFragmentNewAuctionHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.cvp_auction_page;
      // Order matters only for the error. With cvp_auction_page missing the method stops here and
      // never looks for marquee_ll, so only the first absent id is named in the exception.
      RecyclerView cvpAuctionPage = rootView.findViewById(id);
      if (cvpAuctionPage == null) {
        break missingId;
      }

      id = R.id.marquee_ll;
      MarqueeView marqueeLl = rootView.findViewById(id);
      if (marqueeLl == null) {
        break missingId;
      }

      id = R.id.view_child_refresh;
      WwdzRefreshLayout viewChildRefresh = rootView.findViewById(id);
      if (viewChildRefresh == null) {
        break missingId;
      }

      id = R.id.view_tab_select;
      AuctionTabSelectView viewTabSelect = rootView.findViewById(id);
      if (viewTabSelect == null) {
        break missingId;
      }

      id = R.id.view_top;
      ListGoTopView viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; a different root class throws ClassCastException
      // even when all five children exist.
      return new ProductFragmentNewAuctionHomeBinding((RelativeLayout) rootView, cvpAuctionPage,
          marqueeLl, viewChildRefresh, viewTabSelect, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
