/*
 * Wraps the comment view layout with typed references to a comment image, a certification icon,
 * the comment text, a number label and a user-name label. inflate builds the view and delegates to
 * bind, which checks five ids in order and throws on the first missing one, so each returned
 * instance has every reference set.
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
import com.torbenia.wwdz.common.view.CertificationIconView;

public final class ArticleViewCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBrightCommentImage;

  @NonNull
  public final CertificationIconView ivTag;

  @NonNull
  public final TextView tvBrightCommentText;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvUserName;

  /**
   * Called only from bind once all five children are found; the fields are final and never
   * reassigned.
   */
  private ArticleViewCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBrightCommentImage, @NonNull CertificationIconView ivTag,
      @NonNull TextView tvBrightCommentText, @NonNull TextView tvNum,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivBrightCommentImage = ivBrightCommentImage;
    this.ivTag = ivTag;
    this.tvBrightCommentText = tvBrightCommentText;
    this.tvNum = tvNum;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleViewCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach off, then adds to parent only when attachToParent is true; in that case a
   * null parent fails at addView.
   */
  @NonNull
  public static ArticleViewCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_view_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleViewCommentsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break skips the constructor call and lands on the error lines below, with
    // id naming the failed lookup.
    missingId: {
      id = R.id.iv_bright_comment_image;
      ImageView ivBrightCommentImage = (ImageView) rootView.findViewById(id);
      if (ivBrightCommentImage == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      // Cast to CertificationIconView; if the layout places another view type under iv_tag, this
      // throws ClassCastException instead of the missing-id error.
      CertificationIconView ivTag = (CertificationIconView) rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_bright_comment_text;
      TextView tvBrightCommentText = (TextView) rootView.findViewById(id);
      if (tvBrightCommentText == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ArticleViewCommentsBinding((ConstraintLayout) rootView, ivBrightCommentImage,
          ivTag, tvBrightCommentText, tvNum, tvUserName);
    }
    // Example: if only tv_user_name is absent, the first four lookups succeed, the fifth returns
    // null, and the message names tv_user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
