/*
 * Wraps an inflated base_view_for_you_recommend layout: a ConstraintLayout root holding an
 * ImageView, a RecyclerView, four TextViews, a GoSwitchView and an included sub-layout. bind looks
 * up each of the eight children by id in field order. For the included view it delegates to
 * BaseViewForYouRecommendNotBinding.bind, so the nested binding's own fields come out already
 * resolved. inflate is the entry point when no view exists yet; bind alone serves when the
 * hierarchy was inflated elsewhere. A constructed binding therefore has every field non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.view.GoSwitchView;

public final class BaseViewForYouRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAuctionRecommendHintImage;

  @NonNull
  public final RecyclerView rvAuctionRecommendData;

  @NonNull
  public final TextView tvAuctionRecommendGoSwitch;

  @NonNull
  public final TextView tvAuctionRecommendHint;

  @NonNull
  public final TextView tvAuctionRecommendSubTitle;

  @NonNull
  public final GoSwitchView tvAuctionRecommendSwitch;

  @NonNull
  public final TextView tvAuctionRecommendTitle;

  /**
   * This is a nested binding rather than a raw View; reach the inner children through it, e.g.
   * viewRecommendNot.tvRecommendNotHint.
   */
  @NonNull
  public final BaseViewForYouRecommendNotBinding viewRecommendNot;

  private BaseViewForYouRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAuctionRecommendHintImage,
      @NonNull RecyclerView rvAuctionRecommendData,
      @NonNull TextView tvAuctionRecommendGoSwitch, @NonNull TextView tvAuctionRecommendHint,
      @NonNull TextView tvAuctionRecommendSubTitle, @NonNull GoSwitchView tvAuctionRecommendSwitch,
      @NonNull TextView tvAuctionRecommendTitle,
      @NonNull BaseViewForYouRecommendNotBinding viewRecommendNot) {
    this.rootView = rootView;
    this.ivAuctionRecommendHintImage = ivAuctionRecommendHintImage;
    this.rvAuctionRecommendData = rvAuctionRecommendData;
    this.tvAuctionRecommendGoSwitch = tvAuctionRecommendGoSwitch;
    this.tvAuctionRecommendHint = tvAuctionRecommendHint;
    this.tvAuctionRecommendSubTitle = tvAuctionRecommendSubTitle;
    this.tvAuctionRecommendSwitch = tvAuctionRecommendSwitch;
    this.tvAuctionRecommendTitle = tvAuctionRecommendTitle;
    this.viewRecommendNot = viewRecommendNot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewForYouRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewForYouRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the layout root, which bind requires to
    // be a ConstraintLayout; addView below then attaches it when asked, so parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.base_view_for_you_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewForYouRecommendBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_auction_recommend_hint_image;
      ImageView ivAuctionRecommendHintImage = rootView.findViewById(id);
      if (ivAuctionRecommendHintImage == null) {
        break missingId;
      }

      id = R.id.rv_auction_recommend_data;
      RecyclerView rvAuctionRecommendData = rootView.findViewById(id);
      if (rvAuctionRecommendData == null) {
        break missingId;
      }

      id = R.id.tv_auction_recommend_go_switch;
      TextView tvAuctionRecommendGoSwitch = rootView.findViewById(id);
      if (tvAuctionRecommendGoSwitch == null) {
        break missingId;
      }

      id = R.id.tv_auction_recommend_hint;
      TextView tvAuctionRecommendHint = rootView.findViewById(id);
      if (tvAuctionRecommendHint == null) {
        break missingId;
      }

      id = R.id.tv_auction_recommend_sub_title;
      TextView tvAuctionRecommendSubTitle = rootView.findViewById(id);
      if (tvAuctionRecommendSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_auction_recommend_switch;
      // The variable is typed as GoSwitchView, so a plain TextView or other class under this id
      // throws ClassCastException instead of breaking out; only a missing view goes to the
      // missing-id path.
      GoSwitchView tvAuctionRecommendSwitch = rootView.findViewById(id);
      if (tvAuctionRecommendSwitch == null) {
        break missingId;
      }

      id = R.id.tv_auction_recommend_title;
      TextView tvAuctionRecommendTitle = rootView.findViewById(id);
      if (tvAuctionRecommendTitle == null) {
        break missingId;
      }

      id = R.id.view_recommend_not;
      // Fetched as a plain View because its type is checked by the nested bind, not here.
      View viewRecommendNot = rootView.findViewById(id);
      if (viewRecommendNot == null) {
        break missingId;
      }
      // The nested bind can throw on its own. Its root must be a ConstraintLayout, and a missing
      // child inside it throws NullPointerException naming that child's id before this method's
      // missing-id path is reached.
      BaseViewForYouRecommendNotBinding binding_viewRecommendNot = BaseViewForYouRecommendNotBinding.bind(viewRecommendNot);

      return new BaseViewForYouRecommendBinding((ConstraintLayout) rootView,
          ivAuctionRecommendHintImage, rvAuctionRecommendData, tvAuctionRecommendGoSwitch,
          tvAuctionRecommendHint, tvAuctionRecommendSubTitle, tvAuctionRecommendSwitch,
          tvAuctionRecommendTitle, binding_viewRecommendNot);
    }
    // Reached only via a break, so the message names one of the eight ids looked up here, never a
    // child of the nested layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
