/*
 * Binds the base_view_bubble layout, a RelativeLayout containing three ImageViews, an inner
 * RelativeLayout and a TextView, to typed fields. Callers get a binding from either inflate
 * overload or from bind on a view they already inflated; every route runs the same five lookups in
 * bind. The fields are final and set once in the private constructor, so a binding keeps pointing
 * at the views it was built with.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;

public final class BaseViewBubbleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBubbleBottomTriangle;

  @NonNull
  public final ImageView ivBubbleClear;

  @NonNull
  public final ImageView ivBubbleTopTriangle;

  @NonNull
  public final RelativeLayout rlBubbleBg;

  @NonNull
  public final TextView tvBubbleContent;

  private BaseViewBubbleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBubbleBottomTriangle, @NonNull ImageView ivBubbleClear,
      @NonNull ImageView ivBubbleTopTriangle, @NonNull RelativeLayout rlBubbleBg,
      @NonNull TextView tvBubbleContent) {
    this.rootView = rootView;
    this.ivBubbleBottomTriangle = ivBubbleBottomTriangle;
    this.ivBubbleClear = ivBubbleClear;
    this.ivBubbleTopTriangle = ivBubbleTopTriangle;
    this.rlBubbleBg = rlBubbleBg;
    this.tvBubbleContent = tvBubbleContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, not parent; it is added to
    // parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.base_view_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewBubbleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // The five lookups run in field order; the first that returns null ends the block with id
      // left pointing at it.
      id = R.id.iv_bubble_bottom_triangle;
      ImageView ivBubbleBottomTriangle = rootView.findViewById(id);
      if (ivBubbleBottomTriangle == null) {
        break missingId;
      }

      id = R.id.iv_bubble_clear;
      ImageView ivBubbleClear = rootView.findViewById(id);
      if (ivBubbleClear == null) {
        break missingId;
      }

      id = R.id.iv_bubble_top_triangle;
      ImageView ivBubbleTopTriangle = rootView.findViewById(id);
      if (ivBubbleTopTriangle == null) {
        break missingId;
      }

      id = R.id.rl_bubble_bg;
      // The root is not used for rlBubbleBg; it is looked up by id as its own RelativeLayout.
      RelativeLayout rlBubbleBg = rootView.findViewById(id);
      if (rlBubbleBg == null) {
        break missingId;
      }

      id = R.id.tv_bubble_content;
      TextView tvBubbleContent = rootView.findViewById(id);
      if (tvBubbleContent == null) {
        break missingId;
      }

      return new BaseViewBubbleBinding((RelativeLayout) rootView, ivBubbleBottomTriangle,
          ivBubbleClear, ivBubbleTopTriangle, rlBubbleBg, tvBubbleContent);
    }
    // A lookup that failed with id set to R.id.tv_bubble_content, for instance, yields a message
    // ending in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
