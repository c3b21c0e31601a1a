/*
 * Wraps the article_view_text_resource layout: it inflates or accepts a root view, looks up the
 * icon ImageView and title TextView by id, and returns an object holding all three views. Both
 * inflate overloads end in bind, which is the one place that checks the layout and fails fast if a
 * required child is absent.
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

public final class ArticleViewTextResourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTextResourceIcon;

  @NonNull
  public final TextView ivTextResourceTitle;

  private ArticleViewTextResourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTextResourceIcon, @NonNull TextView ivTextResourceTitle) {
    this.rootView = rootView;
    this.ivTextResourceIcon = ivTextResourceIcon;
    this.ivTextResourceTitle = ivTextResourceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleViewTextResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleViewTextResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params; attaching is
    // done by addView below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.article_view_text_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleViewTextResourceBinding bind(@NonNull View rootView) {
    // id holds the view id that was looked up last, so it names the missing one.
    int id;
    missingId: {
      id = R.id.iv_text_resource_icon;
      ImageView ivTextResourceIcon = rootView.findViewById(id);
      if (ivTextResourceIcon == null) {
        break missingId;
      }

      id = R.id.iv_text_resource_title;
      TextView ivTextResourceTitle = rootView.findViewById(id);
      if (ivTextResourceTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, for example when
      // bind is given a view whose root has another type.
      return new ArticleViewTextResourceBinding((ConstraintLayout) rootView, ivTextResourceIcon,
          ivTextResourceTitle);
    }
    // If only the title is missing, id still holds R.id.iv_text_resource_title, and the message
    // ends in <package>:id/iv_text_resource_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
