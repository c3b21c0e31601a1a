/*
 * Gives typed access to the product_view_toast_custom layout: a background image view and three
 * text views under a ConstraintLayout root. Either inflate overload builds the layout and passes
 * its root to bind, which resolves all four children by id before building the holder, or throws
 * naming the first id not found.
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

public final class ProductViewToastCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivToastBg;

  @NonNull
  public final TextView tvToastContent;

  @NonNull
  public final TextView tvToastHint;

  @NonNull
  public final TextView tvToastSy;

  /**
   * Reached only from bind, so each field is set to a view that lookup actually found.
   */
  private ProductViewToastCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivToastBg, @NonNull TextView tvToastContent, @NonNull TextView tvToastHint,
      @NonNull TextView tvToastSy) {
    this.rootView = rootView;
    this.ivToastBg = ivToastBg;
    this.tvToastContent = tvToastContent;
    this.tvToastHint = tvToastHint;
    this.tvToastSy = tvToastSy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductViewToastCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own layout params are not applied; callers that need them
    // pass a parent to the other overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductViewToastCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the return value as the layout root for bind; attaching happens below,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.product_view_toast_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductViewToastCustomBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // The lookup order decides the reported id: if iv_toast_bg and tv_toast_content are found but
    // tv_toast_hint is not, id is left at R.id.tv_toast_hint.
    missingId: {
      id = R.id.iv_toast_bg;
      ImageView ivToastBg = rootView.findViewById(id);
      if (ivToastBg == null) {
        break missingId;
      }

      id = R.id.tv_toast_content;
      TextView tvToastContent = rootView.findViewById(id);
      if (tvToastContent == null) {
        break missingId;
      }

      id = R.id.tv_toast_hint;
      TextView tvToastHint = rootView.findViewById(id);
      if (tvToastHint == null) {
        break missingId;
      }

      id = R.id.tv_toast_sy;
      TextView tvToastSy = rootView.findViewById(id);
      if (tvToastSy == null) {
        break missingId;
      }

      return new ProductViewToastCustomBinding((ConstraintLayout) rootView, ivToastBg,
          tvToastContent, tvToastHint, tvToastSy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
