/*
 * Binds the empty-state comment emoji layout, which exposes no child views. The binding carries
 * only the ConstraintLayout root that getRoot returns.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;

public final class ArticleItemHolderCommentEmojiEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ArticleItemHolderCommentEmojiEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemHolderCommentEmojiEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItemHolderCommentEmojiEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that layout params come from the parent. When attachToParent is true
    // the view is added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.article_item_holder_comment_emoji_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemHolderCommentEmojiEmptyBinding bind(@NonNull View rootView) {
    // The null check is the only validation because there are no required children, and a root
    // that is not a ConstraintLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ArticleItemHolderCommentEmojiEmptyBinding((ConstraintLayout) rootView);
  }
}
