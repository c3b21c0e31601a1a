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
import com.torbenia.wwdz.common.view.FloatWindowBundleView;
import com.torbenia.wwdz.common.view.ListGoTopView;
import com.torbenia.wwdz.common.view.refresh.WwdzRefreshLayout;

/**
 * Gives typed access to the article_fragment_forum_child layout: a RecyclerView, a
 * WwdzRefreshLayout, a FloatWindowBundleView and a ListGoTopView under a ConstraintLayout root.
 * Both inflate methods end in bind, which resolves the four IDs in a fixed order and stores each
 * view in a final field. Every field is set once and the binding keeps the root it was bound to.
 */
public final class ArticleFragmentForumChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFollow;

  @NonNull
  public final WwdzRefreshLayout viewChildRefresh;

  @NonNull
  public final FloatWindowBundleView viewFloat;

  @NonNull
  public final ListGoTopView viewTop;

  private ArticleFragmentForumChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFollow, @NonNull WwdzRefreshLayout viewChildRefresh,
      @NonNull FloatWindowBundleView viewFloat, @NonNull ListGoTopView viewTop) {
    this.rootView = rootView;
    this.rvFollow = rvFollow;
    this.viewChildRefresh = viewChildRefresh;
    this.viewFloat = viewFloat;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleFragmentForumChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleFragmentForumChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent without attaching lets the inflater build fitting layout params; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.article_fragment_forum_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleFragmentForumChildBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each break leaves id at the lookup that failed; a layout with the list but no
    // view_child_refresh reports view_child_refresh.
    missingId: {
      id = R.id.rv_follow;
      RecyclerView rvFollow = rootView.findViewById(id);
      if (rvFollow == null) {
        break missingId;
      }

      id = R.id.view_child_refresh;
      WwdzRefreshLayout viewChildRefresh = rootView.findViewById(id);
      if (viewChildRefresh == null) {
        break missingId;
      }

      id = R.id.view_float;
      FloatWindowBundleView viewFloat = rootView.findViewById(id);
      if (viewFloat == null) {
        break missingId;
      }

      id = R.id.view_top;
      ListGoTopView viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // All four views are known non-null here; the root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ArticleFragmentForumChildBinding((ConstraintLayout) rootView, rvFollow,
          viewChildRefresh, viewFloat, viewTop);
    }
    // getResourceName yields the package:id/name form, which is the text appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
