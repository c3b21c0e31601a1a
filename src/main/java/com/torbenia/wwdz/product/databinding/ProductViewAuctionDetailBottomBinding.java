/*
 * Binds the product_view_auction_detail_bottom layout to typed fields for its ConstraintLayout
 * root and seven children: three ScsjFontTextView, three TextView and one RelativeLayout. Views
 * come from either inflate overload, which hands the root to bind, or are bound directly from an
 * existing tree. bind fills all seven fields in one pass, and since every field is final the
 * binding keeps them unchanged.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.view.richtext.ScsjFontTextView;
import com.torbenia.wwdz.product.R;

public final class ProductViewAuctionDetailBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScsjFontTextView ivBottomCircle;

  @NonNull
  public final ScsjFontTextView ivBottomHome;

  @NonNull
  public final ScsjFontTextView ivBottomShop;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final TextView tvBottomCircle;

  @NonNull
  public final TextView tvBottomHome;

  @NonNull
  public final TextView tvBottomShop;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * bind's null check.
   */
  private ProductViewAuctionDetailBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScsjFontTextView ivBottomCircle, @NonNull ScsjFontTextView ivBottomHome,
      @NonNull ScsjFontTextView ivBottomShop, @NonNull RelativeLayout rlCenter,
      @NonNull TextView tvBottomCircle, @NonNull TextView tvBottomHome,
      @NonNull TextView tvBottomShop) {
    this.rootView = rootView;
    this.ivBottomCircle = ivBottomCircle;
    this.ivBottomHome = ivBottomHome;
    this.ivBottomShop = ivBottomShop;
    this.rlCenter = rlCenter;
    this.tvBottomCircle = tvBottomCircle;
    this.tvBottomHome = tvBottomHome;
    this.tvBottomShop = tvBottomShop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductViewAuctionDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params; the caller must add getRoot() to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductViewAuctionDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params but attachment stays off, so the inflater returns
    // the layout's own root rather than the parent, which bind needs; attaching happens through
    // addView below.
    View root = inflater.inflate(R.layout.product_view_auction_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductViewAuctionDetailBottomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_bottom_circle;
      // findViewById is generic, so the assignment casts to ScsjFontTextView; a view of another
      // type under iv_bottom_circle throws ClassCastException rather than breaking out.
      ScsjFontTextView ivBottomCircle = rootView.findViewById(id);
      if (ivBottomCircle == null) {
        break missingId;
      }

      id = R.id.iv_bottom_home;
      ScsjFontTextView ivBottomHome = rootView.findViewById(id);
      if (ivBottomHome == null) {
        break missingId;
      }

      id = R.id.iv_bottom_shop;
      ScsjFontTextView ivBottomShop = rootView.findViewById(id);
      if (ivBottomShop == null) {
        break missingId;
      }

      id = R.id.rl_center;
      RelativeLayout rlCenter = rootView.findViewById(id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.tv_bottom_circle;
      TextView tvBottomCircle = rootView.findViewById(id);
      if (tvBottomCircle == null) {
        break missingId;
      }

      id = R.id.tv_bottom_home;
      TextView tvBottomHome = rootView.findViewById(id);
      if (tvBottomHome == null) {
        break missingId;
      }

      id = R.id.tv_bottom_shop;
      TextView tvBottomShop = rootView.findViewById(id);
      if (tvBottomShop == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; rootView must itself be a
      // ConstraintLayout or this cast fails.
      return new ProductViewAuctionDetailBottomBinding((ConstraintLayout) rootView, ivBottomCircle,
          ivBottomHome, ivBottomShop, rlCenter, tvBottomCircle, tvBottomHome, tvBottomShop);
    }
    // id holds the lookup that came back null, e.g. rl_center when the three iv_bottom views
    // exist, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
