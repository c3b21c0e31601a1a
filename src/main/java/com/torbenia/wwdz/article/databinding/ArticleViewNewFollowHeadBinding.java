/*
 * Binds the follow-head layout to typed references to its RecyclerView, two TextViews and a
 * FollowHeadNotLoginView. Inflation feeds the root to bind, which checks the four ids in a fixed
 * order: rv_head_list, tv_follow_manager, tv_head_title, view_not_login. The first id that
 * findViewById cannot find under the root stops the lookups and is named in the thrown exception,
 * so no instance ever has a null field.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.view.FollowHeadNotLoginView;

public final class ArticleViewNewFollowHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHeadList;

  @NonNull
  public final TextView tvFollowManager;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final FollowHeadNotLoginView viewNotLogin;

  private ArticleViewNewFollowHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHeadList, @NonNull TextView tvFollowManager,
      @NonNull TextView tvHeadTitle, @NonNull FollowHeadNotLoginView viewNotLogin) {
    this.rootView = rootView;
    this.rvHeadList = rvHeadList;
    this.tvFollowManager = tvFollowManager;
    this.tvHeadTitle = tvHeadTitle;
    this.viewNotLogin = viewNotLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleViewNewFollowHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams, and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleViewNewFollowHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here. Attaching is done by addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.article_view_new_follow_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleViewNewFollowHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rv_head_list;
      // findViewById searches the root and all its descendants and returns the first match. A view
      // of a different type carrying this id makes the cast throw ClassCastException.
      RecyclerView rvHeadList = (RecyclerView) rootView.findViewById(id);
      if (rvHeadList == null) {
        break missingId;
      }

      id = R.id.tv_follow_manager;
      TextView tvFollowManager = (TextView) rootView.findViewById(id);
      if (tvFollowManager == null) {
        break missingId;
      }

      id = R.id.tv_head_title;
      TextView tvHeadTitle = (TextView) rootView.findViewById(id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.view_not_login;
      FollowHeadNotLoginView viewNotLogin = (FollowHeadNotLoginView) rootView.findViewById(id);
      if (viewNotLogin == null) {
        break missingId;
      }

      // All four lookups succeeded. The root cast requires the layout's top view to be a
      // ConstraintLayout.
      return new ArticleViewNewFollowHeadBinding((ConstraintLayout) rootView, rvHeadList,
          tvFollowManager, tvHeadTitle, viewNotLogin);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    // Otherwise it yields a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
