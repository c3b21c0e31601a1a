/*
 * Holds typed references to five views of the product_activity_auction_detail layout under a
 * ConstraintLayout root. An instance comes either from inflate, which builds the layout and hands
 * the new tree to bind, or from bind on an existing tree. All fields are final and set once in the
 * private constructor.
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

import com.torbenia.wwdz.common.view.BottomSortTipView;
import com.torbenia.wwdz.common.view.ListGoTopView;
import com.torbenia.wwdz.common.view.refresh.WwdzRefreshLayout;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.view.AuctionDetailBottomView;

public final class ProductActivityAuctionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomSortTipView bottomTip;

  @NonNull
  public final RecyclerView rvDetailList;

  @NonNull
  public final AuctionDetailBottomView viewDetailBottom;

  @NonNull
  public final WwdzRefreshLayout viewDetailRefres;

  @NonNull
  public final ListGoTopView viewTop;

  private ProductActivityAuctionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSortTipView bottomTip, @NonNull RecyclerView rvDetailList,
      @NonNull AuctionDetailBottomView viewDetailBottom,
      @NonNull WwdzRefreshLayout viewDetailRefres, @NonNull ListGoTopView viewTop) {
    this.rootView = rootView;
    this.bottomTip = bottomTip;
    this.rvDetailList = rvDetailList;
    this.viewDetailBottom = viewDetailBottom;
    this.viewDetailRefres = viewDetailRefres;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductActivityAuctionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes yield no layout params, so the caller
    // supplies sizing when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductActivityAuctionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only shapes layout params and attaching is a separate
    // step. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.product_activity_auction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductActivityAuctionDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // If bottom_tip is found but rv_detail_list is not, the break leaves id at R.id.rv_detail_list
    // and the three later lookups never run.
    missingId: {
      id = R.id.bottom_tip;
      BottomSortTipView bottomTip = rootView.findViewById(id);
      if (bottomTip == null) {
        break missingId;
      }

      id = R.id.rv_detail_list;
      RecyclerView rvDetailList = rootView.findViewById(id);
      if (rvDetailList == null) {
        break missingId;
      }

      id = R.id.view_detail_bottom;
      AuctionDetailBottomView viewDetailBottom = rootView.findViewById(id);
      if (viewDetailBottom == null) {
        break missingId;
      }

      id = R.id.view_detail_refres;
      WwdzRefreshLayout viewDetailRefres = rootView.findViewById(id);
      if (viewDetailRefres == null) {
        break missingId;
      }

      id = R.id.view_top;
      ListGoTopView viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ProductActivityAuctionDetailBinding((ConstraintLayout) rootView, bottomTip,
          rvDetailList, viewDetailBottom, viewDetailRefres, viewTop);
    }
    // getResourceName gives the package:type/entry form, so the message shows the id's name rather
    // than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
