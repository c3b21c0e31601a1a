/*
 * Binds six views of the product_activity_category layout under a LinearLayout root: a FrameLayout
 * container, the llClose LinearLayout, a plain View, a RelativeLayout, a TextView and an
 * AuctionTopBidBtnView. Use inflate for a new tree or bind for an existing one. Both end in the
 * same ordered lookups and the private constructor.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.view.newauction.AuctionTopBidBtnView;

public final class ProductActivityCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final View productBar;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AuctionTopBidBtnView viewBidLayout;

  private ProductActivityCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull LinearLayout llClose, @NonNull View productBar,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle,
      @NonNull AuctionTopBidBtnView viewBidLayout) {
    this.rootView = rootView;
    this.container = container;
    this.llClose = llClose;
    this.productBar = productBar;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
    this.viewBidLayout = viewBidLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_activity_category, parent, false);
    // Checked after a detached inflate, so the root is added exactly once. A true flag needs a
    // non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductActivityCategoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // Six lookups run in field order. For a tree missing ll_close, container is found, then the
    // break fires with id set to R.id.ll_close and nothing after it is searched.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.product_bar;
      View productBar = rootView.findViewById(id);
      if (productBar == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bid_layout;
      AuctionTopBidBtnView viewBidLayout = rootView.findViewById(id);
      if (viewBidLayout == null) {
        break missingId;
      }

      // Only a root that is a LinearLayout passes this cast; other root types throw
      // ClassCastException once all six views are found.
      return new ProductActivityCategoryBinding((LinearLayout) rootView, container, llClose,
          productBar, rlTitle, tvTitle, viewBidLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
