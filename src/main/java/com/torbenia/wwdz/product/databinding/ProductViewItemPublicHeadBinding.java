/*
 * Binds the public head item layout, rooted in a ConstraintLayout, to its collapsible text, head
 * image, image container, image list and title. inflate creates the root, attaches it to parent
 * only on request, and calls bind. bind looks up the five children in a set order and returns a
 * holder whose fields are all non-null. Otherwise it throws a NullPointerException carrying the
 * resource name of the first id it failed to find. The holder's fields are final, so a new binding
 * is needed for every inflated view.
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

public final class ProductViewItemPublicHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a CollapsibleTextView regardless of its name. findViewById's result is cast to that
   * class when assigned, so a different view class under iv_content throws ClassCastException in
   * bind.
   */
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

  private ProductViewItemPublicHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull CollapsibleTextView ivContent, @NonNull ImageView ivHead,
      @NonNull LinearLayout llImage, @NonNull RecyclerView rvImage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivHead = ivHead;
    this.llImage = llImage;
    this.rvImage = rvImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductViewItemPublicHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductViewItemPublicHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the layout's own params be built for that parent
    // while keeping the returned view as the layout root that bind expects.
    View root = inflater.inflate(R.layout.product_view_item_public_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductViewItemPublicHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment to id precedes its lookup, so the code after the block always reports the id
    // being looked up at the moment of the break. For example, a layout lacking rv_image reports
    // rv_image even if tv_title is also absent.
    missingId: {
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

      // The root must be a ConstraintLayout for this cast. The five children may sit anywhere
      // beneath it, since findViewById searches the whole subtree.
      return new ProductViewItemPublicHeadBinding((ConstraintLayout) rootView, ivContent, ivHead,
          llImage, rvImage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
