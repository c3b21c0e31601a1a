/*
 * Inflates product_recommend_view_index_item_buy_style and binds a RedBtnView and five TextViews
 * under a ConstraintLayout root. Each inflate path hands the inflated root to bind. bind searches
 * for the six IDs in a fixed order and throws on the first miss, so every public field of a
 * returned binding is non-null.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.view.RedBtnView;

public final class ProductRecommendViewIndexItemBuyStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RedBtnView rbvGoBug;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvFriendMoney;

  @NonNull
  public final TextView tvItemBuyShare;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSy;

  private ProductRecommendViewIndexItemBuyStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RedBtnView rbvGoBug, @NonNull TextView tvCouponPrice,
      @NonNull TextView tvFriendMoney, @NonNull TextView tvItemBuyShare, @NonNull TextView tvPrice,
      @NonNull TextView tvSy) {
    this.rootView = rootView;
    this.rbvGoBug = rbvGoBug;
    this.tvCouponPrice = tvCouponPrice;
    this.tvFriendMoney = tvFriendMoney;
    this.tvItemBuyShare = tvItemBuyShare;
    this.tvPrice = tvPrice;
    this.tvSy = tvSy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRecommendViewIndexItemBuyStyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRecommendViewIndexItemBuyStyleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. Attaching happens separately so bind
    // receives the item root, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.product_recommend_view_index_item_buy_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRecommendViewIndexItemBuyStyleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Order is rbv_go_bug, tv_coupon_price, tv_friend_money, tv_item_buy_share, tv_price, tv_sy,
    // and id tracks the one being searched. If rbv_go_bug and tv_coupon_price exist but
    // tv_friend_money does not, the exception names tv_friend_money even when later ones are also
    // missing.
    missingId: {
      id = R.id.rbv_go_bug;
      RedBtnView rbvGoBug = rootView.findViewById(id);
      if (rbvGoBug == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = rootView.findViewById(id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_friend_money;
      TextView tvFriendMoney = rootView.findViewById(id);
      if (tvFriendMoney == null) {
        break missingId;
      }

      id = R.id.tv_item_buy_share;
      TextView tvItemBuyShare = rootView.findViewById(id);
      if (tvItemBuyShare == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sy;
      TextView tvSy = rootView.findViewById(id);
      if (tvSy == null) {
        break missingId;
      }

      // Only reached after all six children are found. The root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ProductRecommendViewIndexItemBuyStyleBinding((ConstraintLayout) rootView, rbvGoBug,
          tvCouponPrice, tvFriendMoney, tvItemBuyShare, tvPrice, tvSy);
    }
    // Reached only by a break, with id holding the first unresolved ID; its full resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
