/*
 * Binds the item-bottom layout: two ImageViews and three TextViews under a ConstraintLayout root,
 * each kept in a final field. Both inflate overloads finish in bind, which checks all five IDs in
 * a fixed order and returns a binding only when none is missing. The private constructor just
 * stores the references it is given.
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

public final class ArticleViewItemBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBottomIcon1;

  @NonNull
  public final ImageView ivBottomIcon2;

  @NonNull
  public final TextView tvBottomText1;

  @NonNull
  public final TextView tvBottomText2;

  @NonNull
  public final TextView tvBottomTime;

  private ArticleViewItemBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBottomIcon1, @NonNull ImageView ivBottomIcon2,
      @NonNull TextView tvBottomText1, @NonNull TextView tvBottomText2,
      @NonNull TextView tvBottomTime) {
    this.rootView = rootView;
    this.ivBottomIcon1 = ivBottomIcon1;
    this.ivBottomIcon2 = ivBottomIcon2;
    this.tvBottomText1 = tvBottomText1;
    this.tvBottomText2 = tvBottomText2;
    this.tvBottomTime = tvBottomTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleViewItemBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleViewItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attachment off lets layout params match the container
    // without the view being added twice when addView runs below.
    View root = inflater.inflate(R.layout.article_view_item_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleViewItemBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is iv_bottom_icon1, iv_bottom_icon2, tv_bottom_text1, tv_bottom_text2,
    // tv_bottom_time. If, say, tv_bottom_text2 and tv_bottom_time are both absent, only
    // tv_bottom_text2 is reported, because the block exits on the first null.
    missingId: {
      id = R.id.iv_bottom_icon1;
      ImageView ivBottomIcon1 = rootView.findViewById(id);
      if (ivBottomIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_bottom_icon2;
      ImageView ivBottomIcon2 = rootView.findViewById(id);
      if (ivBottomIcon2 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_text1;
      TextView tvBottomText1 = rootView.findViewById(id);
      if (tvBottomText1 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_text2;
      TextView tvBottomText2 = rootView.findViewById(id);
      if (tvBottomText2 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_time;
      TextView tvBottomTime = rootView.findViewById(id);
      if (tvBottomTime == null) {
        break missingId;
      }

      // The binding holds references to the found views, so later changes made through its fields
      // change the displayed layout.
      return new ArticleViewItemBottomBinding((ConstraintLayout) rootView, ivBottomIcon1,
          ivBottomIcon2, tvBottomText1, tvBottomText2, tvBottomTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
