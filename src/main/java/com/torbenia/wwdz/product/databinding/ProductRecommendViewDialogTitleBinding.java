/*
 * Inflates product_recommend_view_dialog_title and binds an ImageView and a TextView beneath a
 * RelativeLayout root. The inflate overloads route the inflated root into bind. bind finds both
 * children or throws a NullPointerException naming the first one absent, so the fields of any
 * returned binding are non-null.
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

import com.torbenia.wwdz.product.R;

public final class ProductRecommendViewDialogTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  private ProductRecommendViewDialogTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRecommendViewDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false; the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRecommendViewDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only influences layout params during inflation. The root is added to it
    // afterwards when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.product_recommend_view_dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRecommendViewDialogTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // iv_close is searched before tv_title, and id is updated before each search. If both views
    // are missing, the message names iv_close.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout, otherwise ClassCastException is
      // thrown here.
      return new ProductRecommendViewDialogTitleBinding((RelativeLayout) rootView, ivClose,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
