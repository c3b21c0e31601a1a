/*
 * Wraps the base_view_for_you_recommend_not layout, either inflated on its own or bound as the
 * included child of BaseViewForYouRecommendBinding. The root ConstraintLayout is exposed twice, as
 * getRoot() and as clRecommendNot, next to an ImageView and two TextViews found by id. The inflate
 * overloads funnel into bind, the only caller of the private constructor.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;

public final class BaseViewForYouRecommendNotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind sets it from the root cast, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout clRecommendNot;

  @NonNull
  public final ImageView ivRecommendNotImage;

  @NonNull
  public final TextView tvAuctionRecommendSwitch2;

  @NonNull
  public final TextView tvRecommendNotHint;

  private BaseViewForYouRecommendNotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecommendNot, @NonNull ImageView ivRecommendNotImage,
      @NonNull TextView tvAuctionRecommendSwitch2, @NonNull TextView tvRecommendNotHint) {
    this.rootView = rootView;
    this.clRecommendNot = clRecommendNot;
    this.ivRecommendNotImage = ivRecommendNotImage;
    this.tvAuctionRecommendSwitch2 = tvAuctionRecommendSwitch2;
    this.tvRecommendNotHint = tvRecommendNotHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewForYouRecommendNotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewForYouRecommendNotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the method gets the layout root back; attaching happens
    // through addView only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.base_view_for_you_recommend_not, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewForYouRecommendNotBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before any missing-id message can be built.
      ConstraintLayout clRecommendNot = (ConstraintLayout) rootView;

      id = R.id.iv_recommend_not_image;
      ImageView ivRecommendNotImage = rootView.findViewById(id);
      if (ivRecommendNotImage == null) {
        break missingId;
      }

      id = R.id.tv_auction_recommend_switch2;
      TextView tvAuctionRecommendSwitch2 = rootView.findViewById(id);
      if (tvAuctionRecommendSwitch2 == null) {
        break missingId;
      }

      id = R.id.tv_recommend_not_hint;
      TextView tvRecommendNotHint = rootView.findViewById(id);
      if (tvRecommendNotHint == null) {
        break missingId;
      }

      return new BaseViewForYouRecommendNotBinding((ConstraintLayout) rootView, clRecommendNot,
          ivRecommendNotImage, tvAuctionRecommendSwitch2, tvRecommendNotHint);
    }
    // When reached through the including layout's bind, this exception propagates out of that call
    // unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
