/*
 * Binds the tab title bar layout, whose ConstraintLayout root is also the clLayout field. bind
 * looks up the ImageView, the TextView and the plain vState View in that order, and stops at the
 * first one missing with a NullPointerException naming its ID. inflate creates the tree and
 * delegates to bind.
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

public final class ProductRecommendViewTabTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind fills it by casting rootView rather than by lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vState;

  private ProductRecommendViewTabTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull ImageView ivBack, @NonNull TextView tvTitle,
      @NonNull View vState) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.vState = vState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRecommendViewTabTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before any child
      // lookup runs.
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_state;
      // Stored as a plain View with no cast, so only its presence is checked, not its class.
      View vState = rootView.findViewById(id);
      if (vState == null) {
        break missingId;
      }

      return new ProductRecommendViewTabTitleBarBinding((ConstraintLayout) rootView, clLayout,
          ivBack, tvTitle, vState);
    }
    // id holds iv_back, tv_title or v_state, whichever check broke out first. For example, a
    // layout lacking only v_state reports that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductRecommendViewTabTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRecommendViewTabTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with layout params for parent but not attached, then added only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.product_recommend_view_tab_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
