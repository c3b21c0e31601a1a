/*
 * Binds the tab head background layout: a ConstraintLayout root with a GaussBlurImageView, an
 * ImageView, a TabHeadChildView, two TextViews and two plain Views. bind looks up all seven in
 * field order and throws a NullPointerException for the first missing ID. inflate builds the tree
 * and delegates to bind. GaussBlurImageView comes from the common module and TabHeadChildView from
 * this module's view package, so the layout must declare those classes for the casts in bind to
 * succeed.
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

import com.torbenia.wwdz.common.view.GaussBlurImageView;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.view.TabHeadChildView;

public final class ProductRecommendViewTabHeadBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GaussBlurImageView ivBgImage;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TabHeadChildView thcvChild;

  @NonNull
  public final TextView tvChildFollow;

  @NonNull
  public final TextView tvName;

  /**
   * Plain View: bind stores whatever findViewById returns without a cast, so any view class under
   * v_bg is accepted.
   */
  @NonNull
  public final View vBg;

  /**
   * Like vBg, only its presence is checked, not its type.
   */
  @NonNull
  public final View viewVirtual;

  private ProductRecommendViewTabHeadBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull GaussBlurImageView ivBgImage, @NonNull ImageView ivHead,
      @NonNull TabHeadChildView thcvChild, @NonNull TextView tvChildFollow,
      @NonNull TextView tvName, @NonNull View vBg, @NonNull View viewVirtual) {
    this.rootView = rootView;
    this.ivBgImage = ivBgImage;
    this.ivHead = ivHead;
    this.thcvChild = thcvChild;
    this.tvChildFollow = tvChildFollow;
    this.tvName = tvName;
    this.vBg = vBg;
    this.viewVirtual = viewVirtual;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRecommendViewTabHeadBgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_bg_image;
      // A view under iv_bg_image that is not a GaussBlurImageView throws ClassCastException here,
      // before the null check is reached.
      GaussBlurImageView ivBgImage = (GaussBlurImageView) rootView.findViewById(id);
      if (ivBgImage == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.thcv_child;
      TabHeadChildView thcvChild = (TabHeadChildView) rootView.findViewById(id);
      if (thcvChild == null) {
        break missingId;
      }

      id = R.id.tv_child_follow;
      TextView tvChildFollow = (TextView) rootView.findViewById(id);
      if (tvChildFollow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // These two lookups skip the cast, so only a missing view, not a wrong type, can stop the
      // binding.
      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.view_virtual;
      View viewVirtual = rootView.findViewById(id);
      if (viewVirtual == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root cast assumes the layout root is a
      // ConstraintLayout.
      return new ProductRecommendViewTabHeadBgBinding((ConstraintLayout) rootView, ivBgImage, ivHead,
          thcvChild, tvChildFollow, tvName, vBg, viewVirtual);
    }
    // For example, if only view_virtual is missing, id still holds R.id.view_virtual and the
    // message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductRecommendViewTabHeadBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRecommendViewTabHeadBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater resolves layout params against parent without attaching. Attaching happens
    // separately and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_recommend_view_tab_head_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
