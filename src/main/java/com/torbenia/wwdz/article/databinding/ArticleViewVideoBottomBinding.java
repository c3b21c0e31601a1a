/*
 * Binds the article_view_video_bottom layout, four TextViews under a ConstraintLayout root with
 * ids for comment, praise, read and share numbers, to a holder object. Either inflate overload
 * builds the tree and passes it to bind; bind alone checks that every child id is present, in
 * declaration order, and reports the first missing one by resource name.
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

public final class ArticleViewVideoBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are final and set once in the private constructor, so each instance keeps the views
   * found during its own bind call.
   */
  @NonNull
  public final TextView tvCommentsNum;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvReadNum;

  @NonNull
  public final TextView tvShareNum;

  private ArticleViewVideoBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCommentsNum, @NonNull TextView tvPraiseNum, @NonNull TextView tvReadNum,
      @NonNull TextView tvShareNum) {
    this.rootView = rootView;
    this.tvCommentsNum = tvCommentsNum;
    this.tvPraiseNum = tvPraiseNum;
    this.tvReadNum = tvReadNum;
    this.tvShareNum = tvShareNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleViewVideoBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleViewVideoBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation through addView rather than passed to inflate,
    // which keeps the inflated root as the view to bind, since inflate with attach set to true
    // returns the parent instead.
    View root = inflater.inflate(R.layout.article_view_video_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleViewVideoBottomBinding bind(@NonNull View rootView) {
    // id holds the view id that was looked up last, so it names the missing one.
    int id;
    missingId: {
      // Lookups run as comments, praise, read, share; if praise and share are both missing, the
      // block is left at praise and only that id is reported.
      id = R.id.tv_comments_num;
      TextView tvCommentsNum = rootView.findViewById(id);
      if (tvCommentsNum == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView tvPraiseNum = rootView.findViewById(id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_read_num;
      TextView tvReadNum = rootView.findViewById(id);
      if (tvReadNum == null) {
        break missingId;
      }

      id = R.id.tv_share_num;
      TextView tvShareNum = rootView.findViewById(id);
      if (tvShareNum == null) {
        break missingId;
      }

      return new ArticleViewVideoBottomBinding((ConstraintLayout) rootView, tvCommentsNum,
          tvPraiseNum, tvReadNum, tvShareNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
