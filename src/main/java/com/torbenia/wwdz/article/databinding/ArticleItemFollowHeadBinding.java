/*
 * Binds the follow-head layout's image view and two text views. inflate builds the tree and hands
 * its root to bind, which looks the three ids up in order and builds the object only when every
 * one is found.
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

public final class ArticleItemFollowHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFollowHeadImage;

  @NonNull
  public final TextView tvFollowHeadName;

  @NonNull
  public final TextView viewFollowHeadDynamic;

  private ArticleItemFollowHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFollowHeadImage, @NonNull TextView tvFollowHeadName,
      @NonNull TextView viewFollowHeadDynamic) {
    this.rootView = rootView;
    this.ivFollowHeadImage = ivFollowHeadImage;
    this.tvFollowHeadName = tvFollowHeadName;
    this.viewFollowHeadDynamic = viewFollowHeadDynamic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemFollowHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, so the returned root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItemFollowHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the parent's layout
    // params while leaving the add under this method's control.
    View root = inflater.inflate(R.layout.article_item_follow_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemFollowHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in `id` for the error message.
    int id;
    missingId: {
      id = R.id.iv_follow_head_image;
      // findViewById checks the root itself and all its descendants. Because the result is
      // assigned to ImageView, a view of another type under this id throws ClassCastException
      // rather than yielding null.
      ImageView ivFollowHeadImage = rootView.findViewById(id);
      if (ivFollowHeadImage == null) {
        break missingId;
      }

      id = R.id.tv_follow_head_name;
      TextView tvFollowHeadName = rootView.findViewById(id);
      if (tvFollowHeadName == null) {
        break missingId;
      }

      id = R.id.view_follow_head_dynamic;
      TextView viewFollowHeadDynamic = rootView.findViewById(id);
      if (viewFollowHeadDynamic == null) {
        break missingId;
      }

      return new ArticleItemFollowHeadBinding((ConstraintLayout) rootView, ivFollowHeadImage,
          tvFollowHeadName, viewFollowHeadDynamic);
    }
    // For example, if only tv_follow_head_name is absent, the first lookup succeeds, id is left at
    // R.id.tv_follow_head_name, and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
