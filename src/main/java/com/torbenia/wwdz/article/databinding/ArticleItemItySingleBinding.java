/*
 * Binds the single-column item layout to typed child references: a play icon, an image, a circle
 * view, an image-count view, two prefix-title views, a text view, and a nested binding for an
 * included line layout. inflate builds the tree and passes it to bind, which resolves the ids in
 * order. bind wraps the line's subtree with BaseViewLineBinding.bind and throws with the first
 * missing id's name. Callers reach the line's own children through vSingleLine rather than through
 * this class's fields.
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
import com.torbenia.wwdz.common.databinding.BaseViewLineBinding;
import com.torbenia.wwdz.common.view.CommonCircleView;
import com.torbenia.wwdz.common.view.cusimage.ImageCountView;
import com.torbenia.wwdz.common.view.elementstv.ThePrefixTitleView;

public final class ArticleItemItySingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconPlay;

  @NonNull
  public final ImageView ivItySingleImage;

  @NonNull
  public final CommonCircleView tvItySingleCircle;

  @NonNull
  public final ImageCountView tvItySingleCount;

  @NonNull
  public final ThePrefixTitleView tvItySingleDesc;

  @NonNull
  public final TextView tvItySingleHot;

  @NonNull
  public final ThePrefixTitleView tvItySingleTitle;

  /**
   * A binding object, not a view: bind finds the view under v_single_line and wraps it, so its
   * children are reached through this nested binding.
   */
  @NonNull
  public final BaseViewLineBinding vSingleLine;

  private ArticleItemItySingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIconPlay, @NonNull ImageView ivItySingleImage,
      @NonNull CommonCircleView tvItySingleCircle, @NonNull ImageCountView tvItySingleCount,
      @NonNull ThePrefixTitleView tvItySingleDesc, @NonNull TextView tvItySingleHot,
      @NonNull ThePrefixTitleView tvItySingleTitle, @NonNull BaseViewLineBinding vSingleLine) {
    this.rootView = rootView;
    this.ivIconPlay = ivIconPlay;
    this.ivItySingleImage = ivItySingleImage;
    this.tvItySingleCircle = tvItySingleCircle;
    this.tvItySingleCount = tvItySingleCount;
    this.tvItySingleDesc = tvItySingleDesc;
    this.tvItySingleHot = tvItySingleHot;
    this.tvItySingleTitle = tvItySingleTitle;
    this.vSingleLine = vSingleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemItySingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItemItySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off; when attachToParent is true the root is added to parent right
    // after, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.article_item_ity_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemItySingleBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the code after the labeled block can report which view was
    // missing.
    int id;
    missingId: {
      id = R.id.iv_icon_play;
      ImageView ivIconPlay = (ImageView) rootView.findViewById(id);
      if (ivIconPlay == null) {
        break missingId;
      }

      id = R.id.iv_ity_single_image;
      ImageView ivItySingleImage = (ImageView) rootView.findViewById(id);
      if (ivItySingleImage == null) {
        break missingId;
      }

      id = R.id.tv_ity_single_circle;
      CommonCircleView tvItySingleCircle = (CommonCircleView) rootView.findViewById(id);
      if (tvItySingleCircle == null) {
        break missingId;
      }

      id = R.id.tv_ity_single_count;
      ImageCountView tvItySingleCount = (ImageCountView) rootView.findViewById(id);
      if (tvItySingleCount == null) {
        break missingId;
      }

      id = R.id.tv_ity_single_desc;
      ThePrefixTitleView tvItySingleDesc = (ThePrefixTitleView) rootView.findViewById(id);
      if (tvItySingleDesc == null) {
        break missingId;
      }

      id = R.id.tv_ity_single_hot;
      TextView tvItySingleHot = (TextView) rootView.findViewById(id);
      if (tvItySingleHot == null) {
        break missingId;
      }

      id = R.id.tv_ity_single_title;
      // Title and description share the ThePrefixTitleView type, while the hot label is a plain
      // TextView.
      ThePrefixTitleView tvItySingleTitle = (ThePrefixTitleView) rootView.findViewById(id);
      if (tvItySingleTitle == null) {
        break missingId;
      }

      id = R.id.v_single_line;
      // Kept as a plain View because only the null check happens here; typing is left to
      // BaseViewLineBinding.
      View vSingleLine = rootView.findViewById(id);
      if (vSingleLine == null) {
        break missingId;
      }
      // Runs only after the null check passes; exceptions from the nested bind go straight to the
      // caller and do not pass through the missing-id message below.
      BaseViewLineBinding binding_vSingleLine = BaseViewLineBinding.bind(vSingleLine);

      return new ArticleItemItySingleBinding((ConstraintLayout) rootView, ivIconPlay,
          ivItySingleImage, tvItySingleCircle, tvItySingleCount, tvItySingleDesc, tvItySingleHot,
          tvItySingleTitle, binding_vSingleLine);
    }
    // Example: if v_single_line is absent, the seven earlier lookups all succeed, id holds
    // R.id.v_single_line, and the message names that id; the nested binding is never created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
