/*
 * Binds the follow item layout: a RecyclerView plus title and see-all text views under a
 * ConstraintLayout root. inflate produces the tree, and bind checks the three children in the
 * order list, see-all, title. bind either returns a holder with final references to them or throws
 * a NullPointerException carrying the first missing view's resource name.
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

public final class ArticleItemHolderFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFollow;

  @NonNull
  public final TextView tvFollowAll;

  @NonNull
  public final TextView tvFollowTitle;

  private ArticleItemHolderFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFollow, @NonNull TextView tvFollowAll,
      @NonNull TextView tvFollowTitle) {
    this.rootView = rootView;
    this.rvFollow = rvFollow;
    this.tvFollowAll = tvFollowAll;
    this.tvFollowTitle = tvFollowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemHolderFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItemHolderFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attachment happens below through
    // addView when attachToParent is true, which assumes the parent is non-null.
    View root = inflater.inflate(R.layout.article_item_holder_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemHolderFollowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If rvFollow is found but tvFollowAll is not, id is left at the see-all id when the break
    // jumps to the throw, so the list view is never reported.
    missingId: {
      id = R.id.rv_follow;
      RecyclerView rvFollow = rootView.findViewById(id);
      if (rvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_all;
      TextView tvFollowAll = rootView.findViewById(id);
      if (tvFollowAll == null) {
        break missingId;
      }

      id = R.id.tv_follow_title;
      TextView tvFollowTitle = rootView.findViewById(id);
      if (tvFollowTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ArticleItemHolderFollowBinding((ConstraintLayout) rootView, rvFollow, tvFollowAll,
          tvFollowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
