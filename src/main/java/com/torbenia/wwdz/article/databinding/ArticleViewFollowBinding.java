/*
 * Binds the follow layout, exposing its ConstraintLayout root, one ImageView and one TextView as
 * final fields. inflate creates the tree and delegates to bind, which looks up both children by ID
 * in a fixed order and builds the instance only when both are present.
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

public final class ArticleViewFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUnFollow;

  @NonNull
  public final TextView tvGoFollow;

  private ArticleViewFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUnFollow, @NonNull TextView tvGoFollow) {
    this.rootView = rootView;
    this.ivUnFollow = ivUnFollow;
    this.tvGoFollow = tvGoFollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleViewFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleViewFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_view_follow, parent, false);
    // Passing attachToParent true with a null parent fails at addView, because the inflate call
    // above never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleViewFollowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If iv_un_follow is missing, the block exits before tv_go_follow is searched, so only the
    // first missing ID is reported.
    missingId: {
      id = R.id.iv_un_follow;
      ImageView ivUnFollow = rootView.findViewById(id);
      if (ivUnFollow == null) {
        break missingId;
      }

      id = R.id.tv_go_follow;
      TextView tvGoFollow = rootView.findViewById(id);
      if (tvGoFollow == null) {
        break missingId;
      }

      return new ArticleViewFollowBinding((ConstraintLayout) rootView, ivUnFollow, tvGoFollow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
