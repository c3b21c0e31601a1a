/*
 * Binds the bid record dialog layout to one object holding the root and five child views. inflate
 * builds the tree from R.layout.product_recommend_dialog_bid_record and hands its root to bind.
 * bind looks up each child by id and then calls the private constructor, which stores them. If the
 * layout lacks any of the five ids, bind throws a NullPointerException naming that id, so every
 * public field is non-null once an instance exists.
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

import com.torbenia.wwdz.common.view.refresh.WwdzRefreshLayout;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.view.DialogTitleView;
import com.torbenia.wwdz.product.view.RedBtnView;

public final class ProductRecommendDialogBidRecordBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DialogTitleView dtvTitle;

  @NonNull
  public final RedBtnView rbvBid;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvUpdateBid;

  @NonNull
  public final WwdzRefreshLayout wrlRefresh;

  private ProductRecommendDialogBidRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogTitleView dtvTitle, @NonNull RedBtnView rbvBid,
      @NonNull RecyclerView rvList, @NonNull TextView tvUpdateBid,
      @NonNull WwdzRefreshLayout wrlRefresh) {
    this.rootView = rootView;
    this.dtvTitle = dtvTitle;
    this.rbvBid = rbvBid;
    this.rvList = rvList;
    this.tvUpdateBid = tvUpdateBid;
    this.wrlRefresh = wrlRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRecommendDialogBidRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRecommendDialogBidRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false here, so the inflater returns the layout's own root, which
    // is what bind expects. A non-null parent only supplies layout params, and attaching is left
    // to the addView below.
    View root = inflater.inflate(R.layout.product_recommend_dialog_bid_record, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRecommendDialogBidRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in a fixed order. For example, if rv_list and wrl_refresh are both absent,
    // id still holds rv_list when the block is left, so only rv_list is reported.
    missingId: {
      id = R.id.dtv_title;
      DialogTitleView dtvTitle = rootView.findViewById(id);
      if (dtvTitle == null) {
        break missingId;
      }

      id = R.id.rbv_bid;
      RedBtnView rbvBid = rootView.findViewById(id);
      if (rbvBid == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_update_bid;
      TextView tvUpdateBid = rootView.findViewById(id);
      if (tvUpdateBid == null) {
        break missingId;
      }

      id = R.id.wrl_refresh;
      WwdzRefreshLayout wrlRefresh = rootView.findViewById(id);
      if (wrlRefresh == null) {
        break missingId;
      }

      return new ProductRecommendDialogBidRecordBinding((ConstraintLayout) rootView, dtvTitle,
          rbvBid, rvList, tvUpdateBid, wrlRefresh);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
