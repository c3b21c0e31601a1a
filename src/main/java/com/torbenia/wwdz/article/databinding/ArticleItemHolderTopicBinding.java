/*
 * Binds the topic item layout: a title, a video-or-image view and a bottom bar, all under a
 * ConstraintLayout root. Both inflate overloads call bind on the inflated root, and callers
 * holding a root can call bind directly. bind returns a holder whose three child fields are fixed,
 * or throws naming the first missing child.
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

public final class ArticleItemHolderTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTopicTitle;

  /**
   * Assigned from a generic lookup, so a view with this id but of another class throws
   * ClassCastException in bind instead of the missing-view exception.
   */
  @NonNull
  public final ArticleItemVideoOrImageView viewItemVi;

  @NonNull
  public final ArticleItemBottomView viewTopicBottom;

  private ArticleItemHolderTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTopicTitle, @NonNull ArticleItemVideoOrImageView viewItemVi,
      @NonNull ArticleItemBottomView viewTopicBottom) {
    this.rootView = rootView;
    this.tvTopicTitle = tvTopicTitle;
    this.viewItemVi = viewItemVi;
    this.viewTopicBottom = viewTopicBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemHolderTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItemHolderTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater. parent is needed only for
    // layout params, except when attachToParent is true, where a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.article_item_holder_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemHolderTopicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // Title, media view, then bottom bar: the first null ends the search, so a layout lacking both
    // the media view and the bottom bar reports view_item_vi.
    missingId: {
      id = R.id.tv_topic_title;
      TextView tvTopicTitle = rootView.findViewById(id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.view_item_vi;
      ArticleItemVideoOrImageView viewItemVi = rootView.findViewById(id);
      if (viewItemVi == null) {
        break missingId;
      }

      id = R.id.view_topic_bottom;
      ArticleItemBottomView viewTopicBottom = rootView.findViewById(id);
      if (viewTopicBottom == null) {
        break missingId;
      }

      // Reached once all three lookups succeed; the root cast still throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ArticleItemHolderTopicBinding((ConstraintLayout) rootView, tvTopicTitle, viewItemVi,
          viewTopicBottom);
    }
    // id names the lookup that failed, and getResourceName expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
