/*
 * Binds the base_auction_item_banner layout, a ConstraintLayout whose referenced children are the
 * head ImageView and the name TextView. The inflate overloads produce the root, attach it to a
 * parent only on request, and delegate to bind. bind looks up the two children in order and either
 * returns a binding holding both or throws naming the first id not found.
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

public final class BaseAuctionItemBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemBannerHead;

  @NonNull
  public final TextView tvItemBannerName;

  private BaseAuctionItemBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemBannerHead, @NonNull TextView tvItemBannerName) {
    this.rootView = rootView;
    this.ivItemBannerHead = ivItemBannerHead;
    this.tvItemBannerName = tvItemBannerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseAuctionItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseAuctionItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params even when attachToParent is false. When it is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.base_auction_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseAuctionItemBannerBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The image is looked up before the name, so when both are absent the exception reports
      // iv_item_banner_head and the name is never checked.
      id = R.id.iv_item_banner_head;
      ImageView ivItemBannerHead = rootView.findViewById(id);
      if (ivItemBannerHead == null) {
        break missingId;
      }

      id = R.id.tv_item_banner_name;
      TextView tvItemBannerName = rootView.findViewById(id);
      if (tvItemBannerName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new BaseAuctionItemBannerBinding((ConstraintLayout) rootView, ivItemBannerHead,
          tvItemBannerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
