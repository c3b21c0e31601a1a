/*
 * Gives typed access to the views of the product_view_new_auction_special layout. Either inflate
 * overload builds the layout and passes its root to bind, which finds six children by id and
 * builds the holder only if all are present, else throws naming the first absent one. getRoot
 * returns the root for the caller to place.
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

public final class ProductViewNewAuctionSpecialBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so the layout's top view must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSpecialData;

  @NonNull
  public final View tvSpecialMore;

  @NonNull
  public final TextView tvSpecialMoreText;

  @NonNull
  public final TextView tvSpecialSubTitle;

  @NonNull
  public final TextView tvSpecialTitle;

  @NonNull
  public final View viewSpecialLine;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private ProductViewNewAuctionSpecialBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSpecialData, @NonNull View tvSpecialMore,
      @NonNull TextView tvSpecialMoreText, @NonNull TextView tvSpecialSubTitle,
      @NonNull TextView tvSpecialTitle, @NonNull View viewSpecialLine) {
    this.rootView = rootView;
    this.rvSpecialData = rvSpecialData;
    this.tvSpecialMore = tvSpecialMore;
    this.tvSpecialMoreText = tvSpecialMoreText;
    this.tvSpecialSubTitle = tvSpecialSubTitle;
    this.tvSpecialTitle = tvSpecialTitle;
    this.viewSpecialLine = viewSpecialLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductViewNewAuctionSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductViewNewAuctionSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the parent supply layout params, and returns the
    // layout root that bind needs rather than the parent. With attachToParent true, parent must be
    // non-null, as addView is called on it.
    View root = inflater.inflate(R.layout.product_view_new_auction_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductViewNewAuctionSpecialBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // The first null lookup breaks out with id still set, so the error names the earliest absent
    // view: if rv_special_data is found but tv_special_more is not, the message names
    // tv_special_more.
    missingId: {
      id = R.id.rv_special_data;
      RecyclerView rvSpecialData = rootView.findViewById(id);
      if (rvSpecialData == null) {
        break missingId;
      }

      id = R.id.tv_special_more;
      View tvSpecialMore = rootView.findViewById(id);
      if (tvSpecialMore == null) {
        break missingId;
      }

      id = R.id.tv_special_more_text;
      TextView tvSpecialMoreText = rootView.findViewById(id);
      if (tvSpecialMoreText == null) {
        break missingId;
      }

      id = R.id.tv_special_sub_title;
      TextView tvSpecialSubTitle = rootView.findViewById(id);
      if (tvSpecialSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_special_title;
      TextView tvSpecialTitle = rootView.findViewById(id);
      if (tvSpecialTitle == null) {
        break missingId;
      }

      id = R.id.view_special_line;
      View viewSpecialLine = rootView.findViewById(id);
      if (viewSpecialLine == null) {
        break missingId;
      }

      return new ProductViewNewAuctionSpecialBinding((ConstraintLayout) rootView, rvSpecialData,
          tvSpecialMore, tvSpecialMoreText, tvSpecialSubTitle, tvSpecialTitle, viewSpecialLine);
    }
    // getResourceName yields the full name, such as package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
