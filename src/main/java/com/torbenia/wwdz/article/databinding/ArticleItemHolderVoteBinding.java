/*
 * Turns the vote item layout into a holder of typed child views. inflate builds the view tree and
 * hands it to bind, which looks up each required child by id in a fixed order. bind either returns
 * the filled binding or throws, naming the first id it could not find.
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
import com.torbenia.wwdz.article.view.ArticleItemBottomView;
import com.torbenia.wwdz.article.view.ArticleItemVideoOrImageView;

public final class ArticleItemHolderVoteBinding implements ViewBinding {
  /**
   * The layout's top view, reachable only through getRoot; bind casts whatever root it receives to
   * ConstraintLayout, so a different root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemActivityHint;

  @NonNull
  public final TextView tvVoteTitle;

  @NonNull
  public final ArticleItemVideoOrImageView viewItemVi;

  @NonNull
  public final ArticleItemBottomView viewVoteBottom;

  private ArticleItemHolderVoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemActivityHint, @NonNull TextView tvVoteTitle,
      @NonNull ArticleItemVideoOrImageView viewItemVi,
      @NonNull ArticleItemBottomView viewVoteBottom) {
    this.rootView = rootView;
    this.tvItemActivityHint = tvItemActivityHint;
    this.tvVoteTitle = tvVoteTitle;
    this.viewItemVi = viewItemVi;
    this.viewVoteBottom = viewVoteBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemHolderVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * then called on it.
   */
  @NonNull
  public static ArticleItemHolderVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, but parent is still given so the root's
    // layout parameters are resolved against it; the attach, if any, happens just below.
    View root = inflater.inflate(R.layout.article_item_holder_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemHolderVoteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break leaves id on the first child that came
    // back null, and later children are never searched.
    missingId: {
      id = R.id.tv_item_activity_hint;
      TextView tvItemActivityHint = (TextView) rootView.findViewById(id);
      if (tvItemActivityHint == null) {
        break missingId;
      }

      id = R.id.tv_vote_title;
      TextView tvVoteTitle = (TextView) rootView.findViewById(id);
      if (tvVoteTitle == null) {
        break missingId;
      }

      id = R.id.view_item_vi;
      ArticleItemVideoOrImageView viewItemVi = (ArticleItemVideoOrImageView) rootView.findViewById(id);
      if (viewItemVi == null) {
        break missingId;
      }

      id = R.id.view_vote_bottom;
      ArticleItemBottomView viewVoteBottom = (ArticleItemBottomView) rootView.findViewById(id);
      if (viewVoteBottom == null) {
        break missingId;
      }

      // Reached only when all four lookups found their view.
      return new ArticleItemHolderVoteBinding((ConstraintLayout) rootView, tvItemActivityHint,
          tvVoteTitle, viewItemVi, viewVoteBottom);
    }
    // For example, if tv_vote_title is absent, id still holds R.id.tv_vote_title and the message
    // ends with its full resource name, of the form package:id/tv_vote_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
