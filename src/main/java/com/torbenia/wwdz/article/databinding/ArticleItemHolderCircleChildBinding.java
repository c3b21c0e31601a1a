/*
 * Binds a circle child item made of an image view and two text views inside a ConstraintLayout
 * root. bind looks them up in the order image, description, name. The first one that is absent
 * decides which resource name goes into the NullPointerException. On success all three are held in
 * final public fields next to the root, which getRoot returns.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;

public final class ArticleItemHolderCircleChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCircleChildImage;

  @NonNull
  public final TextView tvCircleChildDesc;

  @NonNull
  public final TextView tvCircleChildName;

  private ArticleItemHolderCircleChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCircleChildImage, @NonNull TextView tvCircleChildDesc,
      @NonNull TextView tvCircleChildName) {
    this.rootView = rootView;
    this.ivCircleChildImage = ivCircleChildImage;
    this.tvCircleChildDesc = tvCircleChildDesc;
    this.tvCircleChildName = tvCircleChildName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemHolderCircleChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItemHolderCircleChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Callers without a parent use the one-argument overload, which passes null and false.
    View root = inflater.inflate(R.layout.article_item_holder_circle_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemHolderCircleChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so after a break id still holds the id that was not
    // found. For example, if the image and description exist but the name does not, the message
    // carries the name view's resource name.
    missingId: {
      id = R.id.iv_circle_child_image;
      ImageView ivCircleChildImage = rootView.findViewById(id);
      if (ivCircleChildImage == null) {
        break missingId;
      }

      id = R.id.tv_circle_child_desc;
      TextView tvCircleChildDesc = rootView.findViewById(id);
      if (tvCircleChildDesc == null) {
        break missingId;
      }

      id = R.id.tv_circle_child_name;
      TextView tvCircleChildName = rootView.findViewById(id);
      if (tvCircleChildName == null) {
        break missingId;
      }

      return new ArticleItemHolderCircleChildBinding((ConstraintLayout) rootView, ivCircleChildImage,
          tvCircleChildDesc, tvCircleChildName);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
