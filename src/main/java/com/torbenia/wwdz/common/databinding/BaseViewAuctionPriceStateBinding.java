/*
 * Binds the base_view_auction_price_state layout, a RelativeLayout holding four TextViews, to
 * typed fields named after their ids. The inflate overloads inflate the layout and pass its root
 * to bind; bind looks up each TextView by id, builds the binding only when all four exist, and
 * reports the first missing one through a NullPointerException.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;

public final class BaseViewAuctionPriceStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDangqian;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQipai;

  @NonNull
  public final TextView tvRmb;

  private BaseViewAuctionPriceStateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDangqian, @NonNull TextView tvPrice, @NonNull TextView tvQipai,
      @NonNull TextView tvRmb) {
    this.rootView = rootView;
    this.tvDangqian = tvDangqian;
    this.tvPrice = tvPrice;
    this.tvQipai = tvQipai;
    this.tvRmb = tvRmb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewAuctionPriceStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewAuctionPriceStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_view_auction_price_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewAuctionPriceStateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // Each id is stored in id before its lookup, which lets the code after the block name the
      // view that caused the break.
      id = R.id.tv_dangqian;
      TextView tvDangqian = rootView.findViewById(id);
      if (tvDangqian == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_qipai;
      TextView tvQipai = rootView.findViewById(id);
      if (tvQipai == null) {
        break missingId;
      }

      id = R.id.tv_rmb;
      TextView tvRmb = rootView.findViewById(id);
      if (tvRmb == null) {
        break missingId;
      }

      return new BaseViewAuctionPriceStateBinding((RelativeLayout) rootView, tvDangqian, tvPrice,
          tvQipai, tvRmb);
    }
    // For example, a layout without tv_rmb gets through the first three lookups, breaks with id
    // set to R.id.tv_rmb, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
