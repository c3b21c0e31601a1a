/*
 * Binds the bid panel item layout, R.layout.product_recommend_recycl_item_bid_panel. inflate
 * builds the tree and passes its root to bind, which finds a container, four text views and one
 * image view by id. bidPanelItem is whatever findViewById returns for bid_panel_item, which is the
 * root itself if the root carries that id. Each field is final and non-null after a successful
 * bind.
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

public final class ProductRecommendRecyclItemBidPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bidPanelItem;

  @NonNull
  public final TextView bidPanelItemJysTv;

  @NonNull
  public final TextView bidPanelItemPriceTv;

  /**
   * bind assigns the lookup to an ImageView variable, so the view under bid_panel_item_select_iv
   * must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView bidPanelItemSelectIv;

  @NonNull
  public final TextView bidPanelItemSyTv;

  /**
   * Typed as TextView, because bind assigns the iv_panel_item_hint lookup to a TextView variable.
   * The view under that id must therefore be a TextView or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView ivPanelItemHint;

  private ProductRecommendRecyclItemBidPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bidPanelItem, @NonNull TextView bidPanelItemJysTv,
      @NonNull TextView bidPanelItemPriceTv, @NonNull ImageView bidPanelItemSelectIv,
      @NonNull TextView bidPanelItemSyTv, @NonNull TextView ivPanelItemHint) {
    this.rootView = rootView;
    this.bidPanelItem = bidPanelItem;
    this.bidPanelItemJysTv = bidPanelItemJysTv;
    this.bidPanelItemPriceTv = bidPanelItemPriceTv;
    this.bidPanelItemSelectIv = bidPanelItemSelectIv;
    this.bidPanelItemSyTv = bidPanelItemSyTv;
    this.ivPanelItemHint = ivPanelItemHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRecommendRecyclItemBidPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent layout params; the caller adds getRoot to a parent
    // later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRecommendRecyclItemBidPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params, but attaching is deferred to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.product_recommend_recycl_item_bid_panel, parent, false);
    // A null parent combined with a true attachToParent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRecommendRecyclItemBidPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Six ids are tried in order, bid_panel_item first. If bid_panel_item_price_tv is the only one
    // absent, the two before it are found and the error names bid_panel_item_price_tv.
    missingId: {
      id = R.id.bid_panel_item;
      ConstraintLayout bidPanelItem = rootView.findViewById(id);
      if (bidPanelItem == null) {
        break missingId;
      }

      id = R.id.bid_panel_item_jys_tv;
      TextView bidPanelItemJysTv = rootView.findViewById(id);
      if (bidPanelItemJysTv == null) {
        break missingId;
      }

      id = R.id.bid_panel_item_price_tv;
      TextView bidPanelItemPriceTv = rootView.findViewById(id);
      if (bidPanelItemPriceTv == null) {
        break missingId;
      }

      id = R.id.bid_panel_item_select_iv;
      ImageView bidPanelItemSelectIv = rootView.findViewById(id);
      if (bidPanelItemSelectIv == null) {
        break missingId;
      }

      id = R.id.bid_panel_item_sy_tv;
      TextView bidPanelItemSyTv = rootView.findViewById(id);
      if (bidPanelItemSyTv == null) {
        break missingId;
      }

      id = R.id.iv_panel_item_hint;
      TextView ivPanelItemHint = rootView.findViewById(id);
      if (ivPanelItemHint == null) {
        break missingId;
      }

      // Every local is non-null at this point; the root cast still requires the layout's top
      // element to be a ConstraintLayout.
      return new ProductRecommendRecyclItemBidPanelBinding((ConstraintLayout) rootView, bidPanelItem,
          bidPanelItemJysTv, bidPanelItemPriceTv, bidPanelItemSelectIv, bidPanelItemSyTv,
          ivPanelItemHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
