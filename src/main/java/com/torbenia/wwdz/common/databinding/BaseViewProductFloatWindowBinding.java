/*
 * Binds the product float window layout: a ConstraintLayout root with an image, a main text view
 * and an unread text view. The root is exposed twice, as the private root and as the public
 * rlFloat field, because bind takes rlFloat from the root itself instead of looking it up by id.
 * Inflation goes through the usual detached-then-optionally-added path before bind runs.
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

public final class BaseViewProductFloatWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFloatImage;

  @NonNull
  public final ConstraintLayout rlFloat;

  @NonNull
  public final TextView tvFloatText;

  @NonNull
  public final TextView tvFloatUnread;

  private BaseViewProductFloatWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFloatImage, @NonNull ConstraintLayout rlFloat,
      @NonNull TextView tvFloatText, @NonNull TextView tvFloatUnread) {
    this.rootView = rootView;
    this.ivFloatImage = ivFloatImage;
    this.rlFloat = rlFloat;
    this.tvFloatText = tvFloatText;
    this.tvFloatUnread = tvFloatUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewProductFloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewProductFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only lends layout params, and addView below
    // attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.base_view_product_float_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewProductFloatWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three looked-up views are found in the order image, text, unread, with id set before
    // each, so a failed lookup leaves the right id for the error message.
    missingId: {
      id = R.id.iv_float_image;
      ImageView ivFloatImage = rootView.findViewById(id);
      if (ivFloatImage == null) {
        break missingId;
      }

      // rlFloat is the root cast to ConstraintLayout, not a child lookup, so it cannot be reported
      // missing; it and getRoot() return the same object.
      ConstraintLayout rlFloat = (ConstraintLayout) rootView;

      id = R.id.tv_float_text;
      TextView tvFloatText = rootView.findViewById(id);
      if (tvFloatText == null) {
        break missingId;
      }

      id = R.id.tv_float_unread;
      TextView tvFloatUnread = rootView.findViewById(id);
      if (tvFloatUnread == null) {
        break missingId;
      }

      return new BaseViewProductFloatWindowBinding((ConstraintLayout) rootView, ivFloatImage,
          rlFloat, tvFloatText, tvFloatUnread);
    }
    // Only the image, text or unread ids can reach here, since rlFloat has no lookup that could
    // fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
