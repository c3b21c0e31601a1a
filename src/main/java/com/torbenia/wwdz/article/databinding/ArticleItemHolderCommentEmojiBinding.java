/*
 * Binds the comment emoji item, a layout whose root is itself a TextView. No child lookup is
 * needed, and the same view fills both rootView and tvCommentEmoji.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;

public final class ArticleItemHolderCommentEmojiBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCommentEmoji;

  private ArticleItemHolderCommentEmojiBinding(@NonNull TextView rootView,
      @NonNull TextView tvCommentEmoji) {
    this.rootView = rootView;
    this.tvCommentEmoji = tvCommentEmoji;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemHolderCommentEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItemHolderCommentEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_item_holder_comment_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemHolderCommentEmojiBinding bind(@NonNull View rootView) {
    // With no children to search, the only check left is for a null root, which fails fast with
    // the message rootView rather than a missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the inflated root is not a TextView.
    TextView tvCommentEmoji = (TextView) rootView;

    return new ArticleItemHolderCommentEmojiBinding((TextView) rootView, tvCommentEmoji);
  }
}
