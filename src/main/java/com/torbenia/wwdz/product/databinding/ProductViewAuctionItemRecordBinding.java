/*
 * Wraps the auction item record layout, whose root is a ConstraintLayout, and keeps direct
 * references to its record list and three text views so callers do not repeat view lookups. Both
 * inflate overloads end in bind. bind resolves the four children by id and either builds the
 * holder or throws a NullPointerException naming the first id it could not find. getRoot hands
 * back the inflated root so it can be placed on screen or returned from an adapter.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.product.R;

public final class ProductViewAuctionItemRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvMoreRecord;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvUpdateBid;

  private ProductViewAuctionItemRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRecord, @NonNull TextView tvMoreRecord,
      @NonNull TextView tvRecord, @NonNull TextView tvUpdateBid) {
    this.rootView = rootView;
    this.rvRecord = rvRecord;
    this.tvMoreRecord = tvMoreRecord;
    this.tvRecord = tvRecord;
    this.tvUpdateBid = tvUpdateBid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductViewAuctionItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductViewAuctionItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToRoot is false, so the inflater can build layout
    // params suited to that parent. Attaching happens separately below. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.product_view_auction_item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductViewAuctionItemRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed.
    // For example, if tv_record is absent, the checks stop there and the message names tv_record,
    // not the later tv_update_bid.
    missingId: {
      id = R.id.rv_record;
      RecyclerView rvRecord = rootView.findViewById(id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tv_more_record;
      TextView tvMoreRecord = rootView.findViewById(id);
      if (tvMoreRecord == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_update_bid;
      TextView tvUpdateBid = rootView.findViewById(id);
      if (tvUpdateBid == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new ProductViewAuctionItemRecordBinding((ConstraintLayout) rootView, rvRecord,
          tvMoreRecord, tvRecord, tvUpdateBid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
