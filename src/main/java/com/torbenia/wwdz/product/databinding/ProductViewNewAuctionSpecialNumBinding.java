/*
 * Gives typed access to the product_view_new_auction_special_num layout: one LinearLayout and
 * three text views under a ConstraintLayout root. The inflate overloads create the layout and pass
 * its root to bind, which resolves every child by id before building the holder; any absent child
 * stops construction with an exception naming its id.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.product.R;

public final class ProductViewNewAuctionSpecialNumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clSpecialNum;

  @NonNull
  public final TextView tvSpecialNum;

  @NonNull
  public final TextView tvSpecialText;

  @NonNull
  public final TextView tvSpecialUnit;

  private ProductViewNewAuctionSpecialNumBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clSpecialNum, @NonNull TextView tvSpecialNum,
      @NonNull TextView tvSpecialText, @NonNull TextView tvSpecialUnit) {
    this.rootView = rootView;
    this.clSpecialNum = clSpecialNum;
    this.tvSpecialNum = tvSpecialNum;
    this.tvSpecialText = tvSpecialText;
    this.tvSpecialUnit = tvSpecialUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductViewNewAuctionSpecialNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attach false; the result is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductViewNewAuctionSpecialNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which bind casts; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.product_view_new_auction_special_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductViewNewAuctionSpecialNumBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Each null result breaks straight to the throw below, leaving id on the view that failed; for
    // example, if only tv_special_unit is absent, the first three lookups pass and the message
    // names tv_special_unit.
    missingId: {
      id = R.id.cl_special_num;
      LinearLayout clSpecialNum = rootView.findViewById(id);
      if (clSpecialNum == null) {
        break missingId;
      }

      id = R.id.tv_special_num;
      TextView tvSpecialNum = rootView.findViewById(id);
      if (tvSpecialNum == null) {
        break missingId;
      }

      id = R.id.tv_special_text;
      TextView tvSpecialText = rootView.findViewById(id);
      if (tvSpecialText == null) {
        break missingId;
      }

      id = R.id.tv_special_unit;
      TextView tvSpecialUnit = rootView.findViewById(id);
      if (tvSpecialUnit == null) {
        break missingId;
      }

      return new ProductViewNewAuctionSpecialNumBinding((ConstraintLayout) rootView, clSpecialNum,
          tvSpecialNum, tvSpecialText, tvSpecialUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
