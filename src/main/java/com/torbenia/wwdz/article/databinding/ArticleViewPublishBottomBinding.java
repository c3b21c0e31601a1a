/*
 * Binds the publish bottom bar, a ConstraintLayout root with four TextViews for publish, friend,
 * image and video, to typed references. Inflation hands the root to bind, which looks each
 * TextView up by id in that order. bind returns the binding only when all four are found, and
 * otherwise throws NullPointerException naming the first missing id.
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

public final class ArticleViewPublishBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvSelectFriend;

  @NonNull
  public final TextView tvSelectImage;

  @NonNull
  public final TextView tvSelectVideo;

  /**
   * Reached only from bind, so all four TextView fields are non-null and never reassigned.
   */
  private ArticleViewPublishBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPublish, @NonNull TextView tvSelectFriend,
      @NonNull TextView tvSelectImage, @NonNull TextView tvSelectVideo) {
    this.rootView = rootView;
    this.tvPublish = tvPublish;
    this.tvSelectFriend = tvSelectFriend;
    this.tvSelectImage = tvSelectImage;
    this.tvSelectVideo = tvSelectVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleViewPublishBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent, so the root keeps no LayoutParams from its layout_ attributes and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleViewPublishBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates detached, so bind always gets the inflated root, then attaches it only on
    // request. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.article_view_publish_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleViewPublishBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored in id before its lookup, which keeps the exception message pointing at
      // the view that failed.
      id = R.id.tv_publish;
      TextView tvPublish = (TextView) rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_select_friend;
      TextView tvSelectFriend = (TextView) rootView.findViewById(id);
      if (tvSelectFriend == null) {
        break missingId;
      }

      id = R.id.tv_select_image;
      TextView tvSelectImage = (TextView) rootView.findViewById(id);
      if (tvSelectImage == null) {
        break missingId;
      }

      id = R.id.tv_select_video;
      TextView tvSelectVideo = (TextView) rootView.findViewById(id);
      if (tvSelectVideo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ArticleViewPublishBottomBinding((ConstraintLayout) rootView, tvPublish,
          tvSelectFriend, tvSelectImage, tvSelectVideo);
    }
    // For example, if tv_select_friend is missing, tv_publish has already been found, the image
    // and video lookups are skipped, and the message names package:id/tv_select_friend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
