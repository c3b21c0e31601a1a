/*
 * Inflates product_recommend_view_index_item and binds seven children under its ConstraintLayout
 * root. These are an IndexItemBuyStyleView, a CollapsibleTextView, an ImageView, a LinearLayout, a
 * RecyclerView, a TextView and a plain View. The inflate overloads feed the root to bind, which
 * searches for each ID in turn and stops at the first miss with a NullPointerException. A returned
 * binding therefore holds all seven references, and callers use these fields rather than searching
 * the tree again.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.view.CollapsibleTextView;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.view.IndexItemBuyStyleView;

public final class ProductRecommendViewIndexItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndexItemBuyStyleView iibsvBuyBottom;

  @NonNull
  public final CollapsibleTextView ivContent;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private ProductRecommendViewIndexItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndexItemBuyStyleView iibsvBuyBottom, @NonNull CollapsibleTextView ivContent,
      @NonNull ImageView ivHead, @NonNull LinearLayout llImage, @NonNull RecyclerView rvImage,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.iibsvBuyBottom = iibsvBuyBottom;
    this.ivContent = ivContent;
    this.ivHead = ivHead;
    this.llImage = llImage;
    this.rvImage = rvImage;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRecommendViewIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRecommendViewIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params while attach stays false. This keeps the return
    // value the inflated root rather than the parent. addView then attaches it on request; a null
    // parent with attach true fails there.
    View root = inflater.inflate(R.layout.product_recommend_view_index_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRecommendViewIndexItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Search order is iibsv_buy_bottom, iv_content, iv_head, ll_image, rv_image, tv_title, v_line.
    // Each ID is stored in id first, so a break reports the earliest missing one in that order. If
    // only rv_image and v_line are missing, the message names rv_image.
    missingId: {
      id = R.id.iibsv_buy_bottom;
      IndexItemBuyStyleView iibsvBuyBottom = rootView.findViewById(id);
      if (iibsvBuyBottom == null) {
        break missingId;
      }

      // iv_content is typed as CollapsibleTextView, so the view with this ID must be that class
      // for the assignment to hold.
      id = R.id.iv_content;
      CollapsibleTextView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = rootView.findViewById(id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // v_line is the last lookup, so it is reported only when every earlier child was found.
      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root cast throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new ProductRecommendViewIndexItemBinding((ConstraintLayout) rootView, iibsvBuyBottom,
          ivContent, ivHead, llImage, rvImage, tvTitle, vLine);
    }
    // The numeric id is converted to its full resource name so the message identifies the view by
    // name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
