/*
 * Binds the post-vote layout to typed references to ten child views: a nested comment
 * ConstraintLayout, a content FrameLayout, an avatar ImageView, five TextViews, a PostVoteProView
 * and a PostVoteVerticalListView. The inflate overloads create the tree and pass its root to bind.
 * bind looks the children up one by one under that root and builds the binding only if every one
 * is found. Otherwise it throws, naming the first missing id, so a binding never holds a null
 * view.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.view.PostVoteProView;
import com.torbenia.wwdz.article.view.PostVoteVerticalListView;

public final class ArticleViewPostVoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cvPostVoteComment;

  @NonNull
  public final FrameLayout flPostVoteContent;

  @NonNull
  public final ImageView ivPostVoteCommentHead;

  @NonNull
  public final TextView tvPostVoteCommentText;

  @NonNull
  public final TextView tvPostVoteCreate;

  @NonNull
  public final TextView tvPostVoteEndTime;

  @NonNull
  public final TextView tvPostVoteParticipateNum;

  @NonNull
  public final TextView tvPostVoteTitle;

  @NonNull
  public final PostVoteProView viewVotePro;

  @NonNull
  public final PostVoteVerticalListView viewVoteVertical;

  /**
   * The constructor is private, so instances come only from bind, which passes ten non-null views
   * plus the root.
   */
  private ArticleViewPostVoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvPostVoteComment, @NonNull FrameLayout flPostVoteContent,
      @NonNull ImageView ivPostVoteCommentHead, @NonNull TextView tvPostVoteCommentText,
      @NonNull TextView tvPostVoteCreate, @NonNull TextView tvPostVoteEndTime,
      @NonNull TextView tvPostVoteParticipateNum, @NonNull TextView tvPostVoteTitle,
      @NonNull PostVoteProView viewVotePro, @NonNull PostVoteVerticalListView viewVoteVertical) {
    this.rootView = rootView;
    this.cvPostVoteComment = cvPostVoteComment;
    this.flPostVoteContent = flPostVoteContent;
    this.ivPostVoteCommentHead = ivPostVoteCommentHead;
    this.tvPostVoteCommentText = tvPostVoteCommentText;
    this.tvPostVoteCreate = tvPostVoteCreate;
    this.tvPostVoteEndTime = tvPostVoteEndTime;
    this.tvPostVoteParticipateNum = tvPostVoteParticipateNum;
    this.tvPostVoteTitle = tvPostVoteTitle;
    this.viewVotePro = viewVotePro;
    this.viewVoteVertical = viewVoteVertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleViewPostVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and no attach, so the root's layout_ attributes are not applied
    // as LayoutParams until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleViewPostVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. Adding is done by addView below so that bind always receives
    // the inflated root itself. A null parent with attachToParent true throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.article_view_post_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleViewPostVoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run in field order, from cv_post_vote_comment to view_vote_vertical. Any null
    // breaks out with id left on that lookup's id.
    missingId: {
      id = R.id.cv_post_vote_comment;
      // findViewById also matches the root itself. This id must belong to a ConstraintLayout
      // somewhere in the tree, or the cast throws ClassCastException.
      ConstraintLayout cvPostVoteComment = (ConstraintLayout) rootView.findViewById(id);
      if (cvPostVoteComment == null) {
        break missingId;
      }

      id = R.id.fl_post_vote_content;
      FrameLayout flPostVoteContent = (FrameLayout) rootView.findViewById(id);
      if (flPostVoteContent == null) {
        break missingId;
      }

      id = R.id.iv_post_vote_comment_head;
      ImageView ivPostVoteCommentHead = (ImageView) rootView.findViewById(id);
      if (ivPostVoteCommentHead == null) {
        break missingId;
      }

      id = R.id.tv_post_vote_comment_text;
      TextView tvPostVoteCommentText = (TextView) rootView.findViewById(id);
      if (tvPostVoteCommentText == null) {
        break missingId;
      }

      id = R.id.tv_post_vote_create;
      TextView tvPostVoteCreate = (TextView) rootView.findViewById(id);
      if (tvPostVoteCreate == null) {
        break missingId;
      }

      id = R.id.tv_post_vote_end_time;
      TextView tvPostVoteEndTime = (TextView) rootView.findViewById(id);
      if (tvPostVoteEndTime == null) {
        break missingId;
      }

      id = R.id.tv_post_vote_participate_num;
      TextView tvPostVoteParticipateNum = (TextView) rootView.findViewById(id);
      if (tvPostVoteParticipateNum == null) {
        break missingId;
      }

      id = R.id.tv_post_vote_title;
      TextView tvPostVoteTitle = (TextView) rootView.findViewById(id);
      if (tvPostVoteTitle == null) {
        break missingId;
      }

      id = R.id.view_vote_pro;
      // PostVoteProView and PostVoteVerticalListView are looked up separately. Both ids must be
      // present in the layout even if only one is shown at a time, or bind fails.
      PostVoteProView viewVotePro = (PostVoteProView) rootView.findViewById(id);
      if (viewVotePro == null) {
        break missingId;
      }

      id = R.id.view_vote_vertical;
      PostVoteVerticalListView viewVoteVertical = (PostVoteVerticalListView) rootView.findViewById(id);
      if (viewVoteVertical == null) {
        break missingId;
      }

      // This line runs only when all ten lookups returned views. The root cast needs the layout's
      // top view to be a ConstraintLayout.
      return new ArticleViewPostVoteBinding((ConstraintLayout) rootView, cvPostVoteComment,
          flPostVoteContent, ivPostVoteCommentHead, tvPostVoteCommentText, tvPostVoteCreate,
          tvPostVoteEndTime, tvPostVoteParticipateNum, tvPostVoteTitle, viewVotePro,
          viewVoteVertical);
    }
    // For example, if the first six views exist but tv_post_vote_participate_num does not, id
    // holds R.id.tv_post_vote_participate_num, and tv_post_vote_title, view_vote_pro and
    // view_vote_vertical are never looked up. The message names that seventh id in package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
