/*
 * Binds the article_dialog_publish layout: a RelativeLayout root that is also exposed as clLayout,
 * a close image, a guide image and a RecyclerView list. inflate builds the tree and passes it to
 * bind. bind casts the root, checks the three child ids in order, and throws with the name of the
 * first one missing.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;

public final class ArticleDialogPublishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, filled by cast in bind, so it has no id lookup of its own.
   */
  @NonNull
  public final RelativeLayout clLayout;

  @NonNull
  public final ImageView ivReleaseClose;

  @NonNull
  public final ImageView postGuideView;

  @NonNull
  public final RecyclerView rvPublishList;

  private ArticleDialogPublishBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clLayout, @NonNull ImageView ivReleaseClose,
      @NonNull ImageView postGuideView, @NonNull RecyclerView rvPublishList) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.ivReleaseClose = ivReleaseClose;
    this.postGuideView = postGuideView;
    this.rvPublishList = rvPublishList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDialogPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDialogPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root. attachToParent is then applied
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.article_dialog_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDialogPublishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before a missing child could be reported.
      RelativeLayout rlLayout = (RelativeLayout) rootView;

      // Children are checked in this order. With post_guide_view and rv_publish_list both missing,
      // the message names only post_guide_view.
      id = R.id.iv_release_close;
      ImageView ivReleaseClose = rootView.findViewById(id);
      if (ivReleaseClose == null) {
        break missingId;
      }

      id = R.id.post_guide_view;
      ImageView postGuideView = rootView.findViewById(id);
      if (postGuideView == null) {
        break missingId;
      }

      id = R.id.rv_publish_list;
      RecyclerView rvPublishList = rootView.findViewById(id);
      if (rvPublishList == null) {
        break missingId;
      }

      // rootView and rlLayout are the same object, so getRoot() and clLayout return one view.
      return new ArticleDialogPublishBinding((RelativeLayout) rootView, rlLayout, ivReleaseClose,
          postGuideView, rvPublishList);
    }
    // Gives the message the resource name of the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
