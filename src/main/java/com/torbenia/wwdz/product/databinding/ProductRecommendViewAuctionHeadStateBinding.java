/*
 * Inflates product_recommend_view_auction_head_state and binds five children under a
 * RelativeLayout root: an ImageView, a nested RelativeLayout, a TimeCountDownView and two
 * TextViews. The inflate overloads pass the root to bind, which searches the whole subtree for
 * each ID in a fixed order and throws on the first one it cannot find. A returned binding
 * therefore has all five fields set.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.view.TimeCountDownView;
import com.torbenia.wwdz.product.R;

public final class ProductRecommendViewAuctionHeadStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final TimeCountDownView tcdvTime;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvState;

  private ProductRecommendViewAuctionHeadStateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHead, @NonNull RelativeLayout rlTime,
      @NonNull TimeCountDownView tcdvTime, @NonNull TextView tvInfo, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.rlTime = rlTime;
    this.tcdvTime = tcdvTime;
    this.tvInfo = tvInfo;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRecommendViewAuctionHeadStateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRecommendViewAuctionHeadStateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent supplies layout params only. The root is attached afterwards by addView
    // when attachToParent is true, which requires the parent to be non-null.
    View root = inflater.inflate(R.layout.product_recommend_view_auction_head_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRecommendViewAuctionHeadStateBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run iv_head, rl_time, tcdv_time, tv_info, tv_state, and id always holds the one
    // being searched. If iv_head and rl_time exist but tcdv_time does not, the message names
    // tcdv_time whatever the state of the last two.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // findViewById searches from the root through all descendants, so tcdv_time and the text
      // views are found even if they sit inside rl_time.
      id = R.id.rl_time;
      RelativeLayout rlTime = rootView.findViewById(id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.tcdv_time;
      TimeCountDownView tcdvTime = rootView.findViewById(id);
      if (tcdvTime == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; the cast throws ClassCastException for any other root
      // type.
      return new ProductRecommendViewAuctionHeadStateBinding((RelativeLayout) rootView, ivHead,
          rlTime, tcdvTime, tvInfo, tvState);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, which is the
    // text appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
