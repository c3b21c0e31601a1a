/*
 * Binds the product_share_now layout to typed fields: a LinearLayout root, a RelativeLayout, a
 * CardView, an ImageView and two TextViews. The inflate overloads create the view tree and pass it
 * to bind, which resolves every child by id. A binding is built only once all five are found.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.product.R;

public final class ProductShareNowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout centerLayout;

  @NonNull
  public final CardView centerView;

  @NonNull
  public final ImageView colseImg;

  @NonNull
  public final TextView jumpTv;

  @NonNull
  public final TextView tvShareImmediately;

  private ProductShareNowBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout centerLayout, @NonNull CardView centerView,
      @NonNull ImageView colseImg, @NonNull TextView jumpTv, @NonNull TextView tvShareImmediately) {
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.centerView = centerView;
    this.colseImg = colseImg;
    this.jumpTv = jumpTv;
    this.tvShareImmediately = tvShareImmediately;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductShareNowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without parent-made layout params, so
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductShareNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, but the view is never attached here;
    // the addView below does that only on request.
    View root = inflater.inflate(R.layout.product_share_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductShareNowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.center_layout;
      // findViewById searches the root and all its descendants, so center_layout and center_view
      // may sit at any depth in the layout.
      RelativeLayout centerLayout = rootView.findViewById(id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.center_view;
      CardView centerView = rootView.findViewById(id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.colse_img;
      ImageView colseImg = rootView.findViewById(id);
      if (colseImg == null) {
        break missingId;
      }

      id = R.id.jump_tv;
      TextView jumpTv = rootView.findViewById(id);
      if (jumpTv == null) {
        break missingId;
      }

      id = R.id.tv_share_immediately;
      TextView tvShareImmediately = rootView.findViewById(id);
      if (tvShareImmediately == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all five lookups have passed.
      return new ProductShareNowBinding((LinearLayout) rootView, centerLayout, centerView, colseImg,
          jumpTv, tvShareImmediately);
    }
    // id is left at the first lookup that returned null, e.g. jump_tv when center_layout,
    // center_view and colse_img were found, and getResourceName gives its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
