/*
 * Wraps the social_item_share_bottom layout, a ConstraintLayout root holding an ImageView and a
 * TextView, in an object with typed references to both. The inflate overloads inflate the layout
 * and delegate to bind.
 */
package com.torbenia.wwdz.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.social.R;

public final class SocialItemShareBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRes;

  @NonNull
  public final TextView tvText;

  private SocialItemShareBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRes, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivRes = ivRes;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialItemShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialItemShareBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent manually when requested, so parent must be non-null in that
    // case, and bind receives the inflated root.
    View root = inflater.inflate(R.layout.social_item_share_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialItemShareBottomBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the exception after a break names whichever of iv_res or
    // tv_text was absent first.
    int id;
    missingId: {
      id = R.id.iv_res;
      ImageView ivRes = rootView.findViewById(id);
      if (ivRes == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new SocialItemShareBottomBinding((ConstraintLayout) rootView, ivRes, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
