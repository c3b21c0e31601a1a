/*
 * Binds the article_view_vote_pro layout, whose FrameLayout root doubles as flVoteContent, to a
 * holder of eight further child views. inflate builds the tree and passes it to bind; bind takes
 * the root as flVoteContent without any lookup, then finds the remaining children by id in order
 * and throws on the first absent one. rootView and flVoteContent therefore refer to the same
 * FrameLayout object.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;

public final class ArticleViewVoteProBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, since bind assigns the cast root to it; a change through either
   * reference affects one view.
   */
  @NonNull
  public final FrameLayout flVoteContent;

  @NonNull
  public final ImageView ivPk;

  @NonNull
  public final LinearLayout llVoteLeft;

  @NonNull
  public final LinearLayout llVotePro;

  @NonNull
  public final LinearLayout llVoteRight;

  @NonNull
  public final TextView tvVoteLeft;

  @NonNull
  public final TextView tvVoteLeftTip;

  @NonNull
  public final TextView tvVoteRight;

  @NonNull
  public final TextView tvVoteRightTip;

  private ArticleViewVoteProBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flVoteContent, @NonNull ImageView ivPk, @NonNull LinearLayout llVoteLeft,
      @NonNull LinearLayout llVotePro, @NonNull LinearLayout llVoteRight,
      @NonNull TextView tvVoteLeft, @NonNull TextView tvVoteLeftTip, @NonNull TextView tvVoteRight,
      @NonNull TextView tvVoteRightTip) {
    this.rootView = rootView;
    this.flVoteContent = flVoteContent;
    this.ivPk = ivPk;
    this.llVoteLeft = llVoteLeft;
    this.llVotePro = llVotePro;
    this.llVoteRight = llVoteRight;
    this.tvVoteLeft = tvVoteLeft;
    this.tvVoteLeftTip = tvVoteLeftTip;
    this.tvVoteRight = tvVoteRight;
    this.tvVoteRightTip = tvVoteRightTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleViewVoteProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleViewVoteProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params; attaching, when asked for,
    // is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.article_view_vote_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleViewVoteProBinding bind(@NonNull View rootView) {
    // id holds the view id that was looked up last, so it names the missing one.
    int id;
    missingId: {
      // No findViewById or null check here: the root is taken as the content view directly, and
      // the cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout flVoteContent = (FrameLayout) rootView;

      // id is first set at iv_pk because the root never needs naming in the message; if only
      // ll_vote_pro is missing, the message ends in :id/ll_vote_pro.
      id = R.id.iv_pk;
      ImageView ivPk = rootView.findViewById(id);
      if (ivPk == null) {
        break missingId;
      }

      id = R.id.ll_vote_left;
      LinearLayout llVoteLeft = rootView.findViewById(id);
      if (llVoteLeft == null) {
        break missingId;
      }

      id = R.id.ll_vote_pro;
      LinearLayout llVotePro = rootView.findViewById(id);
      if (llVotePro == null) {
        break missingId;
      }

      id = R.id.ll_vote_right;
      LinearLayout llVoteRight = rootView.findViewById(id);
      if (llVoteRight == null) {
        break missingId;
      }

      id = R.id.tv_vote_left;
      TextView tvVoteLeft = rootView.findViewById(id);
      if (tvVoteLeft == null) {
        break missingId;
      }

      id = R.id.tv_vote_left_tip;
      TextView tvVoteLeftTip = rootView.findViewById(id);
      if (tvVoteLeftTip == null) {
        break missingId;
      }

      id = R.id.tv_vote_right;
      TextView tvVoteRight = rootView.findViewById(id);
      if (tvVoteRight == null) {
        break missingId;
      }

      id = R.id.tv_vote_right_tip;
      TextView tvVoteRightTip = rootView.findViewById(id);
      if (tvVoteRightTip == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as flVoteContent, matching the
      // constructor's first two parameters.
      return new ArticleViewVoteProBinding((FrameLayout) rootView, flVoteContent, ivPk, llVoteLeft,
          llVotePro, llVoteRight, tvVoteLeft, tvVoteLeftTip, tvVoteRight, tvVoteRightTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
