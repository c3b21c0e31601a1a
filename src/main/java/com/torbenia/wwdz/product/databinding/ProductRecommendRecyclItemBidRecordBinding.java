/*
 * Binds the bid record list item layout, R.layout.product_recommend_recycl_item_bid_record, to the
 * root and six child views: two image views and four text views. inflate creates the tree and
 * calls bind. bind checks the six ids in order and builds the instance only when all are present;
 * otherwise it throws a NullPointerException naming the first missing one. The constructor is
 * private and the fields are final, so a binding never holds a null view.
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

public final class ProductRecommendRecyclItemBidRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bidRecordItemHeadIv;

  @NonNull
  public final TextView bidRecordItemNameTv;

  @NonNull
  public final TextView bidRecordItemPriceSyTv;

  @NonNull
  public final TextView bidRecordItemPriceTv;

  @NonNull
  public final ImageView bidRecordItemStateIv;

  @NonNull
  public final TextView bidRecordItemTimeTv;

  /**
   * Arguments arrive in the order bind passes them. The four TextView parameters share a type, so
   * any reordering here must be matched at the call.
   */
  private ProductRecommendRecyclItemBidRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bidRecordItemHeadIv, @NonNull TextView bidRecordItemNameTv,
      @NonNull TextView bidRecordItemPriceSyTv, @NonNull TextView bidRecordItemPriceTv,
      @NonNull ImageView bidRecordItemStateIv, @NonNull TextView bidRecordItemTimeTv) {
    this.rootView = rootView;
    this.bidRecordItemHeadIv = bidRecordItemHeadIv;
    this.bidRecordItemNameTv = bidRecordItemNameTv;
    this.bidRecordItemPriceSyTv = bidRecordItemPriceSyTv;
    this.bidRecordItemPriceTv = bidRecordItemPriceTv;
    this.bidRecordItemStateIv = bidRecordItemStateIv;
    this.bidRecordItemTimeTv = bidRecordItemTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRecommendRecyclItemBidRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRecommendRecyclItemBidRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item's own root, which bind expects; a non-null
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.product_recommend_recycl_item_bid_record, parent, false);
    // A null parent with a true attachToParent throws a NullPointerException here, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRecommendRecyclItemBidRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go head_iv, name_tv, price_sy_tv, price_tv, state_iv, time_tv. For example, if only
    // bid_record_item_state_iv is missing, four views are found first and the exception names
    // state_iv, while time_tv is never checked.
    missingId: {
      id = R.id.bid_record_item_head_iv;
      ImageView bidRecordItemHeadIv = rootView.findViewById(id);
      if (bidRecordItemHeadIv == null) {
        break missingId;
      }

      id = R.id.bid_record_item_name_tv;
      TextView bidRecordItemNameTv = rootView.findViewById(id);
      if (bidRecordItemNameTv == null) {
        break missingId;
      }

      id = R.id.bid_record_item_price_sy_tv;
      TextView bidRecordItemPriceSyTv = rootView.findViewById(id);
      if (bidRecordItemPriceSyTv == null) {
        break missingId;
      }

      id = R.id.bid_record_item_price_tv;
      TextView bidRecordItemPriceTv = rootView.findViewById(id);
      if (bidRecordItemPriceTv == null) {
        break missingId;
      }

      id = R.id.bid_record_item_state_iv;
      ImageView bidRecordItemStateIv = rootView.findViewById(id);
      if (bidRecordItemStateIv == null) {
        break missingId;
      }

      id = R.id.bid_record_item_time_tv;
      TextView bidRecordItemTimeTv = rootView.findViewById(id);
      if (bidRecordItemTimeTv == null) {
        break missingId;
      }

      return new ProductRecommendRecyclItemBidRecordBinding((ConstraintLayout) rootView,
          bidRecordItemHeadIv, bidRecordItemNameTv, bidRecordItemPriceSyTv, bidRecordItemPriceTv,
          bidRecordItemStateIv, bidRecordItemTimeTv);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id has no entry in the
    // view's resources, which would replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
