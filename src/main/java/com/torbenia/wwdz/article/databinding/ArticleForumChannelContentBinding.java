/*
 * Gives typed access to the two children of the article_forum_channel_content layout, an ImageView
 * and a TextView, under a ConstraintLayout root. Inflating and binding meet in bind, which looks
 * up both IDs in order and keeps the results in final fields.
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

public final class ArticleForumChannelContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChannelEdit;

  @NonNull
  public final TextView tvChannelContent;

  private ArticleForumChannelContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChannelEdit, @NonNull TextView tvChannelContent) {
    this.rootView = rootView;
    this.ivChannelEdit = ivChannelEdit;
    this.tvChannelContent = tvChannelContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleForumChannelContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; getRoot() must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleForumChannelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true it must be non-null, as
    // addView is then called on it.
    View root = inflater.inflate(R.layout.article_forum_channel_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleForumChannelContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // With two lookups, a message about tv_channel_content means the ImageView was found and only
    // the TextView was missing.
    missingId: {
      id = R.id.iv_channel_edit;
      ImageView ivChannelEdit = rootView.findViewById(id);
      if (ivChannelEdit == null) {
        break missingId;
      }

      id = R.id.tv_channel_content;
      TextView tvChannelContent = rootView.findViewById(id);
      if (tvChannelContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ArticleForumChannelContentBinding((ConstraintLayout) rootView, ivChannelEdit,
          tvChannelContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
