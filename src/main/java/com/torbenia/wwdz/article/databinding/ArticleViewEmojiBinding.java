/*
 * Binds the emoji layout to its delete image and a RecyclerView. inflate creates the tree and bind
 * looks up both children, throwing with the missing id's name if either is absent.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;

public final class ArticleViewEmojiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmojiDelete;

  @NonNull
  public final RecyclerView viewEmoji;

  private ArticleViewEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmojiDelete, @NonNull RecyclerView viewEmoji) {
    this.rootView = rootView;
    this.ivEmojiDelete = ivEmojiDelete;
    this.viewEmoji = viewEmoji;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleViewEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the inflater is told not to attach, so
   * addView below is the only attach.
   */
  @NonNull
  public static ArticleViewEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_view_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleViewEmojiBinding bind(@NonNull View rootView) {
    int id;
    // iv_emoji_delete is checked first, so if both children are missing, the error names that id.
    missingId: {
      id = R.id.iv_emoji_delete;
      ImageView ivEmojiDelete = (ImageView) rootView.findViewById(id);
      if (ivEmojiDelete == null) {
        break missingId;
      }

      id = R.id.view_emoji;
      RecyclerView viewEmoji = (RecyclerView) rootView.findViewById(id);
      if (viewEmoji == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new ArticleViewEmojiBinding((ConstraintLayout) rootView, ivEmojiDelete, viewEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
