/*
 * Gives typed access to the three TextViews of the article_forum_channel_header layout under a
 * ConstraintLayout root. Both inflate methods delegate to bind, which resolves the edit, subtitle
 * and title views in that order and stores them in final fields.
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

public final class ArticleForumChannelHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChannelEdit;

  @NonNull
  public final TextView tvChannelSubTitle;

  @NonNull
  public final TextView tvChannelTitle;

  private ArticleForumChannelHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvChannelEdit, @NonNull TextView tvChannelSubTitle,
      @NonNull TextView tvChannelTitle) {
    this.rootView = rootView;
    this.tvChannelEdit = tvChannelEdit;
    this.tvChannelSubTitle = tvChannelSubTitle;
    this.tvChannelTitle = tvChannelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleForumChannelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params; the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleForumChannelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root layout params matching that parent;
    // attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.article_forum_channel_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleForumChannelHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Because lookups run in this order, a layout missing both tv_channel_sub_title and
    // tv_channel_title reports only tv_channel_sub_title.
    missingId: {
      id = R.id.tv_channel_edit;
      TextView tvChannelEdit = rootView.findViewById(id);
      if (tvChannelEdit == null) {
        break missingId;
      }

      id = R.id.tv_channel_sub_title;
      TextView tvChannelSubTitle = rootView.findViewById(id);
      if (tvChannelSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_channel_title;
      TextView tvChannelTitle = rootView.findViewById(id);
      if (tvChannelTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast still fails with
      // ClassCastException for a non-ConstraintLayout root.
      return new ArticleForumChannelHeaderBinding((ConstraintLayout) rootView, tvChannelEdit,
          tvChannelSubTitle, tvChannelTitle);
    }
    // Converts the failing integer ID to its package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
