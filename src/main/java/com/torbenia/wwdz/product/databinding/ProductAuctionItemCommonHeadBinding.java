/*
 * Binds the product_auction_item_common_head layout: two ImageViews and a TextView under a
 * ConstraintLayout root. inflate builds the tree and then calls bind. bind finds iv_head_icon,
 * recommend_im and tv_head_text in that order and passes them, with the cast root, to the private
 * constructor.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.product.R;

public final class ProductAuctionItemCommonHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeadIcon;

  @NonNull
  public final ImageView recommendIm;

  @NonNull
  public final TextView tvHeadText;

  private ProductAuctionItemCommonHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeadIcon, @NonNull ImageView recommendIm, @NonNull TextView tvHeadText) {
    this.rootView = rootView;
    this.ivHeadIcon = ivHeadIcon;
    this.recommendIm = recommendIm;
    this.tvHeadText = tvHeadText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductAuctionItemCommonHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached; with a null parent the root's layout_ attributes produce no
    // layout params until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductAuctionItemCommonHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_auction_item_common_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductAuctionItemCommonHeadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // If recommend_im is absent, ivHeadIcon is found first and then dropped, id stays at
    // R.id.recommend_im, and tv_head_text is never looked up.
    missingId: {
      id = R.id.iv_head_icon;
      ImageView ivHeadIcon = rootView.findViewById(id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.recommend_im;
      ImageView recommendIm = rootView.findViewById(id);
      if (recommendIm == null) {
        break missingId;
      }

      id = R.id.tv_head_text;
      TextView tvHeadText = rootView.findViewById(id);
      if (tvHeadText == null) {
        break missingId;
      }

      return new ProductAuctionItemCommonHeadBinding((ConstraintLayout) rootView, ivHeadIcon,
          recommendIm, tvHeadText);
    }
    // The message uses the package:type/entry name from getResourceName, so a failure points at
    // the id in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
