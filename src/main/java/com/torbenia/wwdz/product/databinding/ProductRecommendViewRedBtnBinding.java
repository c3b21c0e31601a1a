/*
 * Binds the red button layout, a LinearLayout root with a main and a secondary TextView. bind
 * treats the root itself as llLayout, so only the two text views are looked up and can trigger the
 * missing-view exception. inflate builds the tree and delegates to bind.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.product.R;

public final class ProductRecommendViewRedBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind fills it by casting rootView, not by an ID lookup, so getRoot()
   * and llLayout always refer to one view.
   */
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvSubText;

  @NonNull
  public final TextView tvText;

  private ProductRecommendViewRedBtnBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLayout, @NonNull TextView tvSubText, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.llLayout = llLayout;
    this.tvSubText = tvSubText;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRecommendViewRedBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No null check is needed here because the root is the layout itself. A root that is not a
      // LinearLayout fails with ClassCastException rather than the NullPointerException below.
      LinearLayout llLayout = (LinearLayout) rootView;

      id = R.id.tv_sub_text;
      TextView tvSubText = (TextView) rootView.findViewById(id);
      if (tvSubText == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new ProductRecommendViewRedBtnBinding((LinearLayout) rootView, llLayout, tvSubText,
          tvText);
    }
    // id still holds whichever of tv_sub_text or tv_text was checked last, so the message names
    // the first of the two that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductRecommendViewRedBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRecommendViewRedBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so layout params match the parent, then added only
    // on request. That requires a non-null parent.
    View root = inflater.inflate(R.layout.product_recommend_view_red_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
