/*
 * Binds the video post item layout: a frame container and six custom views covering the bottom
 * bar, comments, content, up to three images, media and a vote. Either inflate overload inflates
 * that layout and passes its root to bind, which callers may also use on a root they hold. bind
 * resolves the children in a fixed order into final fields, or throws naming the first one that is
 * missing. The root also serves as the content-detail container.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.view.ArticleItemVideoOrImageView;
import com.torbenia.wwdz.article.view.ForumContentView;
import com.torbenia.wwdz.article.view.PostBottomView;
import com.torbenia.wwdz.article.view.PostCommentsView;
import com.torbenia.wwdz.article.view.PostVoteView;
import com.torbenia.wwdz.common.view.cusimage.Max3ImagesView;

public final class ArticleItemHolderVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same view as getRoot's result, taken by casting the root rather than by an id lookup, so
   * it is never reported missing.
   */
  @NonNull
  public final ConstraintLayout clContentDetail;

  /**
   * Required like every other child. A layout without this frame fails in bind even if all the
   * custom views are present.
   */
  @NonNull
  public final FrameLayout flNewItem;

  @NonNull
  public final PostBottomView viewBottom;

  @NonNull
  public final PostCommentsView viewComments;

  @NonNull
  public final ForumContentView viewContent;

  @NonNull
  public final Max3ImagesView viewImages;

  @NonNull
  public final ArticleItemVideoOrImageView viewItemVi;

  @NonNull
  public final PostVoteView viewVote;

  private ArticleItemHolderVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentDetail, @NonNull FrameLayout flNewItem,
      @NonNull PostBottomView viewBottom, @NonNull PostCommentsView viewComments,
      @NonNull ForumContentView viewContent, @NonNull Max3ImagesView viewImages,
      @NonNull ArticleItemVideoOrImageView viewItemVi, @NonNull PostVoteView viewVote) {
    this.rootView = rootView;
    this.clContentDetail = clContentDetail;
    this.flNewItem = flNewItem;
    this.viewBottom = viewBottom;
    this.viewComments = viewComments;
    this.viewContent = viewContent;
    this.viewImages = viewImages;
    this.viewItemVi = viewItemVi;
    this.viewVote = viewVote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemHolderVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItemHolderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is passed only for layout params. attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.article_item_holder_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemHolderVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      // Runs first, before any lookup, so a root of the wrong type fails with ClassCastException
      // before any missing child could be named.
      ConstraintLayout clContentDetail = (ConstraintLayout) rootView;

      // Lookups follow field order and stop at the first null. If the comments view and the vote
      // view are both absent, the message names view_comments.
      id = R.id.fl_new_item;
      FrameLayout flNewItem = rootView.findViewById(id);
      if (flNewItem == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      PostBottomView viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_comments;
      PostCommentsView viewComments = rootView.findViewById(id);
      if (viewComments == null) {
        break missingId;
      }

      id = R.id.view_content;
      // Each custom-typed lookup also checks the class. A view with this id but another class
      // throws ClassCastException here, not the missing-view exception.
      ForumContentView viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_images;
      Max3ImagesView viewImages = rootView.findViewById(id);
      if (viewImages == null) {
        break missingId;
      }

      id = R.id.view_item_vi;
      ArticleItemVideoOrImageView viewItemVi = rootView.findViewById(id);
      if (viewItemVi == null) {
        break missingId;
      }

      id = R.id.view_vote;
      PostVoteView viewVote = rootView.findViewById(id);
      if (viewVote == null) {
        break missingId;
      }

      // The root is passed both as the holder's root and as clContentDetail, so the two fields
      // point to one view.
      return new ArticleItemHolderVideoBinding((ConstraintLayout) rootView, clContentDetail,
          flNewItem, viewBottom, viewComments, viewContent, viewImages, viewItemVi, viewVote);
    }
    // Reached only via a break. id is the failed child's id, turned into its full resource name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
