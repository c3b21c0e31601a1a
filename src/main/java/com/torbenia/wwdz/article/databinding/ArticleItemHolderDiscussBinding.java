/*
 * Binds the discussion item layout: a background ConstraintLayout, a "more" text view, a
 * video-or-image view and an up-roll view under a ConstraintLayout root. inflate builds the tree
 * and hands it to bind. bind finds each required child in a fixed order and stops at the first
 * missing one, throwing a NullPointerException that names its resource. On success the four
 * children and the root are stored in final fields, so one binding instance serves one inflated
 * tree.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.view.ArticleItemVideoOrImageView;
import com.torbenia.wwdz.common.view.WwdzUpRollView;

public final class ArticleItemHolderDiscussBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cvItemDiscussBg;

  @NonNull
  public final TextView tvItemDiscussMore;

  @NonNull
  public final ArticleItemVideoOrImageView viewItemVi;

  @NonNull
  public final WwdzUpRollView viewUpRoll;

  private ArticleItemHolderDiscussBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvItemDiscussBg, @NonNull TextView tvItemDiscussMore,
      @NonNull ArticleItemVideoOrImageView viewItemVi, @NonNull WwdzUpRollView viewUpRoll) {
    this.rootView = rootView;
    this.cvItemDiscussBg = cvItemDiscussBg;
    this.tvItemDiscussMore = tvItemDiscussMore;
    this.viewItemVi = viewItemVi;
    this.viewUpRoll = viewUpRoll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemHolderDiscussBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItemHolderDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attachToParent of true with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.article_item_holder_discuss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemHolderDiscussBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The check order is background, "more" text, video-or-image view, then up-roll view. If both
    // the "more" text and the up-roll view were absent, only the "more" text id would be reported.
    missingId: {
      id = R.id.cv_item_discuss_bg;
      // findViewById searches the root and its descendants, so a nested child with this id still
      // satisfies the lookup.
      ConstraintLayout cvItemDiscussBg = rootView.findViewById(id);
      if (cvItemDiscussBg == null) {
        break missingId;
      }

      id = R.id.tv_item_discuss_more;
      TextView tvItemDiscussMore = rootView.findViewById(id);
      if (tvItemDiscussMore == null) {
        break missingId;
      }

      id = R.id.view_item_vi;
      ArticleItemVideoOrImageView viewItemVi = rootView.findViewById(id);
      if (viewItemVi == null) {
        break missingId;
      }

      id = R.id.view_up_roll;
      WwdzUpRollView viewUpRoll = rootView.findViewById(id);
      if (viewUpRoll == null) {
        break missingId;
      }

      return new ArticleItemHolderDiscussBinding((ConstraintLayout) rootView, cvItemDiscussBg,
          tvItemDiscussMore, viewItemVi, viewUpRoll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
