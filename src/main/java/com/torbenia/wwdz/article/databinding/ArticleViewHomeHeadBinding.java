/*
 * Binds the home header layout, holding a RecyclerView and a plain View under a ConstraintLayout
 * root. inflate builds the tree and passes it to bind, which finds view_head_king_kong, then
 * view_head_line, and stops at the first one that is missing.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;

public final class ArticleViewHomeHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView viewHeadKingKong;

  /**
   * Typed only as View, so any widget carrying the view_head_line ID satisfies the binding.
   */
  @NonNull
  public final View viewHeadLine;

  private ArticleViewHomeHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView viewHeadKingKong, @NonNull View viewHeadLine) {
    this.rootView = rootView;
    this.viewHeadKingKong = viewHeadKingKong;
    this.viewHeadLine = viewHeadLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleViewHomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleViewHomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_view_home_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleViewHomeHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById searches the root and its descendants. A null result for either ID jumps past
    // the return to the exception below, with id set to that ID.
    missingId: {
      id = R.id.view_head_king_kong;
      RecyclerView viewHeadKingKong = rootView.findViewById(id);
      if (viewHeadKingKong == null) {
        break missingId;
      }

      id = R.id.view_head_line;
      View viewHeadLine = rootView.findViewById(id);
      if (viewHeadLine == null) {
        break missingId;
      }

      // The RecyclerView is only bound here; no adapter or layout manager is set on it.
      return new ArticleViewHomeHeadBinding((ConstraintLayout) rootView, viewHeadKingKong,
          viewHeadLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
