/*
 * Binds the article_view_vote_vertical_child layout, a RelativeLayout root holding an icon, a
 * title row, a ProgressBar and two TextViews, to typed fields. The inflate overloads create the
 * tree and route it through bind, so every instance, however it is made, has been checked for all
 * five child ids; bind returns the holder only after each lookup succeeds.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;

public final class ArticleViewVoteVerticalChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVoteSelectIcon;

  @NonNull
  public final LinearLayout llVoteTitle;

  /**
   * Typed as ProgressBar; the view under pb_child_vote must be of that class, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar pbChildVote;

  @NonNull
  public final TextView tvVoteNum;

  @NonNull
  public final TextView tvVoteTitle;

  private ArticleViewVoteVerticalChildBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVoteSelectIcon, @NonNull LinearLayout llVoteTitle,
      @NonNull ProgressBar pbChildVote, @NonNull TextView tvVoteNum,
      @NonNull TextView tvVoteTitle) {
    this.rootView = rootView;
    this.ivVoteSelectIcon = ivVoteSelectIcon;
    this.llVoteTitle = llVoteTitle;
    this.pbChildVote = pbChildVote;
    this.tvVoteNum = tvVoteNum;
    this.tvVoteTitle = tvVoteTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleViewVoteVerticalChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleViewVoteVerticalChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_view_vote_vertical_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleViewVoteVerticalChildBinding bind(@NonNull View rootView) {
    // id holds the view id that was looked up last, so it names the missing one.
    int id;
    missingId: {
      // Lookups run as icon, title row, progress bar, number, title; if both the progress bar and
      // the title text are missing, only pb_child_vote is reported.
      id = R.id.iv_vote_select_icon;
      ImageView ivVoteSelectIcon = rootView.findViewById(id);
      if (ivVoteSelectIcon == null) {
        break missingId;
      }

      id = R.id.ll_vote_title;
      LinearLayout llVoteTitle = rootView.findViewById(id);
      if (llVoteTitle == null) {
        break missingId;
      }

      id = R.id.pb_child_vote;
      ProgressBar pbChildVote = rootView.findViewById(id);
      if (pbChildVote == null) {
        break missingId;
      }

      id = R.id.tv_vote_num;
      TextView tvVoteNum = rootView.findViewById(id);
      if (tvVoteNum == null) {
        break missingId;
      }

      id = R.id.tv_vote_title;
      TextView tvVoteTitle = rootView.findViewById(id);
      if (tvVoteTitle == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; returning here skips the error path below, which is
      // reached only through a break.
      return new ArticleViewVoteVerticalChildBinding((RelativeLayout) rootView, ivVoteSelectIcon,
          llVoteTitle, pbChildVote, tvVoteNum, tvVoteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
