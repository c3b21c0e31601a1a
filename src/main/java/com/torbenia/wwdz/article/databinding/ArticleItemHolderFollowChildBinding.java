/*
 * Binds the follow child item: an image, a name text view and a live dynamic view under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind, which looks up the three
 * children in that order. bind leaves the labeled block at the first missing child and throws a
 * NullPointerException with its resource name. A returned binding holds non-null references to all
 * three children plus the root.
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
import com.torbenia.wwdz.common.view.LiveDynamicView;

public final class ArticleItemHolderFollowChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFollowChildImage;

  @NonNull
  public final TextView tvFollowChildName;

  @NonNull
  public final LiveDynamicView viewLiveDynamic;

  private ArticleItemHolderFollowChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFollowChildImage, @NonNull TextView tvFollowChildName,
      @NonNull LiveDynamicView viewLiveDynamic) {
    this.rootView = rootView;
    this.ivFollowChildImage = ivFollowChildImage;
    this.tvFollowChildName = tvFollowChildName;
    this.viewLiveDynamic = viewLiveDynamic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemHolderFollowChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItemHolderFollowChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_item_holder_follow_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemHolderFollowChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is reassigned before each lookup, a new required view needs its own lookup inside
    // this block, before the return, to keep the error message right.
    missingId: {
      id = R.id.iv_follow_child_image;
      ImageView ivFollowChildImage = rootView.findViewById(id);
      if (ivFollowChildImage == null) {
        break missingId;
      }

      id = R.id.tv_follow_child_name;
      TextView tvFollowChildName = rootView.findViewById(id);
      if (tvFollowChildName == null) {
        break missingId;
      }

      id = R.id.view_live_dynamic;
      LiveDynamicView viewLiveDynamic = rootView.findViewById(id);
      if (viewLiveDynamic == null) {
        break missingId;
      }

      return new ArticleItemHolderFollowChildBinding((ConstraintLayout) rootView, ivFollowChildImage,
          tvFollowChildName, viewLiveDynamic);
    }
    // getResourceName throws a Resources.NotFoundException instead if the id is not a valid
    // resource, so the NullPointerException is reached only for real ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
